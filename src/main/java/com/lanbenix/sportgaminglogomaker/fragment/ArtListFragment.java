/*
 * Shows a three-column grid of Art items for one category, getting the list from the hosting
 * activity through ArtListListener. The adapter is built in onCreate, and loadArts fills it once:
 * either while the view is created, if the page is already user-visible, or later from
 * setUserVisibleHint after the fragment is resumed. Clicks on locked items remember the item in
 * selectedArt and start PurchaseProActivity. The result callback then checks isProUnlocked() again
 * and reports back to the host through one of two branches. Thumbnails are loaded with Glide,
 * either from a local file or from the app's assets.
 */
package com.lanbenix.sportgaminglogomaker.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lanbenix.esport.gaming.logo.maker.R;
import com.lanbenix.sportgaminglogomaker.base.BaseBilling2Activity;
import com.lanbenix.sportgaminglogomaker.model.Art;
import com.lanbenix.sportgaminglogomaker.purchase.PurchaseProActivity;
import com.lanbenix.sportgaminglogomaker.utils.GridSpanUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.List;

import com.bumptech.glide.request.target.Target;

import androidx.core.content.ContextCompat;

import app.assetpack.ResourceAssetPackUtils;
import editor.ui.ArtAdapter;

import app.databinding2.ArtGalleryBinding;

public class ArtListFragment extends Fragment implements ArtAdapter.ArtListener {
    public interface ArtListListener {
        public void onArtUnlocked(Art art);
        public List<Art> getArtsForCategory(String category);
        public void onProUnlocked();
        public void openPurchaseScreen(Art art);
    }

    public ArtGalleryBinding binding;
    public ArtAdapter adapter;
    public String category;

    /**
     * Assigned only when the host context implements ArtListListener, and cleared in onDetach, so
     * it is null outside that window.
     */
    public ArtListListener listener;

    /**
     * Set by loadArts so that setUserVisibleHint does not load the same category twice.
     */
    public boolean loaded;

    /**
     * Holds the item that opened the purchase screen, so the result callback knows which art to
     * report.
     */
    public Art selectedArt;

    // Handles the return from the purchase screen
    public final ActivityResultLauncher<Intent> purchaseLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        // The result code and returned data are ignored, and the branch depends
                        // only on isProUnlocked() read again after returning. When it is true, the
                        // host hears onProUnlocked and the saved art goes through onArtClick
                        // again; otherwise the saved art is passed to onArtUnlocked.
                        if (isProUnlocked()) {
                            if (listener != null) {
                                listener.onProUnlocked();
                            }

                            if (selectedArt != null) {
                                onArtClick(selectedArt);
                            }
                        } else {
                            if (listener != null && selectedArt != null) {
                                listener.onArtUnlocked(selectedArt);
                            }
                        }
                    }
            );

    /**
     * The category is written both to the field and to the arguments Bundle. When the framework
     * recreates the fragment through the no-argument constructor, only the Bundle survives, and
     * onCreate reads the category back from it.
     */
    public static ArtListFragment newInstance(String category) {
        ArtListFragment fragment = new ArtListFragment();
        fragment.category = category;
        Bundle args = new Bundle();
        args.putString("category", category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLockedArtClick(Art art) {
        selectedArt = art;
        Intent intent = new Intent(getActivity(), PurchaseProActivity.class);
        purchaseLauncher.launch(intent);
    }

    @Override
    public void loadImage(String filename, ImageView imageView, ProgressBar progressBar) {
        Glide.with(imageView.getContext().getApplicationContext())
                .load(ResourceAssetPackUtils.isDataDataPath(filename) ? Uri.fromFile(new File(filename)) : Uri.parse("file:///android_asset/art/" + filename))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide still deliver the failure to the ImageView
                        // target; the spinner is hidden in both outcomes.
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(imageView);
    }

    @Override
    public void onArtClick(Art art) {
        // Every click, including the repeat fired after a successful purchase, is forwarded to the
        // host's openPurchaseScreen; this throws NullPointerException if no listener is attached.
        listener.openPurchaseScreen(art);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ArtListListener) {
            listener = (ArtListListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            category = getArguments().getString("category");
        }
        // The flag passed to the adapter is read only once here, so a later unlock does not reach
        // this adapter by itself.
        adapter = new ArtAdapter(!isProUnlocked());
        adapter.setListener(this);
        loaded = false;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Under the older pager visibility hints, a page that is already visible loads here.
        // Before the binding exists this touches only the adapter, so the order against inflation
        // does not matter.
        if (getUserVisibleHint()) {
            loadArts();
        }
        binding = ArtGalleryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        binding.rcArtGallery.setLayoutManager(layoutManager);
        // The grid gets three columns from both the layout manager span and GridSpanUtil.
        GridSpanUtil.setThreeColumnGrid(binding.rcArtGallery);
        binding.rcArtGallery.setAdapter(adapter);
        // The constant-first equals call keeps a null category from throwing. Only "shapes" and
        // "text" get the colorPrimary background.
        if ("shapes".equals(category) || "text".equals(category)) {
            binding.container.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.colorPrimary));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Requiring isResumed() leaves the first load to onCreateView, and the loaded flag blocks
        // repeats when the page becomes visible again.
        if (isVisibleToUser && isResumed() && !loaded) {
            loadArts();
        }
    }

    /**
     * Requires an attached listener. The adapter's contents are swapped and fully redrawn with
     * notifyDataSetChanged.
     */
    public final void loadArts() {
        List<Art> list = listener.getArtsForCategory(category);
        adapter.replaceArts(list);
        adapter.notifyDataSetChanged();
        loaded = true;
    }

    /**
     * The value comes straight from BaseBilling2Activity.F1().
     */
    private boolean isProUnlocked() {
        return BaseBilling2Activity.F1();
    }
}
