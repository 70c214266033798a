/*
 * Binds the fragment_art_control layout: a duplicate button, four move arrows, a spacer and the
 * ConstraintLayout root. bind looks up each child by id in a fixed order and stops at the first
 * one missing, reporting its resource name in a NullPointerException. rootContainer is not a
 * separate child: it is the root itself, so rootView and rootContainer refer to one object.
 * FragmentArtEditor2Binding nests this binding by calling bind on its lyArtControl view, so the
 * same checks run there.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.esport.gaming.logo.maker.R;

public final class FragmentArtControlBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDuplicate;

  @NonNull
  public final ImageView imgMoveDown;

  @NonNull
  public final ImageView imgMoveLeft;

  @NonNull
  public final ImageView imgMoveRight;

  @NonNull
  public final ImageView imgMoveUp;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final Space spacer;

  public FragmentArtControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDuplicate, @NonNull ImageView imgMoveDown,
      @NonNull ImageView imgMoveLeft, @NonNull ImageView imgMoveRight,
      @NonNull ImageView imgMoveUp, @NonNull ConstraintLayout rootContainer,
      @NonNull Space spacer) {
    this.rootView = rootView;
    this.btnDuplicate = btnDuplicate;
    this.imgMoveDown = imgMoveDown;
    this.imgMoveLeft = imgMoveLeft;
    this.imgMoveRight = imgMoveRight;
    this.imgMoveUp = imgMoveUp;
    this.rootContainer = rootContainer;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArtControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArtControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached; addView attaches it only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_art_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArtControlBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Each id is assigned before its lookup, so on a break id names the first missing view. For
    // example, if imgMoveLeft is absent, the message names imgMoveLeft and the right, up and
    // spacer lookups never run.
    missingId: {
      id = R.id.btnDuplicate;
      TextView btnDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (btnDuplicate == null) {
        break missingId;
      }

      id = R.id.imgMoveDown;
      ImageView imgMoveDown = ViewBindings.findChildViewById(rootView, id);
      if (imgMoveDown == null) {
        break missingId;
      }

      id = R.id.imgMoveLeft;
      ImageView imgMoveLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgMoveLeft == null) {
        break missingId;
      }

      id = R.id.imgMoveRight;
      ImageView imgMoveRight = ViewBindings.findChildViewById(rootView, id);
      if (imgMoveRight == null) {
        break missingId;
      }

      id = R.id.imgMoveUp;
      ImageView imgMoveUp = ViewBindings.findChildViewById(rootView, id);
      if (imgMoveUp == null) {
        break missingId;
      }

      // There is no lookup at this step. The root is reused, so id keeps its previous value, and
      // this step can only fail with ClassCastException.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      // This id is taken from the Material library's R class rather than the app's R, unlike every
      // other id in this method.
      id = com.google.android.material.R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // The root has already been cast above; the second cast here yields the same instance for
      // rootView.
      return new FragmentArtControlBinding((ConstraintLayout) rootView, btnDuplicate, imgMoveDown,
          imgMoveLeft, imgMoveRight, imgMoveUp, rootContainer, spacer);
    }
    // Reached only through a break. getResourceName converts the last assigned id into its name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
