/*
 * Binds the fragment_choose_font layout: a ConstraintLayout root, five AppCompatButton fields and
 * one LinearLayout. The inflate overloads inflate the layout and defer to bind. bind checks six
 * ids one after another and either returns a fully filled binding or throws with the resource name
 * of the first id not found.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.esport.gaming.logo.maker.R;

public final class FragmentChooseFontBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under the btn_font_3d id. Each of the five button fields maps to one btn_font_ id, in
   * the order the constructor takes them.
   */
  @NonNull
  public final AppCompatButton fontBtn3d;

  @NonNull
  public final AppCompatButton fontBtnCalligraphy;

  @NonNull
  public final AppCompatButton fontBtnContemporary;

  @NonNull
  public final AppCompatButton fontBtnHandwritten;

  @NonNull
  public final AppCompatButton fontBtnModern;

  /**
   * Found under the generic linearLayout id, so a change to that id in the layout must be matched
   * here.
   */
  @NonNull
  public final LinearLayout fontOptionsLayout;

  public FragmentChooseFontBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton fontBtn3d, @NonNull AppCompatButton fontBtnCalligraphy,
      @NonNull AppCompatButton fontBtnContemporary, @NonNull AppCompatButton fontBtnHandwritten,
      @NonNull AppCompatButton fontBtnModern, @NonNull LinearLayout fontOptionsLayout) {
    this.rootView = rootView;
    this.fontBtn3d = fontBtn3d;
    this.fontBtnCalligraphy = fontBtnCalligraphy;
    this.fontBtnContemporary = fontBtnContemporary;
    this.fontBtnHandwritten = fontBtnHandwritten;
    this.fontBtnModern = fontBtnModern;
    this.fontOptionsLayout = fontOptionsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root inherits layout params from the parent but is not attached by the inflater. The
    // optional addView below does the attaching, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_choose_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseFontBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The checks run 3d, calligraphy, contemporary, handwritten, modern, then linearLayout, and id
    // tracks the current check. For example, if the calligraphy button is missing, the lookups
    // stop there and the four ids after it are never tried.
    missingId: {
      id = R.id.btn_font_3d;
      AppCompatButton fontBtn3d = ViewBindings.findChildViewById(rootView, id);
      if (fontBtn3d == null) {
        break missingId;
      }

      id = R.id.btn_font_calligraphy;
      AppCompatButton fontBtnCalligraphy = ViewBindings.findChildViewById(rootView, id);
      if (fontBtnCalligraphy == null) {
        break missingId;
      }

      id = R.id.btn_font_contemporary;
      AppCompatButton fontBtnContemporary = ViewBindings.findChildViewById(rootView, id);
      if (fontBtnContemporary == null) {
        break missingId;
      }

      id = R.id.btn_font_handwritten;
      AppCompatButton fontBtnHandwritten = ViewBindings.findChildViewById(rootView, id);
      if (fontBtnHandwritten == null) {
        break missingId;
      }

      id = R.id.btn_font_modern;
      AppCompatButton fontBtnModern = ViewBindings.findChildViewById(rootView, id);
      if (fontBtnModern == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout fontOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (fontOptionsLayout == null) {
        break missingId;
      }

      // The constructor arguments follow the same order as the fields, so swapping two buttons
      // here would silently cross their references.
      return new FragmentChooseFontBinding((ConstraintLayout) rootView, fontBtn3d, fontBtnCalligraphy, fontBtnContemporary, fontBtnHandwritten, fontBtnModern, fontOptionsLayout);
    }
    // The lookup of the resource name happens only on failure, using whichever id was current at
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
