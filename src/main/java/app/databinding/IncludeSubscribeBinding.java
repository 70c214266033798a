/*
 * Binds a view that already holds a RecyclerView with id listChecks, and keeps that root and the
 * list. There is no inflate method, so the caller supplies the view. The root stays a plain View
 * with no cast, so any root type is accepted.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.billing.R;

public final class IncludeSubscribeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView listChecks;

  private IncludeSubscribeBinding(@NonNull View rootView, @NonNull RecyclerView listChecks) {
    this.rootView = rootView;
    this.listChecks = listChecks;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSubscribeBinding bind(@NonNull View rootView) {
    // The id is resolved to its resource name only on failure, so the exception can name the
    // absent view.
    int id = R.id.listChecks;
    RecyclerView listChecks = ViewBindings.findChildViewById(rootView, id);
    if (listChecks == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new IncludeSubscribeBinding(rootView, listChecks);
  }
}
