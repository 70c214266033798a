/*
 * Binds a CardView root holding two images and two LottieAnimationView children. inflate builds
 * the tree from its layout resource and hands it to bind, which searches each child in order and
 * throws naming the first one absent. The root is stored twice, as rootView and as root, both
 * referring to the same card.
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

public final class SubTemplateItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imgBuy;

  @NonNull
  public final ImageView imgTemplate;

  @NonNull
  public final LottieAnimationView lottieGift;

  /**
   * Same object as rootView; bind fills it by casting the root, because the child search does not
   * look at the root itself.
   */
  @NonNull
  public final CardView root;

  /**
   * Declared as a LottieAnimationView, not a ProgressBar, and found by the id progress_bar; a
   * different view type under that id throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView progressBar;

  public SubTemplateItemBinding(@NonNull CardView rootView, @NonNull ImageView imgBuy,
      @NonNull ImageView imgTemplate, @NonNull LottieAnimationView lottieGift,
      @NonNull CardView root, @NonNull LottieAnimationView progressBar) {
    this.rootView = rootView;
    this.imgBuy = imgBuy;
    this.imgTemplate = imgTemplate;
    this.lottieGift = lottieGift;
    this.root = root;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubTemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; attachToParent true adds the root
    // below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sub_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubTemplateItemBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view and reports its resource name.
    int id;
    // id is updated before each search so a break leaves it on the failed one; e.g. a missing
    // lottieGift is reported while progress_bar is never searched.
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

      // The cast sits between lookups, so a root that is not a CardView throws ClassCastException
      // after three lookups succeed but before progress_bar is checked.
      CardView root = (CardView) rootView;

      id = R.id.progress_bar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new SubTemplateItemBinding((CardView) rootView, imgBuy, imgTemplate, lottieGift, root,
          progressBar);
    }
    // Reached only by a break from the block above; the message carries the resource name of the
    // failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
