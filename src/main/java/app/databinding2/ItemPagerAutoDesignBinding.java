/*
 * Gives typed access to a RelativeLayout tree with nine required children, among them a list, a
 * progress bar, and downloading and retry groups. inflate builds the tree from its layout resource
 * and passes it to bind, which looks each child up in declaration order and stops at the first one
 * absent. A complete lookup yields a holder whose final fields never change; an incomplete one
 * yields a NullPointerException naming the missing id, so no partly filled binding is ever
 * returned.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.esport.gaming.logo.maker.R;

public final class ItemPagerAutoDesignBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnRetryDownload;

  /**
   * Looked up by the id progress_bar_downloading, which does not match the field name, so search
   * the layout by that id when changing either one.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Looked up by the id rc_style_auto_design.
   */
  @NonNull
  public final RecyclerView rcStyleAutoDesign;

  @NonNull
  public final RelativeLayout rlDownloading;

  @NonNull
  public final RelativeLayout rlRetryDownload;

  @NonNull
  public final TextView tvDownloading;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNoNetwork;

  @NonNull
  public final TextView tvProgress;

  /**
   * Stores the references without checking them; the NonNull marks are only annotations, so bind
   * is the path that guarantees every field is a found view.
   */
  public ItemPagerAutoDesignBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnRetryDownload, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rcStyleAutoDesign, @NonNull RelativeLayout rlDownloading,
      @NonNull RelativeLayout rlRetryDownload, @NonNull TextView tvDownloading,
      @NonNull TextView tvMessage, @NonNull TextView tvNoNetwork, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.btnRetryDownload = btnRetryDownload;
    this.progressBar = progressBar;
    this.rcStyleAutoDesign = rcStyleAutoDesign;
    this.rlDownloading = rlDownloading;
    this.rlRetryDownload = rlRetryDownload;
    this.tvDownloading = tvDownloading;
    this.tvMessage = tvMessage;
    this.tvNoNetwork = tvNoNetwork;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagerAutoDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagerAutoDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only shapes the layout params; with it true the root is
    // added below, and a null parent then throws from addView.
    View root = inflater.inflate(R.layout.item_pager_auto_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagerAutoDesignBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view and reports its resource name.
    int id;
    // Lookups run in the constructor's parameter order and only the first failure is reported;
    // e.g. if both tvMessage and tv_progress are missing, the message names tvMessage, and after a
    // fix the next bind names tv_progress.
    missingId: {
      id = R.id.btnRetryDownload;
      Button btnRetryDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryDownload == null) {
        break missingId;
      }

      // Every lookup here requires the found view to match the declared type; a view of another
      // type under this id fails with ClassCastException, not with the missing-id message.
      id = R.id.progress_bar_downloading;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rc_style_auto_design;
      RecyclerView rcStyleAutoDesign = ViewBindings.findChildViewById(rootView, id);
      if (rcStyleAutoDesign == null) {
        break missingId;
      }

      id = R.id.rlDownloading;
      RelativeLayout rlDownloading = ViewBindings.findChildViewById(rootView, id);
      if (rlDownloading == null) {
        break missingId;
      }

      id = R.id.rlRetryDownload;
      RelativeLayout rlRetryDownload = ViewBindings.findChildViewById(rootView, id);
      if (rlRetryDownload == null) {
        break missingId;
      }

      id = R.id.tv_downloading;
      TextView tvDownloading = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloading == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_no_network;
      TextView tvNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNetwork == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; this cast runs only after all nine children were
      // found.
      return new ItemPagerAutoDesignBinding((RelativeLayout) rootView, btnRetryDownload, progressBar,
          rcStyleAutoDesign, rlDownloading, rlRetryDownload, tvDownloading, tvMessage, tvNoNetwork,
          tvProgress);
    }
    // id still holds the last id tried, which is the one that failed, so the message names that
    // view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
