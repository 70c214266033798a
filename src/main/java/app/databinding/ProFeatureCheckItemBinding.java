/*
 * Inflates or binds R.layout.pro_feature_check_item and keeps its root and one TextView,
 * tvFeature. inflate always ends in bind, so both paths throw the same NullPointerException when
 * tvFeature is absent. The root is held as a plain View, so the layout's root type is not checked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.billing.R;

public final class ProFeatureCheckItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvFeature;

  private ProFeatureCheckItemBinding(@NonNull View rootView, @NonNull TextView tvFeature) {
    this.rootView = rootView;
    this.tvFeature = tvFeature;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProFeatureCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so parent only supplies layout params and addView below attaches the
    // view once. With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pro_feature_check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProFeatureCheckItemBinding bind(@NonNull View rootView) {
    int id = R.id.tvFeature;
    TextView tvFeature = ViewBindings.findChildViewById(rootView, id);
    if (tvFeature == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ProFeatureCheckItemBinding(rootView, tvFeature);
  }
}
