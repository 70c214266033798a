/*
 * Binds the custom_confirm_dialog layout, a FrameLayout root holding a title text, two text
 * buttons and a ConstraintLayout, so callers reach those views through typed final fields. inflate
 * creates the view tree and hands it to bind. bind checks the four children in a fixed order and
 * stops at the first one that is absent.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.esport.gaming.logo.maker.R;

public final class CustomConfirmDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout viewExit;

  public CustomConfirmDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull TextView tvTitle,
      @NonNull ConstraintLayout viewExit) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.tvTitle = tvTitle;
    this.viewExit = viewExit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters, and the
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_confirm_dialog, parent, false);
    if (attachToParent) {
      // Adding the view here, after inflating with attach set to false, keeps the inflated root as
      // the value passed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomConfirmDialogBinding bind(@NonNull View rootView) {
    // On the first missing child view, fall through and report its resource name.
    int id;
    missingId: {
      // Lookups run in the order btnCancel, btnOk, tvTitle, view_exit. If both btnOk and tvTitle
      // were missing, id would still hold btnOk when the block breaks, so only that name is
      // reported.
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_exit;
      ConstraintLayout viewExit = ViewBindings.findChildViewById(rootView, id);
      if (viewExit == null) {
        break missingId;
      }

      return new CustomConfirmDialogBinding((FrameLayout) rootView, btnCancel, btnOk,
          tvTitle, viewExit);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
