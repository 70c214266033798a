/*
 * Gives typed access to the fragment_input_info layout: two EditText fields, a Spinner and the
 * LinearLayout root. inflate creates the views and passes the root to bind. bind finds the
 * children by ID and builds the binding, or throws naming the first one it cannot find.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.esport.gaming.logo.maker.R;

public final class InputInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtSlogan;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final Spinner spinnerIndustry;

  public InputInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText edtName,
      @NonNull EditText edtSlogan, @NonNull LinearLayout layout,
      @NonNull Spinner spinnerIndustry) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.edtSlogan = edtSlogan;
    // layout and rootView refer to one view object, since bind passes the root for both.
    this.layout = layout;
    this.spinnerIndustry = spinnerIndustry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_input_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups sets which ID an error reports. With edt_slogan missing, id is
      // R.id.edt_slogan at the break and spinner_industry is not searched.
      id = R.id.edt_name;
      EditText edtName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_slogan;
      EditText edtSlogan = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtSlogan == null) {
        break missingId;
      }

      // This cast needs no ID check, but a root that is not a LinearLayout throws
      // ClassCastException here, after both EditTexts were found.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.spinner_industry;
      Spinner spinnerIndustry = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerIndustry == null) {
        break missingId;
      }

      return new InputInfoBinding((LinearLayout) rootView, edtName, edtSlogan, layout,
          spinnerIndustry);
    }
    // getResourceName expands the int ID into its package:id/name string. The exception type is
    // NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
