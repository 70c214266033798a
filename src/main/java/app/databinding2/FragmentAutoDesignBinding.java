/*
 * Connects the fragment_auto_design layout, whose root is a RelativeLayout, to eleven typed
 * fields. These cover a change-logo button, a loading bar and panels, a try-again panel, the logo
 * name, a ViewPager2 with its TabLayout, and two text labels. inflate creates the tree and passes
 * its root to bind. bind requires all ten children to be present before the constructor runs. The
 * fields are final, so a binding always refers to the views from one inflation. Code that wants
 * fresh views must inflate or bind again.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanbenix.esport.gaming.logo.maker.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentAutoDesignBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnChangeLogo;

  @NonNull
  public final ProgressBar loadingDesign;

  @NonNull
  public final LinearLayout lyLoad;

  @NonNull
  public final RelativeLayout lyLogo;

  @NonNull
  public final LinearLayout lyTryAgain;

  @NonNull
  public final TextView nameLogo;

  @NonNull
  public final ViewPager2 pageStyle;

  @NonNull
  public final TabLayout tabStyle;

  @NonNull
  public final TextView tvDownloadingAuto;

  @NonNull
  public final TextView tvLabelTitle;

  public FragmentAutoDesignBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnChangeLogo, @NonNull ProgressBar loadingDesign,
      @NonNull LinearLayout lyLoad, @NonNull RelativeLayout lyLogo,
      @NonNull LinearLayout lyTryAgain, @NonNull TextView nameLogo,
      @NonNull ViewPager2 pageStyle, @NonNull TabLayout tabStyle,
      @NonNull TextView tvDownloadingAuto, @NonNull TextView tvLabelTitle) {
    this.rootView = rootView;
    this.btnChangeLogo = btnChangeLogo;
    this.loadingDesign = loadingDesign;
    this.lyLoad = lyLoad;
    this.lyLogo = lyLogo;
    this.lyTryAgain = lyTryAgain;
    this.nameLogo = nameLogo;
    this.pageStyle = pageStyle;
    this.tabStyle = tabStyle;
    this.tvDownloadingAuto = tvDownloadingAuto;
    this.tvLabelTitle = tvLabelTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation. The root joins parent through
   * addView when attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static FragmentAutoDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_auto_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to RelativeLayout only in the final return, so the ten lookups run before a
   * wrong root type can fail. The first missing id ends the search and is reported. For example,
   * with tab_style absent, the lookups for the buttons, loaders, panels, name and pager succeed,
   * then id equals R.id.tab_style at the break and the exception names it, even if later views are
   * also absent.
   */
  @NonNull
  public static FragmentAutoDesignBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_change_logo;
      ImageView btnChangeLogo = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeLogo == null) {
        break missingId;
      }

      id = R.id.loading_design;
      ProgressBar loadingDesign = ViewBindings.findChildViewById(rootView, id);
      if (loadingDesign == null) {
        break missingId;
      }

      id = R.id.ly_load;
      LinearLayout lyLoad = ViewBindings.findChildViewById(rootView, id);
      if (lyLoad == null) {
        break missingId;
      }

      // lyLogo is a descendant found by id. It is a separate view from rootView even though both
      // are RelativeLayouts.
      id = R.id.ly_logo;
      RelativeLayout lyLogo = ViewBindings.findChildViewById(rootView, id);
      if (lyLogo == null) {
        break missingId;
      }

      id = R.id.ly_try_again;
      LinearLayout lyTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (lyTryAgain == null) {
        break missingId;
      }

      id = R.id.name_logo;
      TextView nameLogo = ViewBindings.findChildViewById(rootView, id);
      if (nameLogo == null) {
        break missingId;
      }

      // pageStyle and tabStyle are bound as independent fields. Any link between the pager and the
      // tabs is left to the code that uses this binding.
      id = R.id.page_style;
      ViewPager2 pageStyle = ViewBindings.findChildViewById(rootView, id);
      if (pageStyle == null) {
        break missingId;
      }

      id = R.id.tab_style;
      TabLayout tabStyle = ViewBindings.findChildViewById(rootView, id);
      if (tabStyle == null) {
        break missingId;
      }

      id = R.id.tv_downloading_auto;
      TextView tvDownloadingAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadingAuto == null) {
        break missingId;
      }

      id = R.id.tv_label_title;
      TextView tvLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTitle == null) {
        break missingId;
      }

      return new FragmentAutoDesignBinding((RelativeLayout) rootView, btnChangeLogo, loadingDesign,
          lyLoad, lyLogo, lyTryAgain, nameLogo, pageStyle, tabStyle, tvDownloadingAuto,
          tvLabelTitle);
    }
    // Runs only after a break. It converts the last id tried into its resource name, so the
    // message shows which layout child was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
