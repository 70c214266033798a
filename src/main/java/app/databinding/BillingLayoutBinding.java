/*
 * Wraps one inflated billing layout and gives typed, direct access to its views, so callers avoid
 * repeated lookups. Callers either call inflate, which builds the view tree from the layout
 * resource and hands it to bind, or call bind on a tree they already have. bind resolves the views
 * by ID in a fixed order and stops at the first required one that is absent. Otherwise it passes
 * all results to the constructor. The resulting object only holds references, keeps no other state
 * and does not change the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.billing.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Implements ViewBinding so generic code can reach the top view through getRoot without knowing
 * the concrete set of fields.
 */
public final class BillingLayoutBinding implements ViewBinding {
  /**
   * The view that bind was given; for either inflate method this is the top view of the inflated
   * layout, whether or not it was added to a parent.
   */
  @NonNull
  public final View rootView;

  /**
   * Nullable because bind looks it up without a null check, so it is null whenever the tree has no
   * view with this ID. The same holds for barrierPrices, guidePrices, scrollMain and scrollAlt,
   * and callers must check these before use.
   */
  @Nullable
  public final AppCompatImageView imageBack;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final AppCompatButton buttonAction;

  @NonNull
  public final ConstraintLayout layoutPlans;

  @NonNull
  public final ShimmerFrameLayout shimmerLoading;

  @Nullable
  public final Barrier barrierPrices;

  @Nullable
  public final Guideline guidePrices;

  @NonNull
  public final ImageView imageBanner;

  @NonNull
  public final LinearLayout layoutFeatures;

  /**
   * Not a view but a nested binding built from the view with this ID, so the included layout's
   * children are reached through this object rather than through fields of this class.
   */
  @NonNull
  public final IncludeSubscribeBinding includeSubscribe;

  @NonNull
  public final ConstraintLayout layoutPrimary;

  @NonNull
  public final AppCompatRadioButton radioMonthly;

  @NonNull
  public final AppCompatRadioButton radioYearly;

  @NonNull
  public final ConstraintLayout layoutMonthly;

  @NonNull
  public final ConstraintLayout layoutYearly;

  @NonNull
  public final RecyclerView listFeatures;

  @Nullable
  public final ScrollView scrollMain;

  @Nullable
  public final ScrollView scrollAlt;

  @NonNull
  public final SwitchCompat switchRenew;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textDiscount;

  @NonNull
  public final TextView textFooter;

  @NonNull
  public final AppCompatTextView labelPrimary;

  @NonNull
  public final AppCompatTextView labelSecondary;

  @NonNull
  public final AppCompatTextView labelFeature1;

  @NonNull
  public final AppCompatTextView labelFeature2;

  @NonNull
  public final AppCompatTextView labelFeature3;

  @NonNull
  public final AppCompatTextView labelFeature4;

  @NonNull
  public final AppCompatTextView labelFeature5;

  @NonNull
  public final TextView textTerms;

  @NonNull
  public final TextView textPrivacy;

  @NonNull
  public final TextView textRestore;

  @NonNull
  public final View dividerBottom;

