/*
 * Binds the item_template_main layout: a ConstraintLayout root with a RecyclerView and two
 * TextViews. The inflate overloads inflate the layout and then call bind. bind finds the three ids
 * in a fixed order and either returns a binding with all fields set or throws, naming the first id
 * it could not find.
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

public final class ItemTemplateMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found under the tv_name_template id.
   */
  @NonNull
  public final TextView templateNameText;

  /**
   * Found under the tv_see_all id.
   */
  @NonNull
  public final TextView seeAllText;

  public ItemTemplateMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView templateNameText,
      @NonNull TextView seeAllText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.templateNameText = templateNameText;
    this.seeAllText = seeAllText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only, and the optional addView that follows does the
    // attaching. A null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_template_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The checks run rc_item_template, tv_name_template, tv_see_all, and the first miss stops the
    // block. For example, with the RecyclerView present but both TextViews absent, the message
    // names tv_name_template.
    missingId: {
      id = R.id.rc_item_template;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_name_template;
      TextView templateNameText = ViewBindings.findChildViewById(rootView, id);
      if (templateNameText == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      TextView seeAllText = ViewBindings.findChildViewById(rootView, id);
      if (seeAllText == null) {
        break missingId;
      }

      // This is reached only when all three lookups returned views. The root cast throws unless
      // the root is a ConstraintLayout.
      return new ItemTemplateMainBinding((ConstraintLayout) rootView, recyclerView,
          templateNameText, seeAllText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
