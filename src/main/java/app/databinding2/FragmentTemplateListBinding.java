/*
 * Binds the fragment_template_list layout, a ConstraintLayout root carrying a
 * CustomConstraintLayout action area, a RecyclerView and the TextView tvEditAndSave. inflate
 * builds the tree, and bind checks layout_action, recyclerView and tvEditAndSave in that order,
 * throwing with the resource name of the first missing id. The container field is the root itself.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.esport.gaming.logo.maker.R;
import com.lanbenix.sportgaminglogomaker.widget.CustomConstraintLayout;

public final class FragmentTemplateListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as CustomConstraintLayout, so the view with id layout_action must be of that class; a
   * view of another class with that id throws ClassCastException at the assignment in bind.
   */
  @NonNull
  public final CustomConstraintLayout layoutAction;

  /**
   * Same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEditAndSave;

  public FragmentTemplateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomConstraintLayout layoutAction, @NonNull ConstraintLayout container,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvEditAndSave) {
    this.rootView = rootView;
    this.layoutAction = layoutAction;
    this.container = container;
    this.recyclerView = recyclerView;
    this.tvEditAndSave = tvEditAndSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the inflated root, and the parent only shapes
    // its layout parameters.
    View root = inflater.inflate(R.layout.fragment_template_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplateListBinding bind(@NonNull View rootView) {
    // On the first missing child view, fall through and report its resource name.
    int id;
    missingId: {
      id = R.id.layout_action;
      CustomConstraintLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      // The cast comes after the first lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException only if layout_action was found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvEditAndSave;
      TextView tvEditAndSave = ViewBindings.findChildViewById(rootView, id);
      if (tvEditAndSave == null) {
        break missingId;
      }

      // Reached only once all three lookups have returned views.
      return new FragmentTemplateListBinding((ConstraintLayout) rootView, layoutAction, container,
          recyclerView, tvEditAndSave);
    }
    // id still holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
