/*
 * Connects the activity_my_design_image layout to typed fields. inflate builds the tree and passes
 * its root to bind. bind checks, in order, for the message row, ad container, progress bar, list
 * and message text, and the constructor stores what it found. main is the root cast to
 * ConstraintLayout, so it is the same object as rootView. Any absent child stops binding with a
 * NullPointerException that names the child's id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.esport.gaming.logo.maker.R;

public final class ActivityMyDesignImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutMessage;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout lnAds;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMessage;

  public ActivityMyDesignImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutMessage, @NonNull ConstraintLayout main,
      @NonNull LinearLayout lnAds, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.layoutMessage = layoutMessage;
    this.main = main;
    this.lnAds = lnAds;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDesignImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent without attaching lets the root take layout params from that parent.
   * addView then attaches it only on request, which needs a non-null parent.
   */
  @NonNull
  public static ActivityMyDesignImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_design_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a ConstraintLayout fails at the cast with ClassCastException before lnAds
   * is looked up. Each break leaves id holding the id that was just searched. For example, a
   * layout with every view except recyclerView exits after that lookup, so the message reports
   * recyclerView rather than an earlier or later id.
   */
  @NonNull
  public static ActivityMyDesignImageBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.layout_message;
      LinearLayout layoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessage == null) {
        break missingId;
      }

      // No lookup is needed here, because main is taken from the root's own reference rather than
      // from a child search.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.lnAds;
      LinearLayout lnAds = ViewBindings.findChildViewById(rootView, id);
      if (lnAds == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ActivityMyDesignImageBinding((ConstraintLayout) rootView, layoutMessage, main,
          lnAds, progressBar, recyclerView, tvMessage);
    }
    // Only a break reaches this point; a successful bind returns from inside the block. The
    // resource name gives a readable id for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
