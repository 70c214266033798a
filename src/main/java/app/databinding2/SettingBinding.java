/*
 * Maps the activity_setting layout onto typed final fields: a ConstraintLayout root, thirteen
 * child views found by ID, and the root again as layout. Callers use inflate, which builds the
 * tree and calls bind, or call bind on an existing root. bind checks the children one at a time,
 * in field order. It either returns a fully populated binding or throws a NullPointerException
 * naming the first ID it could not find, so there is never a partly built result.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.adsmodule.MyNativeView;
import com.lanbenix.esport.gaming.logo.maker.R;

public final class SettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView labelLanguage;

  /**
   * Not a separate view: bind stores the same cast root in this field and in rootView.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RelativeLayout lyLanguage;

  /**
   * Typed as MyNativeView. bind casts whatever view has the nativeAds ID to this type, so a view
   * of another class there throws ClassCastException.
   */
  @NonNull
  public final MyNativeView nativeAds;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAboutApp;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvGetPro;

  @NonNull
  public final TextView tvNameLanguage;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRateAndReview;

  @NonNull
  public final TextView tvShareApp;

  @NonNull
  public final TextView tvVersion;

  /**
   * Fifteen parameters in the same order as the fields. bind passes them by position, so
   * reordering either side silently swaps same-typed TextViews.
   */
  public SettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelLanguage,
      @NonNull ConstraintLayout layout, @NonNull LinearLayout llContainer,
      @NonNull RelativeLayout lyLanguage, @NonNull MyNativeView nativeAds,
      @NonNull Toolbar toolbar, @NonNull TextView tvAboutApp, @NonNull TextView tvFeedback,
      @NonNull TextView tvGetPro, @NonNull TextView tvNameLanguage, @NonNull TextView tvPrivacy,
      @NonNull TextView tvRateAndReview, @NonNull TextView tvShareApp, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.labelLanguage = labelLanguage;
    this.layout = layout;
    this.llContainer = llContainer;
    this.lyLanguage = lyLanguage;
    this.nativeAds = nativeAds;
    this.toolbar = toolbar;
    this.tvAboutApp = tvAboutApp;
    this.tvFeedback = tvFeedback;
    this.tvGetPro = tvGetPro;
    this.tvNameLanguage = tvNameLanguage;
    this.tvPrivacy = tvPrivacy;
    this.tvRateAndReview = tvRateAndReview;
    this.tvShareApp = tvShareApp;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent-built layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is what
    // bind needs. The parent, if any, still supplies the root's layout params, and attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label_language;
      TextView labelLanguage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelLanguage == null) {
        break missingId;
      }

      // The root is cast before ll_container is searched, so a root that is not a ConstraintLayout
      // throws ClassCastException after label_language was found.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.ll_container;
      LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ly_language;
      RelativeLayout lyLanguage = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyLanguage == null) {
        break missingId;
      }

      id = R.id.nativeAds;
      MyNativeView nativeAds = (MyNativeView) ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }

      // toolbar is the AndroidX Toolbar, so a framework android.widget.Toolbar under this ID would
      // fail the cast.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_about_app;
      TextView tvAboutApp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAboutApp == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_get_pro;
      TextView tvGetPro = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGetPro == null) {
        break missingId;
      }

      id = R.id.tv_name_language;
      TextView tvNameLanguage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNameLanguage == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_rate_and_review;
      TextView tvRateAndReview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRateAndReview == null) {
        break missingId;
      }

      id = R.id.tv_share_app;
      TextView tvShareApp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareApp == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor means all thirteen were non-null. If
      // only tv_version is missing, id is R.id.tv_version when the block breaks, and the message
      // ends with its package:id/tv_version name.
      id = R.id.tv_version;
      TextView tvVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new SettingBinding((ConstraintLayout) rootView, labelLanguage, layout, llContainer,
          lyLanguage, nativeAds, toolbar, tvAboutApp, tvFeedback, tvGetPro, tvNameLanguage,
          tvPrivacy, tvRateAndReview, tvShareApp, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
