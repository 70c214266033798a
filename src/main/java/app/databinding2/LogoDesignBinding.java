/*
 * Binds the activity_logo_design screen: a ConstraintLayout root with the design tool view, the
 * layer list, the sticker canvas, a toolbar, a nested ConstraintLayout and several frame and
 * linear containers. The inflate overloads build the tree and pass it to bind. bind searches ten
 * children by id in a fixed sequence and stops at the first one that is absent. It then either
 * returns a binding whose fields are all non-null or throws with that child's resource name.
 * DesignToolView and LayerListView are widget classes from the
 * com.lanbenix.sportgaminglogomaker.widget package, and StickerView comes from the flying sticker
 * library.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.esport.gaming.logo.maker.R;
import com.lanbenix.sportgaminglogomaker.widget.DesignToolView;
import com.lanbenix.sportgaminglogomaker.widget.LayerListView;
import com.xiaopo.flying.sticker.StickerView;

public final class LogoDesignBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DesignToolView designToolView;

  @NonNull
  public final FrameLayout frameToolsExpand;

  @NonNull
  public final ImageView imageShowGrid;

  @NonNull
  public final LayerListView layerListView;

  /**
   * This is a child found by id, so unlike the root field it is a separate ConstraintLayout nested
   * inside rootView.
   */
  @NonNull
  public final ConstraintLayout layoutDesigner;

  @NonNull
  public final LinearLayout layoutTransparent;

  @NonNull
  public final LinearLayout lnAds;

  @NonNull
  public final FrameLayout lyGrid;

  /**
   * The sticker library's canvas view. Like every other field, it is set once here and never
   * reassigned.
   */
  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final Toolbar toolbar;

  public LogoDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull DesignToolView designToolView, @NonNull FrameLayout frameToolsExpand,
      @NonNull ImageView imageShowGrid, @NonNull LayerListView layerListView,
      @NonNull ConstraintLayout layoutDesigner, @NonNull LinearLayout layoutTransparent,
      @NonNull LinearLayout lnAds, @NonNull FrameLayout lyGrid, @NonNull StickerView stickerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.designToolView = designToolView;
    this.frameToolsExpand = frameToolsExpand;
    this.imageShowGrid = imageShowGrid;
    this.layerListView = layerListView;
    this.layoutDesigner = layoutDesigner;
    this.layoutTransparent = layoutTransparent;
    this.lnAds = lnAds;
    this.lyGrid = lyGrid;
    this.stickerView = stickerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so a given parent only supplies layout params.
    // addView below runs only for attachToParent true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_logo_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoDesignBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups share one labeled block, and id is updated before each. A break at any step
    // jumps past the constructor call with id naming that step's view. For example, if lnAds is
    // absent, the message names R.id.lnAds and ly_grid, stickerView and toolbar are not searched.
    missingId: {
      id = R.id.designToolView;
      DesignToolView designToolView = ViewBindings.findChildViewById(rootView, id);
      if (designToolView == null) {
        break missingId;
      }

      id = R.id.frame_tools_expand;
      FrameLayout frameToolsExpand = ViewBindings.findChildViewById(rootView, id);
      if (frameToolsExpand == null) {
        break missingId;
      }

      id = R.id.imageShowGrid;
      ImageView imageShowGrid = ViewBindings.findChildViewById(rootView, id);
      if (imageShowGrid == null) {
        break missingId;
      }

      id = R.id.layerListView;
      LayerListView layerListView = ViewBindings.findChildViewById(rootView, id);
      if (layerListView == null) {
        break missingId;
      }

      // layout_designer is looked up like any other child, so it must sit below the root, not be
      // the root itself.
      id = R.id.layout_designer;
      ConstraintLayout layoutDesigner = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesigner == null) {
        break missingId;
      }

      id = R.id.layout_transparent;
      LinearLayout layoutTransparent = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransparent == null) {
        break missingId;
      }

      id = R.id.lnAds;
      LinearLayout lnAds = ViewBindings.findChildViewById(rootView, id);
      if (lnAds == null) {
        break missingId;
      }

      id = R.id.ly_grid;
      FrameLayout lyGrid = ViewBindings.findChildViewById(rootView, id);
      if (lyGrid == null) {
        break missingId;
      }

      id = R.id.stickerView;
      StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all ten children are found. A wrong root
      // type surfaces here as ClassCastException.
      return new LogoDesignBinding((ConstraintLayout) rootView, designToolView, frameToolsExpand,
          imageShowGrid, layerListView, layoutDesigner, layoutTransparent, lnAds, lyGrid,
          stickerView, toolbar);
    }
    // getResourceName maps the failing int id to its name, giving a message that says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
