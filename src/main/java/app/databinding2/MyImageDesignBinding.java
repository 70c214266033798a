/*
 * Holds typed references to the my_image_design views: two TextViews, a LinearLayout and a
 * RecyclerView under a ConstraintLayout root. Callers get an instance either from inflate, which
 * creates the tree and passes it to bind, or from bind on a tree that already exists. bind
 * requires all four children; it checks them in declaration order, and the first one not found
 * stops it with a NullPointerException carrying that id's resource name. The fields are final and
 * set once in the constructor.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.esport.gaming.logo.maker.R;

/**
 * Binds my_image_design: the grid of exported logos, its empty message and the storage permission prompt.
 */
public final class MyImageDesignBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final TextView permission;

  @NonNull
  public final LinearLayout permissionDeniedLayout;

  @NonNull
  public final RecyclerView rcBravoLinImage;

  /**
   * Does not validate its arguments; only bind guarantees that the four views were found.
   */
  public MyImageDesignBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyMessage, @NonNull TextView permission, @NonNull LinearLayout permissionDeniedLayout, @NonNull RecyclerView rcBravoLinImage) {
    this.rootView = rootView;
    this.emptyMessage = emptyMessage;
    this.permission = permission;
    this.permissionDeniedLayout = permissionDeniedLayout;
    this.rcBravoLinImage = rcBravoLinImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyImageDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyImageDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it only supplies layout params; with
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.my_image_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyImageDesignBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups stop at the first missing id, so with emptyMessage and permission both absent
      // the error names emptyMessage.
      id = R.id.emptyMessage;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.permission;
      TextView permission = ViewBindings.findChildViewById(rootView, id);
      if (permission == null) {
        break missingId;
      }

      id = R.id.permissionDeniedLayout;
      LinearLayout permissionDeniedLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionDeniedLayout == null) {
        break missingId;
      }

      // rcBravoLinImage is checked last and is reported only when the other three views were
      // found.
      id = R.id.rcBravoLinImage;
      RecyclerView rcBravoLinImage = ViewBindings.findChildViewById(rootView, id);
      if (rcBravoLinImage == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if the top view of my_image_design is not
      // a ConstraintLayout.
      return new MyImageDesignBinding((ConstraintLayout) rootView, emptyMessage, permission, permissionDeniedLayout, rcBravoLinImage);
    }
    // Converts the failed id to its resource name before throwing; the message names the layout
    // id, not the field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
