/*
 * Lists saved designs, treating each File as a directory whose name becomes the title and whose
 * preview.png is loaded as the thumbnail. Taps and long presses are checked against the list
 * bounds and forwarded to FileActionListener with the matching File. setFiles keeps the caller's
 * list object rather than copying it, so removeItem and the caller change the same list, and
 * neither call notifies the adapter.
 */
package editor.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.databinding2.DesignFileItemBinding;

/**
 * Adapter for design files.
 */
public class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileViewHolder> {

    private List<File> files = new ArrayList<>();

    private FileActionListener listener;

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DesignFileItemBinding binding =
                DesignFileItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                );
        return new FileViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull FileViewHolder holder, int position) {
        File file = files.get(position);

        String name = file.getName();

        // Each entry is treated as a directory that holds its own preview.png.
        File previewFile = new File(file, "preview.png");

        Glide.with(holder.binding.getRoot().getContext().getApplicationContext())
                .load(previewFile)
                .into(holder.binding.designImage);
        holder.binding.nameText.setText(name);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public void setFiles(List<File> files) {
        this.files = files;
    }

    public void removeItem(int position) {
        // Throws IndexOutOfBoundsException for a bad index; the caller has to notify the adapter
        // afterwards.
        files.remove(position);
    }

    public void setListener(FileActionListener listener) {
        this.listener = listener;
    }

    public interface FileActionListener {
        void onFileClicked(File file);

        void onFileLongClicked(int position, File file);
    }

    public class FileViewHolder extends RecyclerView.ViewHolder {

        private final DesignFileItemBinding binding;

        public FileViewHolder(DesignFileItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(this::onItemClick);
            this.binding.getRoot().setOnLongClickListener(this::onItemLongClick);
        }

        private void onItemClick(View view) {
            int position = getAdapterPosition();
            // Rejects NO_POSITION and positions past the end, such as a tap that lands after
            // removeItem shrank the list.
            if (listener == null || position < 0 || position >= files.size()) {
                return;
            }
            listener.onFileClicked(files.get(position));
        }

        public final boolean onItemLongClick(View view) {
            int position = getAdapterPosition();
            if (listener == null || position < 0 || position >= files.size()) {
                // Returning true even when the press is ignored still consumes it, so no ordinary
                // click follows.
                return true;
            }

            listener.onFileLongClicked(position, files.get(position));
            return true;
        }
    }
}
