/*
 * Binds the fragment_template_gallery layout: a LinearLayout root with a buy button, a price text,
 * a RecyclerView and an inner layout_buy LinearLayout. inflate builds the tree, and bind resolves
 * the four children in order, throwing with the resource name of the first absent one. The root
 * field and rootView end up as the same LinearLayout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.esport.gaming.logo.maker.R;

public final class FragmentTemplateGalleryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnBuy;

  /**
   * Holds the view found by id layout_buy, not the root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvPrice;

  /**
   * The parameter order puts root before recyclerView, while the fields are declared the other way
   * round, so callers must follow the parameter order.
   */
  public FragmentTemplateGalleryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnBuy, @NonNull LinearLayout container,
      @NonNull LinearLayout root, @NonNull RecyclerView recyclerView, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.container = container;
    this.recyclerView = recyclerView;
    this.root = root;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplateGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplateGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind then requires
    // to be a LinearLayout.
    View root = inflater.inflate(R.layout.fragment_template_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplateGalleryBinding bind(@NonNull View rootView) {
    // On the first missing child view, fall through and report its resource name.
    int id;
    missingId: {
      id = R.id.btnBuy;
      AppCompatButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      // If layout_buy is absent, the message names layout_buy, not container.
      id = R.id.layout_buy;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only after btnBuy and layout_buy have been found.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new FragmentTemplateGalleryBinding((LinearLayout) rootView, btnBuy, container,
          root, recyclerView, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
