/*
 * Binds the fragment_art_editor_2 layout: a RelativeLayout root holding a menu row, four text
 * labels and four included panels. For each panel, bind finds the panel's root view by id and
 * hands it to that panel's own binding class, so this binding holds nested binding objects rather
 * than raw panel views. Lookups run in a fixed order. A missing direct child ends the block and is
 * reported here by its id. A missing view inside a panel is reported by that panel's bind, which
 * throws before any later lookup runs.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.esport.gaming.logo.maker.R;

public final class FragmentArtEditor2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutArtEditorMenu;

  /**
   * Nested binding for the panel with id lyArt3d; the panel's inner views are reached through its
   * own fields.
   */
  @NonNull
  public final Art3dEffectBinding lyArt3d;

  @NonNull
  public final FragmentArtControlBinding lyArtControl;

  @NonNull
  public final ArtColorBinding lyOpacity;

  @NonNull
  public final OutlinePickerBinding lyOutlineArt;

  @NonNull
  public final TextView tv3DEffect;

  @NonNull
  public final TextView tvColorOpacity;

  @NonNull
  public final TextView tvControls;

  @NonNull
  public final TextView tvOutlineArt;

  public FragmentArtEditor2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutArtEditorMenu, @NonNull Art3dEffectBinding lyArt3d,
      @NonNull FragmentArtControlBinding lyArtControl, @NonNull ArtColorBinding lyOpacity,
      @NonNull OutlinePickerBinding lyOutlineArt, @NonNull TextView tv3DEffect,
      @NonNull TextView tvColorOpacity, @NonNull TextView tvControls,
      @NonNull TextView tvOutlineArt) {
    this.rootView = rootView;
    this.layoutArtEditorMenu = layoutArtEditorMenu;
    this.lyArt3d = lyArt3d;
    this.lyArtControl = lyArtControl;
    this.lyOpacity = lyOpacity;
    this.lyOutlineArt = lyOutlineArt;
    this.tv3DEffect = tv3DEffect;
    this.tvColorOpacity = tvColorOpacity;
    this.tvControls = tvControls;
    this.tvOutlineArt = tvOutlineArt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArtEditor2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArtEditor2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_art_editor_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArtEditor2Binding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Each id is set before its lookup so that a break leaves id naming the missing view. Panel
    // lookups are interleaved with the nested binds, so the order of checks is: menu, lyArt3d and
    // its contents, lyArtControl and its contents, and so on.
    missingId: {
      id = R.id.layout_art_editor_menu;
      LinearLayout layoutArtEditorMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutArtEditorMenu == null) {
        break missingId;
      }

      id = R.id.lyArt3d;
      // Found as a plain View because only the nested bind below needs its concrete type.
      View lyArt3d = ViewBindings.findChildViewById(rootView, id);
      if (lyArt3d == null) {
        break missingId;
      }
      // Art3dEffectBinding.bind runs right away. A failure inside this panel therefore surfaces
      // before lyArtControl, the text labels or any later view is checked.
      Art3dEffectBinding binding_lyArt3d = Art3dEffectBinding.bind(lyArt3d);

      id = R.id.lyArtControl;
      View lyArtControl = ViewBindings.findChildViewById(rootView, id);
      if (lyArtControl == null) {
        break missingId;
      }
      // FragmentArtControlBinding.bind casts this view to ConstraintLayout and checks its move
      // arrows, duplicate button and spacer. If it throws, the message names that panel's missing
      // id, not one from this layout.
      FragmentArtControlBinding binding_lyArtControl = FragmentArtControlBinding.bind(lyArtControl);

      id = R.id.lyOpacity;
      View lyOpacity = ViewBindings.findChildViewById(rootView, id);
      if (lyOpacity == null) {
        break missingId;
      }
      // Bound as soon as it is found, like the panels above; ArtColorBinding.bind applies its own
      // checks to the view with id lyOpacity.
      ArtColorBinding binding_lyOpacity = ArtColorBinding.bind(lyOpacity);

      id = R.id.lyOutlineArt;
      View lyOutlineArt = ViewBindings.findChildViewById(rootView, id);
      if (lyOutlineArt == null) {
        break missingId;
      }
      // This is the last nested bind. After it, only the four direct TextView labels remain to be
      // checked.
      OutlinePickerBinding binding_lyOutlineArt = OutlinePickerBinding.bind(lyOutlineArt);

      id = R.id.tv3DEffect;
      TextView tv3DEffect = ViewBindings.findChildViewById(rootView, id);
      if (tv3DEffect == null) {
        break missingId;
      }

      id = R.id.tvColorOpacity;
      TextView tvColorOpacity = ViewBindings.findChildViewById(rootView, id);
      if (tvColorOpacity == null) {
        break missingId;
      }

      id = R.id.tvControls;
      TextView tvControls = ViewBindings.findChildViewById(rootView, id);
      if (tvControls == null) {
        break missingId;
      }

      id = R.id.tvOutlineArt;
      TextView tvOutlineArt = ViewBindings.findChildViewById(rootView, id);
      if (tvOutlineArt == null) {
        break missingId;
      }

      // Every view and nested binding exists at this point. The cast fails with ClassCastException
      // unless the root is a RelativeLayout.
      return new FragmentArtEditor2Binding((RelativeLayout) rootView, layoutArtEditorMenu,
          binding_lyArt3d, binding_lyArtControl, binding_lyOpacity, binding_lyOutlineArt,
          tv3DEffect, tvColorOpacity, tvControls, tvOutlineArt);
    }
    // Only the outer lookups reach here; exceptions from the nested binds propagate directly from
    // their own bind calls.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
