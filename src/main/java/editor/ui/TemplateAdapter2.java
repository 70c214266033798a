/*
 * Shows logo template previews and highlights the chosen one with the accent color. A tap records
 * the new selectedPosition, tells the listener, then rebinds only the new and the previous rows so
 * just those two backgrounds change. setTemplates copies the list without notifying, and the
 * listener has to be set before the first tap because it is called without a null check.
 */
package editor.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbenix.esport.gaming.logo.maker.R;
import com.lanbenix.sportgaminglogomaker.model.LogoTemplate;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

import app.databinding2.ItemTemplatePreviewBinding;

public class TemplateAdapter2 extends RecyclerView.Adapter<TemplateAdapter2.TemplateViewHolder> {

    private TemplateSelectListener listener;

    private List<LogoTemplate> templates = new ArrayList<>();

    /**
     * -1 means nothing is highlighted yet.
     */
    private int selectedPosition = -1;

    @NonNull
    @Override
    public TemplateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTemplatePreviewBinding binding =
                ItemTemplatePreviewBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                );
        return new TemplateViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TemplateViewHolder holder, int position) {
        holder.binding.imageView.setImageBitmap(templates.get(position).preview);
        if (selectedPosition == position) {
            holder.binding.contentLayout.setBackgroundColor(
                    ContextCompat.getColor(holder.itemView.getContext(), R.color.colorAccent)
            );
        } else {
            // Resetting to transparent clears highlights left on recycled holders.
            holder.binding.contentLayout.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public int getItemCount() {
        return templates.size();
    }

    public void setTemplates(List<LogoTemplate> templates) {
        this.templates.clear();
        this.templates.addAll(templates);
    }

    public void setListener(TemplateSelectListener listener) {
        this.listener = listener;
    }

    public interface TemplateSelectListener {
        void onTemplateSelected(LogoTemplate template);
    }

    public class TemplateViewHolder extends RecyclerView.ViewHolder {
        private final ItemTemplatePreviewBinding binding;

        public TemplateViewHolder(ItemTemplatePreviewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The old index is saved first so its row can be redrawn without the highlight.
            int oldPosition = selectedPosition;
            selectedPosition = position;
            listener.onTemplateSelected(templates.get(selectedPosition));
            notifyItemChanged(selectedPosition);
            // With no earlier selection there is no old row to refresh; tapping the selected row
            // again just redraws it twice.
            if (oldPosition != -1) {
                notifyItemChanged(oldPosition);
            }
        }
    }
}
