/*
 * Binds the dialog_load_reward_ads layout, a FrameLayout root with an OK control, a ProgressBar
 * and a loading text view. The binding can be built through inflate or from an existing root, and
 * either way bind does the work. It resolves the three children in order and either returns the
 * binding or throws, naming the first absent ID.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.esport.gaming.logo.maker.R;

public final class RewardAdsLoadingDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as TextView although bound from btn_ok, so any TextView subclass under that ID, a Button
   * included, satisfies the lookup.
   */
  @NonNull
  public final TextView okButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView loadingText;

  public RewardAdsLoadingDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView okButton, @NonNull ProgressBar progressBar,
      @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.progressBar = progressBar;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardAdsLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardAdsLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. addView does so only when attachToParent is true, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_load_reward_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardAdsLoadingDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_ok;
      TextView okButton = ViewBindings.findChildViewById(rootView, R.id.btn_ok);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView loadingText = ViewBindings.findChildViewById(rootView, R.id.tv_loading);
      if (loadingText == null) {
        break missingId;
      }

      return new RewardAdsLoadingDialogBinding((FrameLayout) rootView, okButton, progressBar,
          loadingText);
    }
    // With tv_loading absent, id was last set to R.id.tv_loading, so the exception reads "Missing
    // required view with ID: " plus that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
