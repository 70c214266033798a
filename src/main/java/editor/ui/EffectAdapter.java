/*
 * Lists effect thumbnails and marks one selected effect with a check icon. selectedPosition holds
 * the marked index, with -1 meaning none; setEffects and setSelectedPosition change it without
 * notifying, while a tap updates it and rebinds every row so the old check disappears. Thumbnails
 * load through Glide from the app's data directory or from the assets effect folder.
 */
package editor.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbenix.esport.gaming.logo.maker.R;
import com.lanbenix.sportgaminglogomaker.model.Background;
import com.bumptech.glide.Glide;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.assetpack.ResourceAssetPackUtils;

public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.EffectViewHolder> {

    private List<Background> effects = new ArrayList<>();
    private EffectSelectListener listener;
    /**
     * -1 matches no row, so no check shows until something is selected.
     */
    private int selectedPosition = -1;

    @NonNull
    @Override
    public EffectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_effect, parent, false);
        return new EffectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EffectViewHolder holder, int position) {
        Background effect = effects.get(position);
        String path;
        if (ResourceAssetPackUtils.isDataDataPath(effect.getPath())) {
            path = effect.getPath();
        } else {
            path = "file:///android_asset/effect/" + effect.getPath();
        }
        Glide.with(holder.itemView.getContext().getApplicationContext())
                .load(path)
                .into(holder.thumbnail);
        if (position == selectedPosition) {
            holder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            // GONE is set on this branch because holders are recycled and may still show a check
            // from an earlier row.
            holder.checkIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return effects.size();
    }

    public void setEffects(List<Background> effects, int selectedPosition) {
        this.effects.clear();
        this.effects.addAll(effects);
        this.selectedPosition = selectedPosition;
    }

    public void setListener(EffectSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public class EffectViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public ImageView checkIcon;

        public EffectViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.imgEffect);
            checkIcon = itemView.findViewById(R.id.imgCheck);
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            int position = getAdapterPosition();
            // The bounds test also rejects NO_POSITION (-1) and taps that arrive after the list
            // shrank.
            if (listener == null || position < 0 || position >= effects.size()) {
                return;
            }
            listener.onEffectSelected(effects.get(position), position);
            // Shows the check at once; notifyDataSetChanged then rebinds all rows, clearing the
            // previous check.
            checkIcon.setVisibility(View.VISIBLE);
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    public interface EffectSelectListener {
        void onEffectSelected(Background effect, int position);
    }
}
