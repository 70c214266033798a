/*
 * Lists font names, each drawn in its own typeface, and highlights one selected index with a
 * button background and white text. Names and typefaces are two parallel lists that the caller
 * sets. A tap goes from the view holder through ItemClickListener to selectPosition, which stores
 * the index, redraws the list and reports the typeface. selectName, selectTypeface and
 * setSelectedPosition move the highlight from outside without calling the listener.
 */
package editor.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbenix.esport.gaming.logo.maker.R;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.LayoutFontItemBinding;

import androidx.core.content.ContextCompat;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {
    private FontSelectListener listener;

    /**
     * Read by the same index as names, so it must hold at least as many entries as names for every
     * bound row.
     */
    private List<Typeface> typefaces = new ArrayList<>();
    private List<String> names = new ArrayList<>();
    /**
     * -1 means that no row is highlighted.
     */
    private int selectedPosition = -1;

    @Override
    public int getItemCount() {
        return names.size();
    }

    public List<String> getNames() {
        return names;
    }

    public List<Typeface> getTypefaces() {
        return typefaces;
    }

    /**
     * A tap during a pending update arrives as NO_POSITION (-1); the highlight is then cleared and
     * the listener is not called.
     */
    private void selectPosition(View view, int position) {
        selectedPosition = position;
        notifyDataSetChanged();
        if (selectedPosition != -1 && listener != null) {
            listener.onFontSelected(typefaces.get(position), selectedPosition);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull FontViewHolder holder, int position) {
        holder.binding.tvText.setTypeface(typefaces.get(position));
        if (selectedPosition == position) {
            holder.binding.tvText.setBackgroundResource(R.drawable.btn_try_again);
            holder.binding.tvText.setTextColor(Color.WHITE);
        } else {
            holder.binding.tvText.setBackgroundColor(Color.TRANSPARENT);
            holder.binding.tvText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.title_color_black));
        }
        // The click callback is attached again on every bind; because the holder is a static
        // class, this is how it reaches the adapter.
        holder.setClickListener(this::selectPosition);
    }

    @Override
    @NonNull
    public FontViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutFontItemBinding binding = LayoutFontItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FontViewHolder(binding);
    }

    public static class FontViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final LayoutFontItemBinding binding;
        private ItemClickListener clickListener;

        public FontViewHolder(LayoutFontItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        public void setClickListener(ItemClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) clickListener.onItemClick(v, getAdapterPosition());
        }

    }

    public void setListener(FontSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the given list object itself, so later changes the caller makes to that list show up
     * here.
     */
    public void setNames(List<String> names) {
        this.names = names;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void selectTypeface(Typeface typeface) {
        selectedPosition = typefaces.indexOf(typeface);
        notifyDataSetChanged();
    }

    /**
     * Only the old and new rows are rebound. For example, moving from index 2 to a name found at 5
     * refreshes rows 2 and 5; a name that is not found gives -1, so only row 2 is refreshed and no
     * row stays highlighted.
     */
    public void selectName(String fontName) {
        int previousPosition = selectedPosition;
        selectedPosition = names.indexOf(fontName);
        if (selectedPosition != previousPosition) {
            if (previousPosition != -1) {
                notifyItemChanged(previousPosition);
            }
            if (selectedPosition != -1) {
                notifyItemChanged(selectedPosition);
            }
        }
    }

    public void setTypefaces(List<Typeface> typefaces) {
        this.typefaces = typefaces;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface FontSelectListener {
        void onFontSelected(Typeface typeface, int selectedPosition);
    }
}
