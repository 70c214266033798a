/*
 * Shows template previews from three sources: bundled asset templates, cloud templates already
 * saved in the app files folder, and cloud templates fetched from Firebase Storage. Each row's
 * root view is tagged with its template so that asynchronous loads can check the row still shows
 * the same item before drawing. Asset templates get a free badge, and cloud templates get a buy
 * badge only while premium is true. Taps pass the template to the listener, which also decides
 * whether a cloud template counts as downloaded.
 */
package editor.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbenix.esport.gaming.logo.maker.R;
import com.lanbenix.sportgaminglogomaker.model.template.AssetTemplate;
import com.lanbenix.sportgaminglogomaker.model.template.CloudTemplate;
import com.lanbenix.sportgaminglogomaker.model.template.Template;
import com.lanbenix.sportgaminglogomaker.utils.AppFileManager;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.databinding2.ItemTemplateBinding;

import com.bumptech.glide.Glide;

public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.TemplateViewHolder> {


    private TemplateListener listener;
    private List<Template> templates = new ArrayList<>();
    private Template selectedTemplate;
    private boolean premium;

    public TemplateAdapter(boolean premium) {
        this.premium = premium;
    }

    @Override
    public int getItemCount() {
        return templates.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TemplateViewHolder holder, int position) {
        Template template = templates.get(position);
        ItemTemplateBinding binding = holder.binding;
        // The Storage callbacks compare against this tag; a recycled row receives a new tag, so a
        // late result for the row's previous template is dropped.
        binding.getRoot().setTag(template);

        // Asset previews are read from a fixed file name inside the template's asset path; for
        // example, an assetPath of "templates/a" loads "templates/a/preview.webp".
        if (template instanceof AssetTemplate assetTemplate) {
            Glide.with(holder.itemView.getContext().getApplicationContext())
                    .load(assetTemplate.assetPath + "/preview.webp")
                    .into(binding.imageView);

            binding.imgBuy.setImageResource(R.drawable.ic_free);
            binding.imgBuy.setVisibility(View.VISIBLE);
        } else {
            if (premium) {
                binding.imgBuy.setImageResource(R.drawable.ic_tag_buy);
                binding.imgBuy.setVisibility(View.VISIBLE);
            } else {
                binding.imgBuy.setVisibility(View.INVISIBLE);
            }
            // Any template that is not an AssetTemplate is cast to CloudTemplate here, so a
            // template of any other type would throw ClassCastException.
            CloudTemplate cloudTemplate = (CloudTemplate) template;
            FirebaseStorage firebaseStorage = FirebaseStorage.getInstance();
            StorageReference rootRef = firebaseStorage.getReference();
            String path = "logo-3d-template/templates/" + cloudTemplate.getPreviewPath();

            // The cloud placeholder is shown at once, so a recycled row does not keep showing its
            // previous preview while the new one loads.
            binding.imageView.setImageResource(R.drawable.ic_cloud_computing);

            if (listener.isDownloaded(cloudTemplate)) {
                // Saved previews live under files/template/<category title>/<template name>/, and
                // the webp file is tried first.
                String imagePath = AppFileManager.getInstance(binding.getRoot().getContext()).getFilesDir().getPath() + "/template/" + cloudTemplate.getCategory().title + "/" + cloudTemplate.getName() + "/preview.webp";

                File file = new File(imagePath);
                if (file.exists()) {
                    Glide.with(binding.getRoot().getContext().getApplicationContext())
                            .load(imagePath)
                            .placeholder(R.drawable.ic_cloud_computing)
                            .error(R.drawable.error_preview)
                            .into(binding.imageView);
                } else {
                    // If no webp file exists, the png path is loaded without checking that it
                    // exists; if it is missing as well, Glide shows the error preview.
                    imagePath = AppFileManager.getInstance(binding.getRoot().getContext()).getFilesDir().getPath() + "/template/" + cloudTemplate.getCategory().title + "/" + cloudTemplate.getName() + "/preview.png";
                    Glide.with(binding.getRoot().getContext().getApplicationContext())
                            .load(imagePath)
                            .placeholder(R.drawable.ic_cloud_computing)
                            .error(R.drawable.error_preview)
                            .into(binding.imageView);
                }
            } else {
                // Asks Storage for a download URL for the preview under the remote templates
                // folder, and loads it with Glide once the URL arrives.
                rootRef.child(path).getDownloadUrl().addOnSuccessListener(uri -> {
                    if (binding.getRoot().getTag() != cloudTemplate) return;
                    Context context = binding.getRoot().getContext();
                    // The load is skipped if the activity is finishing, so no image request starts
                    // for a screen that is closing.
                    if (context instanceof Activity activity) {
                        if (activity.isFinishing()) return;
                    }
                    Glide.with(context.getApplicationContext())
                            .load(uri)
                            .placeholder(R.drawable.ic_cloud_computing)
                            .error(R.drawable.error_preview)
                            .into(binding.imageView);
                }).addOnFailureListener(e -> {
                    // The error image is set only if the row still belongs to this template.
                    if (binding.getRoot().getTag() == cloudTemplate) binding.imageView.setImageResource(R.drawable.error_preview);
                });
            }

        }
    }

    @Override
    @NonNull
    public TemplateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTemplateBinding binding = ItemTemplateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TemplateViewHolder(binding);
    }

    public void setTemplates(List<Template> templates) {
        this.templates = templates;
    }

    public void setListener(TemplateListener listener) {
        this.listener = listener;
    }

    public class TemplateViewHolder extends RecyclerView.ViewHolder {

        private final ItemTemplateBinding binding;

        public TemplateViewHolder(ItemTemplateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            // Taps during a pending update arrive as NO_POSITION and are ignored; the listener is
            // called without a null check, so it must be set before any tap.
            int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) return;
            selectedTemplate = templates.get(adapterPosition);
            listener.onTemplateSelected(selectedTemplate);
        }
    }

    public interface TemplateListener {
        boolean isDownloaded(CloudTemplate template);

        void onTemplateSelected(Template template);
    }

    /**
     * Rebinds every row so that cloud templates show or hide the buy badge according to the new
     * flag.
     */
    public void setPremium(boolean premium) {
        this.premium = premium;
        notifyDataSetChanged();
    }
}
