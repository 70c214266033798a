/*
 * Shows a row of colour swatches from a list of colour strings and reports the tapped string to
 * the listener. Each swatch is painted by applyColor during binding. replaceColors copies the list
 * without notifying the view.
 */
package editor.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.ColorCellBinding;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {

    private final List<String> colors = new ArrayList<>();

    private ColorListener listener;


    @Override
    public int getItemCount() {
        return colors.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ColorViewHolder holder, int position) {
        holder.applyColor();
    }

    @Override
    @NonNull
    public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ColorCellBinding binding = ColorCellBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ColorViewHolder(binding);
    }

    public void setListener(ColorListener listener) {
        this.listener = listener;
    }

    public void replaceColors(List<String> colors) {
        this.colors.clear();
        this.colors.addAll(colors);
    }

    public interface ColorListener {
        void onColorSelected(String color);
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        private final ColorCellBinding binding;

        public ColorViewHolder(ColorCellBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Only the swatch image responds to taps, not the rest of the cell.
            binding.colorImage.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            int position = getAdapterPosition();
            // NO_POSITION is skipped, so a tap during a pending layout update never indexes the
            // list with -1.
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onColorSelected(colors.get(position));
            }
        }

        private void applyColor() {
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for a string it cannot parse, so every entry must be in a
            // form it understands.
            binding.colorImage.setBackgroundColor(Color.parseColor(colors.get(getAdapterPosition())));
        }
    }
}
