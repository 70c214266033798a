/*
 * Holds the three editor tab titles read from string resources, and creates the info, font and
 * template fragments when it is constructed. isTemplateSelected asks the template fragment whether
 * a template has been picked.
 */
package editor.ui;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.lanbenix.esport.gaming.logo.maker.R;
import com.lanbenix.sportgaminglogomaker.fragment.ChooseFontFragment;
import com.lanbenix.sportgaminglogomaker.fragment.LogoInfoFragment;
import com.lanbenix.sportgaminglogomaker.fragment.TemplateFragment;

import androidx.annotation.NonNull;

public class EditorPagerTabs {

  public static final String KEY_CURRENT_POSITION = "key_current_position";
  /**
   * The tab indices follow the order of the titles array: 0 is input info, 1 is choose font and 2
   * is template.
   */
  public static final int TAB_INPUT_INFO = 0;
  public static final int TAB_CHOOSE_FONT = 1;
  public static final int TAB_TEMPLATE = 2;
  public static final String TAG = "r6.j0";

  private TemplateFragment templateFragment;
  private ChooseFontFragment fontFragment;
  private LogoInfoFragment inputFragment;

  private String[] titles;

  public EditorPagerTabs(@NonNull FragmentManager fragmentManager, @NonNull Context context) {
    titles = new String[] {
      context.getResources().getString(R.string.input_info),
      context.getResources().getString(R.string.choose_font),
      context.getResources().getString(R.string.template),
    };
    initFragments();
  }

  private void initFragments() {
    this.inputFragment = new LogoInfoFragment();
    this.fontFragment = new ChooseFontFragment();
    this.templateFragment = new TemplateFragment();
  }

  public boolean isTemplateSelected() {
    // Safe to call right after construction, because initFragments creates the template fragment
    // inside the constructor.
    return templateFragment.isTemplateSelected();
  }
}
