/*
 * Shows a grid of art items whose images are loaded through the listener, marks items from index 6
 * onward with a lock icon while the premium flag is on, and sends each tap to either onArtClick or
 * onLockedArtClick. Items are set with replaceArts. A listener must be set before the first bind.
 * setPremium redraws every row so that the lock icons follow the flag.
 */
package editor.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbenix.sportgaminglogomaker.model.Art;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.ItemArtBinding;

public class ArtAdapter extends RecyclerView.Adapter<ArtAdapter.ArtViewHolder> {

    private final List<Art> arts = new ArrayList<>();
    private ArtListener listener;
    private boolean premium;
    private Art selectedArt;

    public ArtAdapter(boolean premium) {
        this.premium = premium;
    }

    @Override
    public int getItemCount() {
        return arts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ArtViewHolder holder, int position) {
        // Image loading is handed to the listener, which gets the item path together with this
        // row's image view and progress bar, so the listener must already be set when rows are
        // bound.
        listener.loadImage(arts.get(position).getPath(), holder.binding.imageView, holder.binding.progressBar);

        // While locking is on, only the first 6 items are free
        if (premium) {
            if (position >= 6) {
                holder.binding.imgLock.setVisibility(View.VISIBLE);
            } else {
                holder.binding.imgLock.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.binding.imgLock.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    @NonNull
    public ArtViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemArtBinding binding = ItemArtBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ArtViewHolder(binding);
    }

    /**
     * Copies the given items into the adapter's own list but does not notify, so the caller has to
     * trigger a redraw afterwards.
     */
    public void replaceArts(List<Art> arts) {
        this.arts.clear();
        this.arts.addAll(arts);
    }

    public void setListener(ArtListener listener) {
        this.listener = listener;
    }

    public interface ArtListener {
        void loadImage(String uri, ImageView imageView, ProgressBar progressBar);
        void onArtClick(Art art);
        void onLockedArtClick(Art art);
    }

    public class ArtViewHolder extends RecyclerView.ViewHolder {
        private final ItemArtBinding binding;

        public ArtViewHolder(ItemArtBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) return;
            selectedArt = arts.get(adapterPosition);

            // Uses the same index-6 cut-off as the lock icon, so with premium on, position 5 opens
            // the art and position 6 reports a locked click; the tapped item is stored in
            // selectedArt in both cases.
            if (premium && adapterPosition >= 6) {
                if (listener != null) listener.onLockedArtClick(selectedArt);
            } else {
                if (listener != null) listener.onArtClick(selectedArt);
            }
        }
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
        notifyDataSetChanged();
    }
}
