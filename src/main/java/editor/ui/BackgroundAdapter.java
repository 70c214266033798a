/*
 * Displays background thumbnails with Glide, puts a lock over items from index 6 onward while
 * premium is true, and sends taps to onBackgroundSelected or onLockedBackgroundClick. Items come
 * from replaceBackgrounds, which copies the list without notifying. setPremium refreshes all rows,
 * so the lock overlay and the click rule always use the same flag.
 */
package editor.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbenix.sportgaminglogomaker.model.Background;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.BackgroundItemBinding;

import app.assetpack.ResourceAssetPackUtils;

import com.bumptech.glide.Glide;

public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder> {

    private final List<Background> backgrounds = new ArrayList<>();
    private BackgroundListener listener;
    private Background selectedBackground;
    private boolean premium;

    public BackgroundAdapter(boolean premium) {
        this.premium = premium;
    }

    @Override
    public int getItemCount() {
        return backgrounds.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BackgroundViewHolder holder, int position) {
        Background background = backgrounds.get(position);
        String path = ResourceAssetPackUtils.isDataDataPath(background.getPath()) ? background.getPath() : "file:///android_asset/background/" + background.getPath();
        // The application context is given to Glide, so the load is tied to the application rather
        // than to the screen hosting the list.
        Glide.with(holder.itemView.getContext().getApplicationContext())
                .load(path)
                .into(holder.binding.imageView);
        // While locking is on, only the first 6 items are free
        if (premium) {
            if (position >= 6) {
                holder.binding.lockImage.setVisibility(View.VISIBLE);
            } else {
                holder.binding.lockImage.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.binding.lockImage.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    @NonNull
    public BackgroundViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BackgroundItemBinding binding = BackgroundItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BackgroundViewHolder(binding);
    }

    public void replaceBackgrounds(List<Background> backgrounds) {
        this.backgrounds.clear();
        this.backgrounds.addAll(backgrounds);
    }

    public void setListener(BackgroundListener listener) {
        this.listener = listener;
    }

    public class BackgroundViewHolder extends RecyclerView.ViewHolder {

        private final BackgroundItemBinding binding;


        public BackgroundViewHolder(BackgroundItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            if (listener == null) return;

            int position = getAdapterPosition();
            // Rejects NO_POSITION (-1) and any index past the current end of the list, which can
            // happen if the list was cleared before the tap was handled.
            if (position < 0 || position >= backgrounds.size()) return;

            selectedBackground = backgrounds.get(position);

            // Same cut-off as the lock overlay: with premium on, index 6 and above raise a locked
            // click and lower indices select the background.
            if (premium && position >= 6) {
                listener.onLockedBackgroundClick(selectedBackground);
            } else {
                listener.onBackgroundSelected(selectedBackground);
            }
        }
    }

    public interface BackgroundListener {
        void onBackgroundSelected(Background background);
        void onLockedBackgroundClick(Background background);
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
        notifyDataSetChanged();
    }
}
