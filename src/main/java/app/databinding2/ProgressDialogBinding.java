/*
 * Binds the layout_progress_dialog layout, a FrameLayout root with a Lottie animation view and a
 * progress text view. inflate builds the tree, and bind resolves aniLoading then tv_progress_text,
 * returning the binding only when both exist.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lanbenix.esport.gaming.logo.maker.R;

public final class ProgressDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as the Lottie LottieAnimationView, so the view under aniLoading must be that class for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView progressText;

  public ProgressDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView loadingAnimation, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.loadingAnimation = loadingAnimation;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params only. The root is attached by addView below when
    // asked, so a true attachToParent needs a parent.
    View root = inflater.inflate(R.layout.layout_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.aniLoading;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, R.id.aniLoading);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.tv_progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, R.id.tv_progress_text);
      if (progressText == null) {
        break missingId;
      }

      // Reached only after both lookups return non-null; the root cast then assumes a FrameLayout.
      return new ProgressDialogBinding((FrameLayout) rootView, loadingAnimation, progressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
