/*
 * Connects the item_template_detail layout, rooted in a CardView, to fields for two images and two
 * Lottie animation views. inflate builds the tree and passes its root to bind. bind finds the
 * children and hands them to the constructor. main is the root cast to CardView, so it always
 * refers to the same object as rootView.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lanbenix.esport.gaming.logo.maker.R;

public final class ItemTemplateDetailBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imgBuy;

  @NonNull
  public final ImageView imgTemplate;

  @NonNull
  public final LottieAnimationView lottieGift;

  @NonNull
  public final CardView main;

  /**
   * progressBar is typed LottieAnimationView, so callers drive it through Lottie's animation view
   * rather than an android.widget.ProgressBar.
   */
  @NonNull
  public final LottieAnimationView progressBar;

  public ItemTemplateDetailBinding(@NonNull CardView rootView, @NonNull ImageView imgBuy,
      @NonNull ImageView imgTemplate, @NonNull LottieAnimationView lottieGift,
      @NonNull CardView main, @NonNull LottieAnimationView progressBar) {
    this.rootView = rootView;
    this.imgBuy = imgBuy;
    this.imgTemplate = imgTemplate;
    this.lottieGift = lottieGift;
    this.main = main;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with parent but attaching separately keeps the parent's layout params on the root.
   * addView is called only when attachToParent is true and then needs a non-null parent.
   */
  @NonNull
  public static ItemTemplateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_template_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups for imgBuy, img_template and lottieGift come before the root cast. A root that is
   * not a CardView therefore fails with ClassCastException only after those three are found. If
   * imgBuy is missing, the method throws at once, naming imgBuy, without trying the rest.
   */
  @NonNull
  public static ItemTemplateDetailBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imgBuy;
      ImageView imgBuy = ViewBindings.findChildViewById(rootView, id);
      if (imgBuy == null) {
        break missingId;
      }

      id = R.id.img_template;
      ImageView imgTemplate = ViewBindings.findChildViewById(rootView, id);
      if (imgTemplate == null) {
        break missingId;
      }

      id = R.id.lottieGift;
      LottieAnimationView lottieGift = ViewBindings.findChildViewById(rootView, id);
      if (lottieGift == null) {
        break missingId;
      }

      // main needs no search, since it is the root itself.
      CardView main = (CardView) rootView;

      id = R.id.progress_bar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ItemTemplateDetailBinding((CardView) rootView, imgBuy, imgTemplate, lottieGift,
          main, progressBar);
    }
    // Only a break gets here. The last id tried becomes the resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
