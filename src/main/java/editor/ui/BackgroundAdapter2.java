/*
 * Shows background thumbnails and turns taps into either a normal or a locked selection.
 * hasHeader, fixed at construction, picks one layout for every row: texture items when true,
 * background items otherwise. Each bind loads the image with Glide and shows a lock icon from
 * index 6 on while lockPremium is set, and onItemSelected applies the same index test so the
 * callback matches the icon the user saw. setBackgrounds copies the given list but does not
 * notify, so the caller has to refresh the view.
 */
package editor.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbenix.sportgaminglogomaker.model.Background;
import com.bumptech.glide.Glide;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.BackgroundItemBinding;
import app.databinding2.TextureItemBinding;

import app.assetpack.ResourceAssetPackUtils;

/**
 * RecyclerView adapter for background texture thumbnails.
 * Items from index 6 on are locked while the premium lock is on.
 */
public class BackgroundAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // View types returned by getItemViewType.
    private static final int FIRST_TYPE = 1;
    private static final int OTHER_TYPE = 0;

    private final List<Background> backgrounds = new ArrayList<>();
    /**
     * Chosen once; getItemViewType derives the same type for every position from it.
     */
    private final boolean hasHeader;
    private BackgroundAdapter2.BackgroundSelectListener listener;
    /**
     * Changed through setLockPremium, which redraws all rows.
     */
    private boolean lockPremium;

    public BackgroundAdapter2(boolean hasHeader, boolean lockPrime) {
        this.hasHeader = hasHeader;
        this.lockPremium = lockPrime;
    }

    @Override
    public int getItemViewType(int position) {
        // The position is ignored, so one adapter never mixes the two layouts.
        return hasHeader ? FIRST_TYPE : OTHER_TYPE;
    }

    @Override
    public int getItemCount() {
        return backgrounds.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
            int viewType) {
        if (viewType == FIRST_TYPE) {
            TextureItemBinding binding = TextureItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
            );
            return new FirstViewHolder(binding);
        }
        BackgroundItemBinding binding = BackgroundItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new BackgroundViewHolder(binding);
    }

    /**
     * Resolves the image source, starts the Glide load and sets the lock icon for one row; both
     * holder types call it with their own views.
     */
    public final void bindBackground(Context context, int position,
            ImageView imageView, ImageView lockImageView) {
        Background background = backgrounds.get(position);
        String bgPath;
        if (ResourceAssetPackUtils.isDataDataPath(background.getPath())) {
            bgPath = background.getPath();
        } else {
            bgPath = "file:///android_asset/texture/" + background.getPath();
        }

        // Using the application context ties the load to the app's lifetime instead of the hosting
        // activity.
        Glide.with(context.getApplicationContext())
                .load(bgPath)
                .into(imageView);

        // Show premium lock for indices >= 6 when feature is enabled.
        if (lockPremium) {
            // With the lock on, position 5 hides the icon and position 6 shows it; INVISIBLE keeps
            // the icon's layout space.
            if (position >= 6) {
                lockImageView.setVisibility(View.VISIBLE);
            } else {
                lockImageView.setVisibility(View.INVISIBLE);
            }
        } else {
            lockImageView.setVisibility(View.INVISIBLE);
        }
    }

    public void onItemSelected(int position) {
        // NO_POSITION arrives when a row is tapped while being removed or before layout settles; a
        // missing listener also ends the call.
        if (listener == null || position == RecyclerView.NO_POSITION) {
            return;
        }
        Background background = backgrounds.get(position);
        // Same test as bindBackground, so a row showing the lock goes to
        // onLockedBackgroundClicked.
        if (lockPremium && position >= 6) {
            listener.onLockedBackgroundClicked(background);
        } else {
            listener.onBackgroundSelected(background);
        }
    }

    public void setLockPremium(boolean lockPremium) {
        this.lockPremium = lockPremium;
        // Every row has to rebind because the lock state affects each index from 6 on.
        notifyDataSetChanged();
    }

    public void setBackgrounds(List<Background> backgrounds) {
        this.backgrounds.clear();
        this.backgrounds.addAll(backgrounds);
    }

    public void setListener(BackgroundSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on holder type to pass the matching image and lock views into bindBackground.
        if (holder instanceof FirstViewHolder) {
            TextureItemBinding binding = ((FirstViewHolder) holder).binding;
            bindBackground(binding.getRoot().getContext(), position, binding.imgTexture,
                    binding.imgLockTexture);
        } else if (holder instanceof BackgroundViewHolder) {
            BackgroundItemBinding binding = ((BackgroundViewHolder) holder).binding;
            bindBackground(binding.getRoot().getContext(), position, binding.imageView,
                    binding.lockImage);
        }
    }

    public interface BackgroundSelectListener {

        void onBackgroundSelected(Background background);

        void onLockedBackgroundClicked(Background background);
    }

    public class FirstViewHolder extends RecyclerView.ViewHolder {
        private final TextureItemBinding binding;

        public FirstViewHolder(TextureItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            onItemSelected(getAdapterPosition());
        }
    }

    public class BackgroundViewHolder extends RecyclerView.ViewHolder {
        private final BackgroundItemBinding binding;

        public BackgroundViewHolder(BackgroundItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            onItemSelected(getAdapterPosition());
        }
    }
}
