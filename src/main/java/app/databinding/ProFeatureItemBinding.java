/*
 * Binds R.layout.pro_feature_item: a tvFeature label and two text-and-image pairs, tvFree with
 * ivFreeCheck and tvPremium with ivPremiumCheck. inflate builds the view tree and hands it to
 * bind. bind looks up the five children in a fixed order. It either returns a binding that holds
 * all of them or throws, naming the first one it could not find. The root is kept as a plain View
 * without a cast.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.billing.R;

public final class ProFeatureItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvFeature;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final ImageView ivFreeCheck;

  @NonNull
  public final TextView tvPremium;

  @NonNull
  public final ImageView ivPremiumCheck;

  private ProFeatureItemBinding(@NonNull View rootView, @NonNull TextView tvFeature,
      @NonNull TextView tvFree, @NonNull ImageView ivFreeCheck, @NonNull TextView tvPremium,
      @NonNull ImageView ivPremiumCheck) {
    this.rootView = rootView;
    this.tvFeature = tvFeature;
    this.tvFree = tvFree;
    this.ivFreeCheck = ivFreeCheck;
    this.tvPremium = tvPremium;
    this.ivPremiumCheck = ivPremiumCheck;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProFeatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. addView below does the attaching, and it throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.pro_feature_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProFeatureItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that failed.
    int id;
    // A break skips every later lookup. For example, if tvFree is missing, ivFreeCheck, tvPremium
    // and ivPremiumCheck are never checked, and the message names tvFree.
    missingId: {
      id = R.id.tvFeature;
      TextView tvFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature == null) {
        break missingId;
      }

      id = R.id.tvFree;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.ivFreeCheck;
      ImageView ivFreeCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeCheck == null) {
        break missingId;
      }

      id = R.id.tvPremium;
      TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      id = R.id.ivPremiumCheck;
      ImageView ivPremiumCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivPremiumCheck == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new ProFeatureItemBinding(rootView, tvFeature, tvFree, ivFreeCheck, tvPremium,
          ivPremiumCheck);
    }
    // getResourceName turns the numeric id into its package-qualified entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
