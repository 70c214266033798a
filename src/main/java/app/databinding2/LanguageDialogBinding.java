/*
 * Binds the language_dialog layout as typed final fields: a FrameLayout root with three TextViews,
 * a LinearLayout, a RecyclerView and a RelativeLayout. Callers get an instance from inflate or
 * bind. inflate creates the tree, and bind searches it for all six children by ID in a fixed
 * order. bind calls the constructor only if none of the six is missing.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.esport.gaming.logo.maker.R;

public final class LanguageDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final LinearLayout lyBtn;

  @NonNull
  public final RecyclerView rcLanguage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewExit;

  public LanguageDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull LinearLayout lyBtn, @NonNull RecyclerView rcLanguage,
      @NonNull TextView tvTitle, @NonNull RelativeLayout viewExit) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.lyBtn = lyBtn;
    this.rcLanguage = rcLanguage;
    this.tvTitle = tvTitle;
    this.viewExit = viewExit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, since parent is dereferenced only
    // there.
    View root = inflater.inflate(R.layout.language_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextView btnOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // Lookup order fixes which ID the error reports. If ly_btn and view_exit are both missing,
      // the message names ly_btn, because the break happens before view_exit is reached.
      id = R.id.ly_btn;
      LinearLayout lyBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyBtn == null) {
        break missingId;
      }

      id = R.id.rc_language;
      RecyclerView rcLanguage = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcLanguage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_exit;
      RelativeLayout viewExit = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewExit == null) {
        break missingId;
      }

      return new LanguageDialogBinding((FrameLayout) rootView, btnCancel, btnOk, lyBtn, rcLanguage,
          tvTitle, viewExit);
    }
    // The NullPointerException text ends with the resource name from getResourceName, in a
    // package:id/rc_language form when rc_language is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
