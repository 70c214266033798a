/*
 * Binds the dialog_permission_rationale layout, a FrameLayout root with cancel and OK buttons and
 * title and message texts. Both inflate overloads funnel into bind. bind resolves the four
 * children in order and either constructs the binding or throws, naming the absent ID.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.esport.gaming.logo.maker.R;

public final class PermissionRationaleDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  public PermissionRationaleDialogBinding(@NonNull FrameLayout rootView,
      @NonNull Button cancelButton, @NonNull Button okButton, @NonNull TextView messageText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionRationaleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionRationaleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params. Attachment is done by the explicit
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_permission_rationale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionRationaleDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_cancel is resolved first, then btn_ok, tv_message and tv_title; when more than one is
      // missing, the earliest in this order is the one reported.
      id = R.id.btn_cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      // btn_ok is also used by the reward ads loading binding, where it is typed as a TextView;
      // here it must resolve to a Button within this root.
      Button okButton = ViewBindings.findChildViewById(rootView, R.id.btn_ok);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, R.id.tv_message);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      return new PermissionRationaleDialogBinding((FrameLayout) rootView, cancelButton, okButton,
          messageText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
