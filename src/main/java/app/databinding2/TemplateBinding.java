/*
 * Gives typed access to the template layout views: a ProgressBar, a TextView and a RecyclerView
 * under a ConstraintLayout root. inflate creates the view tree and calls bind, which finds each
 * child by id in field order. When a lookup returns null, bind stops at that id and throws a
 * NullPointerException carrying its resource name, so no half-filled binding is returned.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.esport.gaming.logo.maker.R;

/**
 * Binds template: the template rows of the templates tab, their loading indicator and the download-more label.
 */
public final class TemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDownloadMore;

  @NonNull
  public final RecyclerView templateList;

  /**
   * Assigns the fields without checks; bind is the entry point that ensures none of them is
   * missing.
   */
  public TemplateBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar, @NonNull TextView tvDownloadMore, @NonNull RecyclerView templateList) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvDownloadMore = tvDownloadMore;
    this.templateList = templateList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation and addView follows, so attachToParent true with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // progressBar is checked first, so a layout lacking all three children reports progressBar.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvDownloadMore;
      TextView tvDownloadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadMore == null) {
        break missingId;
      }

      id = R.id.templateList;
      // The typed lookup casts on assignment, so a view with this id that is not a RecyclerView
      // throws ClassCastException.
      RecyclerView templateList = ViewBindings.findChildViewById(rootView, id);
      if (templateList == null) {
        break missingId;
      }

      // Throws ClassCastException if the template layout's top view is not a ConstraintLayout.
      return new TemplateBinding((ConstraintLayout) rootView, progressBar, tvDownloadMore, templateList);
    }
    // id holds the id of the lookup that returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
