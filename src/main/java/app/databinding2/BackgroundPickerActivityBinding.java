/*
 * Binds the activity_background_picker screen layout: a ConstraintLayout root with an ads
 * container, a RecyclerView for backgrounds and a Toolbar. inflate builds the view tree and hands
 * its root to bind. bind resolves the three children in a fixed order and builds the binding only
 * when all of them exist; otherwise it throws, naming the first missing ID.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.esport.gaming.logo.maker.R;

public final class BackgroundPickerActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adsContainer;

  @NonNull
  public final RecyclerView backgroundList;

  @NonNull
  public final Toolbar toolbar;

  public BackgroundPickerActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adsContainer, @NonNull RecyclerView backgroundList,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.backgroundList = backgroundList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackgroundPickerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackgroundPickerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_background_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroundPickerActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lnAds;
      LinearLayout adsContainer = ViewBindings.findChildViewById(rootView, R.id.lnAds);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.recycleViewBg;
      RecyclerView backgroundList = ViewBindings.findChildViewById(rootView, R.id.recycleViewBg);
      if (backgroundList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type raises
      // ClassCastException here rather than the missing-ID error.
      return new BackgroundPickerActivityBinding((ConstraintLayout) rootView, adsContainer,
          backgroundList, toolbar);
    }
    // getResourceName turns the integer ID left in id into its package:type/name string, so the
    // message ends in id/recycleViewBg when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
