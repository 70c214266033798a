/*
 * Shows the canvas layers as a RecyclerView list in reverse of the drawing order, so the topmost
 * sticker is the first row. setStickers fills the private layers list, and the inner adapter binds
 * a text row or a picture row for each entry. The row holders route taps, lock taps and handle
 * drags back to select, toggleLock and moveLayer, which report to the LayerListener. Reorders are
 * reversed again before they are reported, so the listener gets the bottom-first canvas order.
 */
package com.lanbenix.sportgaminglogomaker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.TextSticker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.databinding2.ItemLayerStickerBinding;
import app.databinding2.ItemLayerTextBinding;
import app.sticker.BitmapSticker;

/**
 * The layers of the canvas, topmost first: a text row (item_layer_text) or a picture row
 * (item_layer_sticker). A tap selects the layer, the lock icon locks it, dragging the handle moves
 * it up or down.
 */
public class LayerListView extends RecyclerView {

    /**
     * Callbacks to the owner of the canvas; each method receives the same Sticker objects that
     * were passed to setStickers.
     */
    public interface LayerListener {
        void onLayerSelected(Sticker sticker);

        void onLayerLockChanged(Sticker sticker);

        /** stickers is the new drawing order, bottom first. */
        void onLayersReordered(List<Sticker> stickers);
    }

    private static final int TYPE_STICKER = 0;
    private static final int TYPE_TEXT = 1;

    /**
     * Rows in display order, topmost first: index 0 is the last sticker in the list given to
     * setStickers.
     */
    private final List<Sticker> layers = new ArrayList<>();
    private final LayerAdapter adapter = new LayerAdapter();
    private final ItemTouchHelper touchHelper;
    private LayerListener listener;

    public LayerListView(Context context) {
        this(context, null);
    }

    public LayerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
        // Drag flags allow only up and down. Swipe flags are 0, so rows are not swiped and
        // onSwiped does nothing.
        touchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView rv, @NonNull ViewHolder from, @NonNull ViewHolder to) {
                // Called each time the dragged row passes another row, so moveLayer and the
                // reorder callback fire on every position change, not once when the drag ends.
                moveLayer(from.getBindingAdapterPosition(), to.getBindingAdapterPosition());
                return true;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // A long press does not start a drag; drags start only from a handle's ACTION_DOWN
                // in startDrag.
                return false;
            }

            @Override
            public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {
            }
        });
        touchHelper.attachToRecyclerView(this);
    }

    public void setListener(LayerListener listener) {
        this.listener = listener;
    }

    /** Shows the canvas stickers (bottom first), listed topmost first. */
    public void setStickers(List<Sticker> stickers) {
        layers.clear();
        layers.addAll(stickers);
        // Reverses only the internal copy; the caller's list keeps its bottom-first order.
        Collections.reverse(layers);
        adapter.notifyDataSetChanged();
    }

    /**
     * Swaps the two rows and reports the whole new order. Example: stickers A, B, C (bottom first)
     * show as C, B, A; moving row 0 to row 1 gives B, C, A, and the listener receives A, C, B.
     */
    public void moveLayer(int from, int to) {
        Collections.swap(layers, from, to);
        adapter.notifyItemMoved(from, to);
        if (listener != null) {
            // A copy is reversed, so the rows keep their topmost-first order.
            List<Sticker> order = new ArrayList<>(layers);
            Collections.reverse(order);
            listener.onLayersReordered(order);
        }
    }

    private void select(int position) {
        // NO_POSITION means the holder is not bound to a row, for example while it is being
        // removed, so the tap is ignored.
        if (listener != null && position != NO_POSITION) listener.onLayerSelected(layers.get(position));
    }

    private void toggleLock(int position) {
        if (position == NO_POSITION) return;
        Sticker sticker = layers.get(position);
        // The lock flag is flipped on the shared Sticker itself. The row is then rebound so that
        // its lock icon alpha follows the new state.
        sticker.setLocked(!sticker.isLocked());
        adapter.notifyItemChanged(position);
        if (listener != null) listener.onLayerLockChanged(sticker);
    }

    private class LayerAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return layers.get(position) instanceof TextSticker ? TYPE_TEXT : TYPE_STICKER;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_TEXT) {
                return new TextHolder(ItemLayerTextBinding.inflate(inflater, parent, false));
            }
            return new StickerHolder(ItemLayerStickerBinding.inflate(inflater, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Sticker sticker = layers.get(position);
            // The lock icon is fully opaque when locked and faded to 0.3 when unlocked.
            float alpha = sticker.isLocked() ? 1f : 0.3f;
            if (holder instanceof TextHolder) {
                TextHolder textHolder = (TextHolder) holder;
                textHolder.binding.tvLayerText.setText(((TextSticker) sticker).getText());
                textHolder.binding.imgLockText.setAlpha(alpha);
            } else {
                StickerHolder stickerHolder = (StickerHolder) holder;
                // A BitmapSticker row shows its bitmap; any other sticker shows its drawable.
                if (sticker instanceof BitmapSticker) {
                    stickerHolder.binding.imgViewLayer.setImageBitmap(((BitmapSticker) sticker).getBitmap());
                } else {
                    stickerHolder.binding.imgViewLayer.setImageDrawable(sticker.getDrawable());
                }
                stickerHolder.binding.imgLockSticker.setAlpha(alpha);
            }
        }

        @Override
        public int getItemCount() {
            return layers.size();
        }
    }

    private class TextHolder extends ViewHolder {
        final ItemLayerTextBinding binding;

        TextHolder(ItemLayerTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(v -> select(getBindingAdapterPosition()));
            binding.imgLockText.setOnClickListener(v -> toggleLock(getBindingAdapterPosition()));
            binding.imgHandleText.setOnTouchListener((v, e) -> startDrag(this, e));
        }
    }

    private class StickerHolder extends ViewHolder {
        final ItemLayerStickerBinding binding;

        StickerHolder(ItemLayerStickerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(v -> select(getBindingAdapterPosition()));
            binding.imgLockSticker.setOnClickListener(v -> toggleLock(getBindingAdapterPosition()));
            binding.imgHandleSticker.setOnTouchListener((v, e) -> startDrag(this, e));
        }
    }

    /**
     * Returning false leaves the touch event unconsumed, so the handle view's own touch handling
     * still runs.
     */
    private boolean startDrag(ViewHolder holder, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchHelper.startDrag(holder);
        }
        return false;
    }
}
