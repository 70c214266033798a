/*
 * Binds the dlg_unlock_tip layout, a LinearLayout root with an AppCompatButton and a TextView.
 * Both inflate overloads build the tree and pass it to bind. bind returns a binding only when both
 * children are found, and otherwise throws naming the missing ID.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.esport.gaming.logo.maker.R;

public final class UnlockTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final TextView textView;

  /**
   * Stores the views without checking them; only bind ensures they are non-null.
   */
  public UnlockTipBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnClose,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnlockTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnlockTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the attach is done below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dlg_unlock_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnlockTipBinding bind(@NonNull View rootView) {
    // On a missing child the block is left with id holding that child's ID.
    int id;
    missingId: {
      id = R.id.btnClose;
      // btnClose is checked before textView, so when both are absent the exception names btnClose.
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, R.id.btnClose);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
      if (textView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException.
      return new UnlockTipBinding((LinearLayout) rootView, btnClose, textView);
    }
    // The message uses the package:type/entry form, for example "Missing required view with ID:
    // <package>:id/textView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
