/*
 * Lists background shapes as white bitmaps drawn from each shape's path, and keeps one selected
 * index, which is shown by a check mark. A tap moves the selection, reports the shape and its
 * index to the listener, and redraws all rows. setSelectedPosition and replaceShapes set the index
 * from outside, and replaceShapes does so without a redraw.
 */
package editor.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbenix.esport.gaming.logo.maker.R;
import com.lanbenix.sportgaminglogomaker.model.BGShape;
import com.lanbenix.sportgaminglogomaker.utils.PathBitmapRenderer;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class BgShapeAdapter extends RecyclerView.Adapter<BgShapeAdapter.BgShapeViewHolder> {

    private final List<BGShape> shapes = new ArrayList<>();
    /**
     * Index of the row that shows the check mark; it starts at 0, so the first shape is marked
     * until another is chosen.
     */
    private int selectedPosition = 0;
    private BgShapeListener listener;

    @Override
    public int getItemCount() {
        return shapes.size();
    }


    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BgShapeViewHolder holder, int position) {
        if (selectedPosition == position) {
            holder.checkView.setVisibility(View.VISIBLE);
        } else {
            holder.checkView.setVisibility(View.INVISIBLE);
        }
        // A new bitmap is rendered on every bind, with 64 as the size argument and a white fill,
        // so scrolling renders each shape again instead of reusing an earlier bitmap.
        Bitmap bitmap = PathBitmapRenderer.renderPathToBitmap(shapes.get(position).getPath(), 64, Color.WHITE);
        holder.shapeView.setImageBitmap(bitmap);
    }

    @Override
    @NonNull
    public BgShapeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_item_bg_shape, parent, false);
        return new BgShapeViewHolder(view);
    }

    /**
     * Sets the list and the checked index together; nothing is notified, so the caller must
     * refresh the view afterwards.
     */
    public void replaceShapes(List<BGShape> shapes, int selectedPosition) {
        this.shapes.clear();
        this.shapes.addAll(shapes);
        this.selectedPosition = selectedPosition;
    }

    public void setListener(BgShapeListener bgShapeListener) {
        this.listener = bgShapeListener;
    }

    public class BgShapeViewHolder extends RecyclerView.ViewHolder {

        private ImageView shapeView, checkView;

        public BgShapeViewHolder(View itemView) {
            super(itemView);
            shapeView = itemView.findViewById(R.id.imgShape);
            checkView = itemView.findViewById(R.id.imgCheck);
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            // A click whose position is -1 (updates pending) is ignored and the current selection
            // is kept.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = position;
            if (listener != null && selectedPosition != -1) {
                listener.onShapeSelected(shapes.get(selectedPosition), selectedPosition);
            }
            // Every row is rebound so that the old check mark is hidden and the new one is shown.
            notifyDataSetChanged();
        }
    }

    public interface BgShapeListener {
        void onShapeSelected(BGShape shape, int position);
    }
}
