/*
 * Shows a fixed list of twelve aspect ratios as selectable items, with index 0 labelled by the
 * free string instead of its ratio text. Binding compares each position with selectedPosition and
 * passes the result to updateItemState, which animates a select indicator in or out by rewriting
 * one constraint of the item layout. A click stores the new position and reports it to the
 * listener, which has to be set before any click because it is called without a null check.
 */
package editor.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import app.databinding2.RatioItemBinding;

import com.lanbenix.esport.gaming.logo.maker.R;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

import callback.AspectRatioListener;

public class AspectRatioAdapter extends RecyclerView.Adapter<AspectRatioAdapter.RatioViewHolder> {

    /**
     * Filled only by populateRatios; an index here is the value reported to the listener and
     * accepted by getRatio.
     */
    private final List<AspectRatio> ratios = new ArrayList<>();

    /**
     * One ConstraintSet shared by every holder; each updateItemState call overwrites it with clone
     * before changing it.
     */
    private final ConstraintSet constraintSet = new ConstraintSet();

    private AspectRatioListener listener;

    /**
     * Starts at 0. A click sets it without notifying the adapter, so highlights change only when
     * rows are rebound.
     */
    private int selectedPosition;

    public AspectRatioAdapter() {
        populateRatios();
        selectedPosition = 0;
    }

    @Override
    public int getItemCount() {
        return ratios.size();
    }

    public AspectRatio getRatio(int position) {
        return ratios.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RatioViewHolder holder, int position) {
        AspectRatio aspectRatio = ratios.get(position);
        if (position == 0) {
            holder.binding.tvRatio.setText(R.string.free);
        } else {
            holder.binding.tvRatio.setText(aspectRatio.toString());
        }
        updateItemState(position == selectedPosition, holder);
    }

    @NonNull
    @Override
    public RatioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RatioItemBinding binding =
                RatioItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RatioViewHolder(binding);
    }

    public void setListener(AspectRatioListener listener) {
        this.listener = listener;
    }

    /**
     * Each call appends all twelve entries, so a second call would leave duplicates; the
     * constructor calls it once.
     */
    public final void populateRatios() {
        // The first entry is shown as the free ratio.
        ratios.add(new AspectRatio(0, 0));
        ratios.add(new AspectRatio(1, 1));
        ratios.add(new AspectRatio(4, 3));
        ratios.add(new AspectRatio(16, 9));

        ratios.add(new AspectRatio(3, 2));
        ratios.add(new AspectRatio(5, 4));
        ratios.add(new AspectRatio(7, 5));
        ratios.add(new AspectRatio(3, 4));

        ratios.add(new AspectRatio(9, 16));
        ratios.add(new AspectRatio(2, 3));
        ratios.add(new AspectRatio(4, 5));
        ratios.add(new AspectRatio(5, 7));
    }

    public final void updateItemState(boolean isSelected, RatioViewHolder holder) {
        // Cloning first copies the item's current constraints, so only the indicator's top edge
        // changes.
        constraintSet.clone(holder.binding.rootLayout);
        if (isSelected) {
            // Dropping the top link leaves the indicator placed by its other constraints from the
            // layout.
            constraintSet.clear(
                    holder.binding.imgSelect.getId(),
                    ConstraintSet.TOP
            );
            holder.binding.tvRatio.setTextColor(
                    ContextCompat.getColor(holder.itemView.getContext(), R.color.color_main)
            );
        } else {
            // Pinning the indicator's top to the parent's bottom places it just below the item's
            // bottom edge.
            constraintSet.connect(
                    holder.binding.imgSelect.getId(),
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
            );
            holder.binding.tvRatio.setTextColor(
                    ContextCompat.getColor(holder.itemView.getContext(),
                            R.color.title_color_black)
            );
        }
        androidx.transition.Transition transition = new androidx.transition.ChangeBounds();
        transition.setDuration(350);
        transition.setInterpolator(new AnticipateOvershootInterpolator(1f));
        // beginDelayedTransition must run before applyTo so the transition records the old bounds
        // and animates a 350 ms ChangeBounds to the new ones; in the other order the change would
        // jump.
        TransitionManager.beginDelayedTransition(holder.binding.rootLayout, transition);
        constraintSet.applyTo(holder.binding.rootLayout);
    }

    public class RatioViewHolder extends RecyclerView.ViewHolder {
        private final RatioItemBinding binding;

        public RatioViewHolder(RatioItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            // getAdapterPosition returns NO_POSITION (-1) while an item is being removed, and that
            // value is passed on unchanged.
            selectedPosition = getAdapterPosition();
            listener.onRatioSelected(selectedPosition);
        }
    }
}
