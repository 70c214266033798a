/*
 * Binds the layout_purchase_dialog layout, a LinearLayout root holding eight AppCompatButtons,
 * three TableRows and four TextViews. Both inflate overloads create the tree and pass it to bind.
 * bind looks up the fifteen children in a fixed order and throws a NullPointerException naming the
 * first ID not found. Only a complete set reaches the constructor, which stores the references in
 * final fields.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.esport.gaming.logo.maker.R;

public final class PurchaseDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAllPackPurchaseMonth;

  @NonNull
  public final AppCompatButton btnAllPackPurchaseYear;

  @NonNull
  public final AppCompatButton btnDesignerPackPurchaseMonth;

  @NonNull
  public final AppCompatButton btnDesignerPackPurchaseYear;

  @NonNull
  public final AppCompatButton btnEverythingPackPurchase;

  @NonNull
  public final AppCompatButton btnNoThanks;

  @NonNull
  public final AppCompatButton btnPreniumPackPurchaseMonth;

  @NonNull
  public final AppCompatButton btnPreniumPackPurchaseYear;

  @NonNull
  public final TableRow rowPack1;

  @NonNull
  public final TableRow rowPack2;

  @NonNull
  public final TableRow rowPack3;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDesigner;

  @NonNull
  public final TextView tvEverything;

  @NonNull
  public final TextView tvPrenium;

  /**
   * Assigns the sixteen references as given, without any null check. The guarantee that none is
   * null comes from bind, so direct callers carry that duty themselves.
   */
  public PurchaseDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAllPackPurchaseMonth,
      @NonNull AppCompatButton btnAllPackPurchaseYear,
      @NonNull AppCompatButton btnDesignerPackPurchaseMonth,
      @NonNull AppCompatButton btnDesignerPackPurchaseYear,
      @NonNull AppCompatButton btnEverythingPackPurchase,
      @NonNull AppCompatButton btnNoThanks,
      @NonNull AppCompatButton btnPreniumPackPurchaseMonth,
      @NonNull AppCompatButton btnPreniumPackPurchaseYear, @NonNull TableRow rowPack1,
      @NonNull TableRow rowPack2, @NonNull TableRow rowPack3, @NonNull TextView tvAll,
      @NonNull TextView tvDesigner, @NonNull TextView tvEverything,
      @NonNull TextView tvPrenium) {
    this.rootView = rootView;
    this.btnAllPackPurchaseMonth = btnAllPackPurchaseMonth;
    this.btnAllPackPurchaseYear = btnAllPackPurchaseYear;
    this.btnDesignerPackPurchaseMonth = btnDesignerPackPurchaseMonth;
    this.btnDesignerPackPurchaseYear = btnDesignerPackPurchaseYear;
    this.btnEverythingPackPurchase = btnEverythingPackPurchase;
    this.btnNoThanks = btnNoThanks;
    this.btnPreniumPackPurchaseMonth = btnPreniumPackPurchaseMonth;
    this.btnPreniumPackPurchaseYear = btnPreniumPackPurchaseYear;
    this.rowPack1 = rowPack1;
    this.rowPack2 = rowPack2;
    this.rowPack3 = rowPack3;
    this.tvAll = tvAll;
    this.tvDesigner = tvDesigner;
    this.tvEverything = tvEverything;
    this.tvPrenium = tvPrenium;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive the root's layout params. Attaching is a separate step so
    // that inflate and attach stay independent.
    View root = inflater.inflate(R.layout.layout_purchase_dialog, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then dereferences parent, so a null parent is
      // not allowed in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseDialogBinding bind(@NonNull View rootView) {
    // On a missing child the block is left with id holding that child's ID.
    int id;
    missingId: {
      // The probe order sets which ID is reported. For instance, with both btn_no_thanks and tvAll
      // absent, the exception names btn_no_thanks because it comes first.
      id = R.id.btn_all_pack_purchase_month;
      AppCompatButton btnAllPackPurchaseMonth = ViewBindings.findChildViewById(rootView, R.id.btn_all_pack_purchase_month);
      if (btnAllPackPurchaseMonth == null) {
        break missingId;
      }

      id = R.id.btn_all_pack_purchase_year;
      AppCompatButton btnAllPackPurchaseYear = ViewBindings.findChildViewById(rootView, R.id.btn_all_pack_purchase_year);
      if (btnAllPackPurchaseYear == null) {
        break missingId;
      }

      id = R.id.btn_designer_pack_purchase_month;
      AppCompatButton btnDesignerPackPurchaseMonth = ViewBindings.findChildViewById(rootView, R.id.btn_designer_pack_purchase_month);
      if (btnDesignerPackPurchaseMonth == null) {
        break missingId;
      }

      id = R.id.btn_designer_pack_purchase_year;
      AppCompatButton btnDesignerPackPurchaseYear = ViewBindings.findChildViewById(rootView, R.id.btn_designer_pack_purchase_year);
      if (btnDesignerPackPurchaseYear == null) {
        break missingId;
      }

      // btnEverythingPackPurchase is looked up under btn_every_thing_pack_purchase, so searches or
      // renames must use that ID spelling.
      id = R.id.btn_every_thing_pack_purchase;
      AppCompatButton btnEverythingPackPurchase = ViewBindings.findChildViewById(rootView, R.id.btn_every_thing_pack_purchase);
      if (btnEverythingPackPurchase == null) {
        break missingId;
      }

      id = R.id.btn_no_thanks;
      AppCompatButton btnNoThanks = ViewBindings.findChildViewById(rootView, R.id.btn_no_thanks);
      if (btnNoThanks == null) {
        break missingId;
      }

      // The field btnPreniumPackPurchaseMonth maps to btn_prenium_pack_purchase_month; the field
      // and its ID use the same word and differ only in case style.
      id = R.id.btn_prenium_pack_purchase_month;
      AppCompatButton btnPreniumPackPurchaseMonth = ViewBindings.findChildViewById(rootView, R.id.btn_prenium_pack_purchase_month);
      if (btnPreniumPackPurchaseMonth == null) {
        break missingId;
      }

      id = R.id.btn_prenium_pack_purchase_year;
      AppCompatButton btnPreniumPackPurchaseYear = ViewBindings.findChildViewById(rootView, R.id.btn_prenium_pack_purchase_year);
      if (btnPreniumPackPurchaseYear == null) {
        break missingId;
      }

      // The row fields map row_pack_1 to row_pack_3 onto rowPack1 to rowPack3, keeping the digit
      // as the last character.
      id = R.id.row_pack_1;
      TableRow rowPack1 = ViewBindings.findChildViewById(rootView, R.id.row_pack_1);
      if (rowPack1 == null) {
        break missingId;
      }

      id = R.id.row_pack_2;
      TableRow rowPack2 = ViewBindings.findChildViewById(rootView, R.id.row_pack_2);
      if (rowPack2 == null) {
        break missingId;
      }

      id = R.id.row_pack_3;
      TableRow rowPack3 = ViewBindings.findChildViewById(rootView, R.id.row_pack_3);
      if (rowPack3 == null) {
        break missingId;
      }

      // From here on the IDs are camel-case and match the field names exactly.
      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, R.id.tvAll);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvDesigner;
      TextView tvDesigner = ViewBindings.findChildViewById(rootView, R.id.tvDesigner);
      if (tvDesigner == null) {
        break missingId;
      }

      id = R.id.tvEverything;
      TextView tvEverything = ViewBindings.findChildViewById(rootView, R.id.tvEverything);
      if (tvEverything == null) {
        break missingId;
      }

      id = R.id.tvPrenium;
      TextView tvPrenium = ViewBindings.findChildViewById(rootView, R.id.tvPrenium);
      if (tvPrenium == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeeded. The cast needs a LinearLayout root and
      // throws ClassCastException for any other type.
      return new PurchaseDialogBinding((LinearLayout) rootView, btnAllPackPurchaseMonth,
          btnAllPackPurchaseYear, btnDesignerPackPurchaseMonth, btnDesignerPackPurchaseYear,
          btnEverythingPackPurchase, btnNoThanks, btnPreniumPackPurchaseMonth,
          btnPreniumPackPurchaseYear, rowPack1, rowPack2, rowPack3, tvAll, tvDesigner, tvEverything,
          tvPrenium);
    }
    // getResourceName gives package:type/entry, so a failure reads like "Missing required view
    // with ID: <package>:id/btn_no_thanks".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
