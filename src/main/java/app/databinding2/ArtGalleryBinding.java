/*
 * Binds a LinearLayout root that holds one required RecyclerView: inflate builds the tree and
 * hands it to bind, which checks the list is present and otherwise throws with its resource name.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.esport.gaming.logo.maker.R;

public final class ArtGalleryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root by cast rather than
   * by lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView rcArtGallery;

  public ArtGalleryBinding(@NonNull LinearLayout rootView_, @NonNull LinearLayout container,
      @NonNull RecyclerView rcArtGallery) {
    this.rootView = rootView_;
    this.container = container;
    this.rcArtGallery = rcArtGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the tree is attached below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_art_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtGalleryBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // findChildViewById searches below the root, not the root itself, so the container is cast
      // from it; a root of another type throws ClassCastException before any lookup.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rcArtGallery;
      RecyclerView rcArtGallery = ViewBindings.findChildViewById(rootView, id);
      if (rcArtGallery == null) {
        break missingId;
      }

      return new ArtGalleryBinding((LinearLayout) rootView, container, rcArtGallery);
    }
    // Reached only through the break, when id holds rcArtGallery, the single lookup;
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
