/*
 * Binds activity_template_category_detail: a RelativeLayout root holding a
 * MyCollapsibleBannerView, a ProgressBar, a RecyclerView and an AndroidX Toolbar. inflate turns
 * the layout into views and passes the root to bind. bind resolves the four children by ID in
 * field order and constructs the binding, or throws naming the first absent ID.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.adsmodule.MyCollapsibleBannerView;
import com.lanbenix.esport.gaming.logo.maker.R;

public final class TemplateCategoryDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MyCollapsibleBannerView banner;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rcTemplate;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The root is stored only as rootView; there is no second field for it.
   */
  public TemplateCategoryDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull MyCollapsibleBannerView banner, @NonNull ProgressBar progress,
      @NonNull RecyclerView rcTemplate, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.banner = banner;
    this.progress = progress;
    this.rcTemplate = rcTemplate;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than parent, which bind needs. The parent,
    // when given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_template_category_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateCategoryDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The banner is searched first. As with every lookup here, a view under this ID of an
      // unrelated class throws ClassCastException instead of reaching the missing-ID path.
      id = R.id.banner;
      MyCollapsibleBannerView banner =
          (MyCollapsibleBannerView) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rc_template;
      RecyclerView rcTemplate = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcTemplate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast of rootView comes only after all four children were found, so a root of the wrong
      // type throws ClassCastException at this point, not earlier.
      return new TemplateCategoryDetailBinding((RelativeLayout) rootView, banner, progress,
          rcTemplate, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
