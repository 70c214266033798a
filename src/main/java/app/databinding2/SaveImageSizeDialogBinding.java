/*
 * Binds the layout_save_image_size_dialog layout: a FrameLayout root with a title, four
 * RadioButtons, an EditText, an invalid-size TextView, a nested FrameLayout and a TextView used as
 * the save button. Callers inflate it or pass an existing view to bind. bind checks nine children
 * by id in order and returns a populated binding. It throws on the first child it cannot find,
 * naming it by resource name.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.esport.gaming.logo.maker.R;

public final class SaveImageSizeDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as a TextView, so callers get only TextView methods on it even though it acts as the
   * save control.
   */
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText edtCustomSize;

  /**
   * This is found by id, so it is a FrameLayout nested inside the root FrameLayout rather than the
   * root itself.
   */
  @NonNull
  public final FrameLayout lySize;

  @NonNull
  public final RadioButton rdCustom;

  @NonNull
  public final RadioButton rdHd;

  @NonNull
  public final RadioButton rdHdPlus;

  @NonNull
  public final RadioButton rdStandard;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvInvalidSize;

  public SaveImageSizeDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView btnSave,
      @NonNull EditText edtCustomSize, @NonNull FrameLayout lySize, @NonNull RadioButton rdCustom,
      @NonNull RadioButton rdHd, @NonNull RadioButton rdHdPlus, @NonNull RadioButton rdStandard,
      @NonNull TextView title, @NonNull TextView tvInvalidSize) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtCustomSize = edtCustomSize;
    this.lySize = lySize;
    this.rdCustom = rdCustom;
    this.rdHd = rdHd;
    this.rdHdPlus = rdHdPlus;
    this.rdStandard = rdStandard;
    this.title = title;
    this.tvInvalidSize = tvInvalidSize;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveImageSizeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveImageSizeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The dialog layout is inflated detached. It is attached to parent only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_save_image_size_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveImageSizeDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookup sequence is btn_save, edtCustomSize, ly_size, the four radio buttons, title, then
    // tvInvalidSize. id always holds the step in progress, so with rd_hd missing the exception
    // names rd_hd and no later view is checked.
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtCustomSize;
      EditText edtCustomSize = ViewBindings.findChildViewById(rootView, id);
      if (edtCustomSize == null) {
        break missingId;
      }

      id = R.id.ly_size;
      FrameLayout lySize = ViewBindings.findChildViewById(rootView, id);
      if (lySize == null) {
        break missingId;
      }

      id = R.id.rd_custom;
      RadioButton rdCustom = ViewBindings.findChildViewById(rootView, id);
      if (rdCustom == null) {
        break missingId;
      }

      id = R.id.rd_hd;
      RadioButton rdHd = ViewBindings.findChildViewById(rootView, id);
      if (rdHd == null) {
        break missingId;
      }

      id = R.id.rd_hd_plus;
      RadioButton rdHdPlus = ViewBindings.findChildViewById(rootView, id);
      if (rdHdPlus == null) {
        break missingId;
      }

      id = R.id.rd_standard;
      RadioButton rdStandard = ViewBindings.findChildViewById(rootView, id);
      if (rdStandard == null) {
        break missingId;
      }

      // This id constant is read from the com.google.firebase.abt package's R class, not the app's
      // R. The title lookup uses whatever int value that constant holds.
      id = com.google.firebase.abt.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvInvalidSize;
      TextView tvInvalidSize = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidSize == null) {
        break missingId;
      }

      // Runs only when all nine children exist. The root cast to FrameLayout throws
      // ClassCastException for any other root type.
      return new SaveImageSizeDialogBinding((FrameLayout) rootView, btnSave, edtCustomSize, lySize,
          rdCustom, rdHd, rdHdPlus, rdStandard, title, tvInvalidSize);
    }
    // Resolves the int id of the failed lookup to a resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