  /**
   * Only stores the references; the non-null checks on required views happen in bind, so code that
   * calls this directly must supply non-null values for them itself.
   */
  public BillingLayoutBinding(@NonNull View rootView,
      @Nullable AppCompatImageView imageBack, @NonNull AppCompatImageView imageClose,
      @NonNull AppCompatButton buttonAction, @NonNull ConstraintLayout layoutPlans,
      @NonNull ShimmerFrameLayout shimmerLoading, @Nullable Barrier barrierPrices,
      @Nullable Guideline guidePrices, @NonNull ImageView imageBanner,
      @NonNull LinearLayout layoutFeatures, @NonNull IncludeSubscribeBinding includeSubscribe,
      @NonNull ConstraintLayout layoutPrimary, @NonNull AppCompatRadioButton radioMonthly,
      @NonNull AppCompatRadioButton radioYearly, @NonNull ConstraintLayout layoutMonthly,
      @NonNull ConstraintLayout layoutYearly, @NonNull RecyclerView listFeatures,
      @Nullable ScrollView scrollMain, @Nullable ScrollView scrollAlt,
      @NonNull SwitchCompat switchRenew, @NonNull TextView textTitle,
      @NonNull TextView textSubtitle, @NonNull TextView textPrice, @NonNull TextView textDiscount,
      @NonNull TextView textFooter, @NonNull AppCompatTextView labelPrimary,
      @NonNull AppCompatTextView labelSecondary, @NonNull AppCompatTextView labelFeature1,
      @NonNull AppCompatTextView labelFeature2, @NonNull AppCompatTextView labelFeature3,
      @NonNull AppCompatTextView labelFeature4, @NonNull AppCompatTextView labelFeature5,
      @NonNull TextView textTerms, @NonNull TextView textPrivacy, @NonNull TextView textRestore,
      @NonNull View dividerBottom) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.imageClose = imageClose;
    this.buttonAction = buttonAction;
    this.layoutPlans = layoutPlans;
    this.shimmerLoading = shimmerLoading;
    this.barrierPrices = barrierPrices;
    this.guidePrices = guidePrices;
    this.imageBanner = imageBanner;
    this.layoutFeatures = layoutFeatures;
    this.includeSubscribe = includeSubscribe;
    this.layoutPrimary = layoutPrimary;
    this.radioMonthly = radioMonthly;
    this.radioYearly = radioYearly;
    this.layoutMonthly = layoutMonthly;
    this.layoutYearly = layoutYearly;
    this.listFeatures = listFeatures;
    this.scrollMain = scrollMain;
    this.scrollAlt = scrollAlt;
    this.switchRenew = switchRenew;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.textPrice = textPrice;
    this.textDiscount = textDiscount;
    this.textFooter = textFooter;
    this.labelPrimary = labelPrimary;
    this.labelSecondary = labelSecondary;
    this.labelFeature1 = labelFeature1;
    this.labelFeature2 = labelFeature2;
    this.labelFeature3 = labelFeature3;
    this.labelFeature4 = labelFeature4;
    this.labelFeature5 = labelFeature5;
    this.textTerms = textTerms;
    this.textPrivacy = textPrivacy;
    this.textRestore = textRestore;
    this.dividerBottom = dividerBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent, so the view is not attached and the inflater has no
   * parent from which to derive layout parameters.
   */
  @NonNull
  public static BillingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot forced to false and, if requested, adds the view to the parent
   * afterwards. This way the binding is always built from the layout's own top view rather than
   * from the parent, which the inflater returns when it attaches.
   */
  @NonNull
  public static BillingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing parent even when not attaching lets the inflater create layout parameters of the
    // parent's type for the new top view.
    View root = inflater.inflate(R.layout.billing_layout, parent, false);
    // parent must be non-null when attachToRoot is true; with a null parent the addView call ends
    // in a NullPointerException.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each view by its ID and returns a binding, or throws NullPointerException naming the
   * first required ID that is not found. Required lookups are checked in the order written, so if
   * both textTitle and textPrice were absent, the message would name textTitle.
   */
  @NonNull
  public static BillingLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the required lookup in progress; it is set before each such lookup so that,
    // after a break, it still names the view that was missing.
    int id;
    // Leaving this block early is the only way to reach the error path below; the success path
    // returns from inside it.
    missingId: {
      // Optional view: its ID goes straight into the call and id is not updated, because a null
      // result is allowed here and never leads to the error path.
      AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, R.id.imageBack);
      id = R.id.imageClose;
      AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.buttonAction;
      AppCompatButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.layoutPlans;
      ConstraintLayout layoutPlans = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlans == null) {
        break missingId;
      }

      id = R.id.shimmerLoading;
      ShimmerFrameLayout shimmerLoading = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoading == null) {
        break missingId;
      }

      // Barrier and Guideline are optional as well, so a tree without them still binds, leaving
      // these fields null.
      Barrier barrierPrices = ViewBindings.findChildViewById(rootView, R.id.barrierPrices);

      Guideline guidePrices = ViewBindings.findChildViewById(rootView, R.id.guidePrices);

      id = R.id.imageBanner;
      ImageView imageBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageBanner == null) {
        break missingId;
      }

      id = R.id.layoutFeatures;
      LinearLayout layoutFeatures = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeatures == null) {
        break missingId;
      }

      id = R.id.includeSubscribe;
      // Looked up as a plain View because only its presence is checked here; its typed children
      // come from the nested bind call below.
      View includeSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (includeSubscribe == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives an existing view.
      IncludeSubscribeBinding binding_includeSubscribe = IncludeSubscribeBinding.bind(includeSubscribe);

      id = R.id.layoutPrimary;
      ConstraintLayout layoutPrimary = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrimary == null) {
        break missingId;
      }

      id = R.id.radioMonthly;
      AppCompatRadioButton radioMonthly = ViewBindings.findChildViewById(rootView, id);
      if (radioMonthly == null) {
        break missingId;
      }

      id = R.id.radioYearly;
      AppCompatRadioButton radioYearly = ViewBindings.findChildViewById(rootView, id);
      if (radioYearly == null) {
        break missingId;
      }

      id = R.id.layoutMonthly;
      ConstraintLayout layoutMonthly = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonthly == null) {
        break missingId;
      }

      id = R.id.layoutYearly;
      ConstraintLayout layoutYearly = ViewBindings.findChildViewById(rootView, id);
      if (layoutYearly == null) {
        break missingId;
      }

      id = R.id.listFeatures;
      RecyclerView listFeatures = ViewBindings.findChildViewById(rootView, id);
      if (listFeatures == null) {
        break missingId;
      }

      // Both scroll views are optional, unlike the other containers, so their lookups skip the id
      // update and the null check.
      ScrollView scrollMain = ViewBindings.findChildViewById(rootView, R.id.scrollMain);

      ScrollView scrollAlt = ViewBindings.findChildViewById(rootView, R.id.scrollAlt);

      id = R.id.switchRenew;
      SwitchCompat switchRenew = ViewBindings.findChildViewById(rootView, id);
      if (switchRenew == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textSubtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textDiscount;
      TextView textDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textDiscount == null) {
        break missingId;
      }

      id = R.id.textFooter;
      TextView textFooter = ViewBindings.findChildViewById(rootView, id);
      if (textFooter == null) {
        break missingId;
      }

      id = R.id.labelPrimary;
      AppCompatTextView labelPrimary = ViewBindings.findChildViewById(rootView, id);
      if (labelPrimary == null) {
        break missingId;
      }

      id = R.id.labelSecondary;
      AppCompatTextView labelSecondary = ViewBindings.findChildViewById(rootView, id);
      if (labelSecondary == null) {
        break missingId;
      }

      id = R.id.labelFeature1;
      AppCompatTextView labelFeature1 = ViewBindings.findChildViewById(rootView, id);
      if (labelFeature1 == null) {
        break missingId;
      }

      id = R.id.labelFeature2;
      AppCompatTextView labelFeature2 = ViewBindings.findChildViewById(rootView, id);
      if (labelFeature2 == null) {
        break missingId;
      }

      id = R.id.labelFeature3;
      AppCompatTextView labelFeature3 = ViewBindings.findChildViewById(rootView, id);
      if (labelFeature3 == null) {
        break missingId;
      }

      id = R.id.labelFeature4;
      AppCompatTextView labelFeature4 = ViewBindings.findChildViewById(rootView, id);
      if (labelFeature4 == null) {
        break missingId;
      }

      id = R.id.labelFeature5;
      AppCompatTextView labelFeature5 = ViewBindings.findChildViewById(rootView, id);
      if (labelFeature5 == null) {
        break missingId;
      }

      id = R.id.textTerms;
      TextView textTerms = ViewBindings.findChildViewById(rootView, id);
      if (textTerms == null) {
        break missingId;
      }

      id = R.id.textPrivacy;
      TextView textPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (textPrivacy == null) {
        break missingId;
      }

      id = R.id.textRestore;
      TextView textRestore = ViewBindings.findChildViewById(rootView, id);
      if (textRestore == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded; the optional views are passed exactly
      // as found, possibly null.
      return new BillingLayoutBinding(rootView, imageBack, imageClose, buttonAction,
          layoutPlans, shimmerLoading, barrierPrices, guidePrices, imageBanner, layoutFeatures,
          binding_includeSubscribe, layoutPrimary, radioMonthly, radioYearly, layoutMonthly,
          layoutYearly, listFeatures, scrollMain, scrollAlt, switchRenew, textTitle, textSubtitle,
          textPrice, textDiscount, textFooter, labelPrimary, labelSecondary, labelFeature1,
          labelFeature2, labelFeature3, labelFeature4, labelFeature5, textTerms, textPrivacy,
          textRestore, dividerBottom);
    }
    // Turns the numeric ID left in id into its full resource name for the message. For example, if
    // dividerBottom were the one absent, the error would carry that entry's name instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
