/*
 * Binds a ConstraintLayout tree with eleven required children: three alignment buttons, two
 * text-view actions, four move images and a spacer, plus the root under a second field name.
 * inflate builds the tree from its layout resource and passes it to bind, which searches each
 * child in order and throws at the first absent one. The returned object holds only final
 * references to that one tree, so callers attach listeners through its fields without further
 * lookups.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.esport.gaming.logo.maker.R;

public final class TextControlBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAlignCenter;

  @NonNull
  public final AppCompatButton btnAlignLeft;

  @NonNull
  public final AppCompatButton btnAlignRight;

  /**
   * Typed as TextView despite the btn prefix; the lookup only requires a TextView or a subclass
   * under this id, otherwise a ClassCastException is thrown.
   */
  @NonNull
  public final TextView btnDuplicate;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final ImageView imgMoveDown;

  @NonNull
  public final ImageView imgMoveLeft;

  @NonNull
  public final ImageView imgMoveRight;

  @NonNull
  public final ImageView imgMoveUp;

  /**
   * Same object as rootView; bind fills it by casting the root, since the child search never
   * returns the root itself.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Found by an id from a library's R class rather than the app's; the layout must use that same
   * id value for the lookup to succeed.
   */
  @NonNull
  public final Space spacer;

  /**
   * Stores the twelve references as given; only bind guarantees each is a found view, since the
   * NonNull marks are not checked at runtime.
   */
  public TextControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAlignCenter, @NonNull AppCompatButton btnAlignLeft,
      @NonNull AppCompatButton btnAlignRight, @NonNull TextView btnDuplicate,
      @NonNull TextView btnEdit, @NonNull ImageView imgMoveDown, @NonNull ImageView imgMoveLeft,
      @NonNull ImageView imgMoveRight, @NonNull ImageView imgMoveUp, @NonNull ConstraintLayout root,
      @NonNull Space spacer) {
    this.rootView = rootView;
    this.btnAlignCenter = btnAlignCenter;
    this.btnAlignLeft = btnAlignLeft;
    this.btnAlignRight = btnAlignRight;
    this.btnDuplicate = btnDuplicate;
    this.btnEdit = btnEdit;
    this.imgMoveDown = imgMoveDown;
    this.imgMoveLeft = imgMoveLeft;
    this.imgMoveRight = imgMoveRight;
    this.imgMoveUp = imgMoveUp;
    this.root = root;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation; a true attachToParent adds the root
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_text_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextControlBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view and reports its resource name.
    int id;
    // Nine lookups run before the root cast; a break stops the search, e.g. a missing imgMoveLeft
    // is reported while imgMoveRight, imgMoveUp and spacer are never searched.
    missingId: {
      id = R.id.btnAlignCenter;
      AppCompatButton btnAlignCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnAlignCenter == null) {
        break missingId;
      }

      id = R.id.btnAlignLeft;
      AppCompatButton btnAlignLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnAlignLeft == null) {
        break missingId;
      }

      id = R.id.btnAlignRight;
      AppCompatButton btnAlignRight = ViewBindings.findChildViewById(rootView, id);
      if (btnAlignRight == null) {
        break missingId;
      }

      id = R.id.btnDuplicate;
      TextView btnDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (btnDuplicate == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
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

      // A root that is not a ConstraintLayout fails here with ClassCastException, after the nine
      // lookups but before spacer is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Unlike the others this id comes from a library's R class, so renaming the view in the
      // layout does not update it; both must keep the same id.
      id = com.google.android.material.R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // The first argument and root are one object, so rootView and root end up as the same
      // reference.
      return new TextControlBinding((ConstraintLayout) rootView, btnAlignCenter, btnAlignLeft,
          btnAlignRight, btnDuplicate, btnEdit, imgMoveDown, imgMoveLeft, imgMoveRight, imgMoveUp,
          root, spacer);
    }
    // id holds the failed lookup's id and is converted to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
