/*
 * Binds the dialog_invite_friend layout: a FrameLayout root holding close and illustration images,
 * title and description texts, a secondary text action, and a primary button built from a
 * LinearLayout with its own icon and label. Callers get the binding from inflate or bind and read
 * the views from the public fields. bind resolves eight children in a fixed order and throws,
 * naming the first one missing, so no partly bound set of views is ever returned.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.esport.gaming.logo.maker.R;

public final class InviteFriendDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView laterButton;

  /**
   * The primary action is a LinearLayout container; its icon and label are the separate
   * primaryIconImage and primaryText fields, found inside the same root.
   */
  @NonNull
  public final LinearLayout primaryButton;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView illustrationImage;

  @NonNull
  public final AppCompatImageView primaryIconImage;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView titleText;

  public InviteFriendDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView laterButton, @NonNull LinearLayout primaryButton,
      @NonNull AppCompatImageView closeImage, @NonNull AppCompatImageView illustrationImage,
      @NonNull AppCompatImageView primaryIconImage,
      @NonNull AppCompatTextView descriptionText, @NonNull AppCompatTextView primaryText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.laterButton = laterButton;
    this.primaryButton = primaryButton;
    this.closeImage = closeImage;
    this.illustrationImage = illustrationImage;
    this.primaryIconImage = primaryIconImage;
    this.descriptionText = descriptionText;
    this.primaryText = primaryText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteFriendDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteFriendDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. addView attaches it only when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_invite_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteFriendDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order btnLater, btnPrimary, imgClose, imgIllustration, imgPrimaryIcon,
      // tvDescription, tvPrimary, tvTitle, and this order decides which ID the error reports.
      id = R.id.btnLater;
      AppCompatTextView laterButton = ViewBindings.findChildViewById(rootView, R.id.btnLater);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.btnPrimary;
      LinearLayout primaryButton = ViewBindings.findChildViewById(rootView, R.id.btnPrimary);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, R.id.imgClose);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.imgIllustration;
      AppCompatImageView illustrationImage = ViewBindings.findChildViewById(rootView, R.id.imgIllustration);
      if (illustrationImage == null) {
        break missingId;
      }

      id = R.id.imgPrimaryIcon;
      AppCompatImageView primaryIconImage = ViewBindings.findChildViewById(rootView, R.id.imgPrimaryIcon);
      if (primaryIconImage == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, R.id.tvDescription);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvPrimary;
      AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, R.id.tvPrimary);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; a different root type fails with ClassCastException,
      // but only after all eight lookups have succeeded.
      return new InviteFriendDialogBinding((FrameLayout) rootView, laterButton, primaryButton,
          closeImage, illustrationImage, primaryIconImage, descriptionText, primaryText, titleText);
    }
    // For a missing tvTitle, the message reads "Missing required view with ID: " followed by the
    // resource name ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
