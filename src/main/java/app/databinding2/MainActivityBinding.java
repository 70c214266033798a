/*
 * Binds a LinearLayout root that holds seven required children: a banner, bottom navigation,
 * content area, floating button, pager, title text and toolbar. inflate builds the tree from its
 * layout resource and passes it to bind, which searches for each child in turn and throws at the
 * first missing one. The resulting object keeps final references to that single tree, so callers
 * read views from fields and never look them up again.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanbenix.adsmodule.MyCollapsibleBannerView;
import com.lanbenix.esport.gaming.logo.maker.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyCollapsibleBannerView banner;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FloatingActionButton fabNew;

  @NonNull
  public final ViewPager2 pagerMain;

  /**
   * Found by an id taken from a library's R class rather than the app's own; the lookup succeeds
   * only if the inflated layout uses that same id value.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Assigns the references as given with no checks; bind is the path that ensures each one is a
   * found view.
   */
  public MainActivityBinding(@NonNull LinearLayout rootView_,
      @NonNull MyCollapsibleBannerView banner, @NonNull BottomNavigationView bottomNav,
      @NonNull ConstraintLayout content, @NonNull FloatingActionButton fabNew,
      @NonNull ViewPager2 pagerMain, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView_;
    this.banner = banner;
    this.bottomNav = bottomNav;
    this.content = content;
    this.fabNew = fabNew;
    this.pagerMain = pagerMain;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at inflation; attachment follows only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view and reports its resource name.
    int id;
    // The seven lookups stop at the first miss; e.g. with banner and toolbar both absent, only
    // banner is reported and toolbar is never searched.
    missingId: {
      id = R.id.banner;
      MyCollapsibleBannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bottomNav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fab_new;
      FloatingActionButton fabNew = ViewBindings.findChildViewById(rootView, id);
      if (fabNew == null) {
        break missingId;
      }

      id = R.id.pager_main;
      ViewPager2 pagerMain = ViewBindings.findChildViewById(rootView, id);
      if (pagerMain == null) {
        break missingId;
      }

      // Unlike the other ids this one comes from a library's R class, so renaming the view in the
      // layout will not change it; both must keep the same id.
      id = com.google.firebase.abt.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException only after
      // every child lookup has succeeded.
      return new MainActivityBinding((LinearLayout) rootView, banner, bottomNav, content, fabNew,
          pagerMain, title, toolbar);
    }
    // id holds the id whose lookup broke out of the block, and getResourceName yields its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
