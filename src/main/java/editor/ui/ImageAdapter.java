/*
 * Shows pickable images with Glide in the same item layout used for design files, titling each row
 * with the image's name. Every row also draws one shared preview bitmap into its transparent grid
 * view. Taps and long presses are forwarded to ImageActionListener with the Image at that
 * position. images starts null, so setImages must run before the adapter is queried, and like the
 * other setters it does not notify.
 */
package editor.ui;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbenix.sportgaminglogomaker.model.imageselect.Image;
import com.bumptech.glide.Glide;

import androidx.annotation.NonNull;

import java.util.List;

import app.databinding2.DesignFileItemBinding;

/**
 * Adapter for image choose.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    /**
     * Holds the caller's list itself, so removeItem removes from that same list.
     */
    private List<Image> images;

    private ImageActionListener listener;
    /**
     * Shared by all rows; while it is null, binding clears the grid image.
     */
    private Bitmap previewBitmap = null;

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DesignFileItemBinding binding =
                DesignFileItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                );
        return new ImageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        Image image = images.get(position);

        String name = image.name;

        DesignFileItemBinding binding = holder.binding;
        Glide.with(binding.getRoot().getContext().getApplicationContext())
                .load(image.path)
                .into(binding.designImage);
        binding.nameText.setText(name);
        // Set on every bind so recycled rows pick up the latest bitmap; a new bitmap reaches
        // visible rows only after they rebind.
        binding.transparentGridImage.setImageBitmap(previewBitmap);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public void removeItem(int position) {
        // The caller has to notify the adapter of the removal; an out-of-range index throws.
        images.remove(position);
    }

    public void setListener(ImageActionListener listener) {
        this.listener = listener;
    }

    public void setPreviewBitmap(Bitmap previewBitmap) {
        this.previewBitmap = previewBitmap;
    }

    public interface ImageActionListener {
        void onImageSelected(Image image);

        void onImageLongClicked(int position, Image image);
    }

    /**
     * ViewHolder for {@link ImageAdapter}.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {

        private final DesignFileItemBinding binding;

        public ImageViewHolder(DesignFileItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(this::onItemClick);
            this.binding.getRoot().setOnLongClickListener(this::onItemLongClick);
        }

        private void onItemClick(View view) {
            // The listener and the position are checked here, and the click is ignored when
            // either is not valid.
            int position = getAdapterPosition();
            if (listener == null || position == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onImageSelected(images.get(position));
        }

        private boolean onItemLongClick(View view) {
            int position = getAdapterPosition();
            // The event is consumed below whether or not the listener is called.
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onImageLongClicked(
                        position,
                        images.get(position)
                );
            }
            // Returning true stops a click from also firing after the long press.
            return true;
        }
    }
}
