/*
 * Binds item_pager_art, whose root is itself a RecyclerView with no child views to look up. bind
 * does no id lookups; it only checks for null and casts, so both fields refer to the same
 * RecyclerView.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanbenix.esport.gaming.logo.maker.R;

public final class ItemPagerArtBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView rootRecycler;

  public ItemPagerArtBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rootRecycler) {
    this.rootView = rootView;
    this.rootRecycler = rootRecycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagerArtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagerArtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached; attaching with attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_pager_art, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagerArtBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root gets its own
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the layout root is not a RecyclerView. rootRecycler
    // and rootView receive the same instance.
    RecyclerView rootRecycler = (RecyclerView) rootView;

    return new ItemPagerArtBinding((RecyclerView) rootView, rootRecycler);
  }
}
