/*
 * Connects the activity_my_design layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind finds each required child by id and passes the views to the constructor.
 * Callers show getRoot() and reach the message row, ad container, list and message text through
 * the fields. main is the root itself cast to ConstraintLayout, so main and rootView always hold
 * the same object.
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

public final class ActivityMyDesignBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutMessage;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout lnAds;

  @NonNull
  public final RecyclerView rcMyDesign;

  @NonNull
  public final TextView tvMessage;

  public ActivityMyDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutMessage, @NonNull ConstraintLayout main,
      @NonNull LinearLayout lnAds, @NonNull RecyclerView rcMyDesign, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.layoutMessage = layoutMessage;
    this.main = main;
    this.lnAds = lnAds;
    this.rcMyDesign = rcMyDesign;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater so the root gets layout params that suit that parent,
   * while attaching is done here by hand afterwards; when attachToParent is true, parent must not
   * be null.
   */
  @NonNull
  public static ActivityMyDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the casts throw ClassCastException.
   * ViewBindings.findChildViewById searches the views below the root and returns null when none
   * has the id. The lookups run in a fixed order and the first miss ends them: if layout_message
   * is found but lnAds is not, id still holds R.id.lnAds when the block is left, so the error
   * names lnAds.
   */
  @NonNull
  public static ActivityMyDesignBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.layout_message;
      LinearLayout layoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessage == null) {
        break missingId;
      }

      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.lnAds;
      LinearLayout lnAds = ViewBindings.findChildViewById(rootView, id);
      if (lnAds == null) {
        break missingId;
      }

      id = R.id.rc_my_design;
      RecyclerView rcMyDesign = ViewBindings.findChildViewById(rootView, id);
      if (rcMyDesign == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ActivityMyDesignBinding((ConstraintLayout) rootView, layoutMessage, main, lnAds,
          rcMyDesign, tvMessage);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name text so the exception names the layout child that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
