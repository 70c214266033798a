/*
 * Lets the user choose between camera and gallery through an AlertDialog with a custom layout.
 * create builds an instance, stores it in a static field and inflates the layout. The setters fill
 * in the in-layout title, the builder title and the two listeners. show redoes the view wiring,
 * then creates and displays the dialog. Each option's handler calls its listener and then
 * dismisses.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.databinding2.LayoutGalleryOrCameraDialogBinding;

import com.lanbenix.esport.gaming.logo.maker.R;

/**
 * Chained builder around an AlertDialog. Setters return the dialog they were called on.
 */
public class ImagePickerDialog {
    public View.OnClickListener cameraListener, galleryListener;
    public AlertDialog.Builder builder;
    public AlertDialog dialog;
    public View rootView;
    public static ImagePickerDialog instance;

    public ImagePickerDialog(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public static ImagePickerDialog create(Context context) {
        // Each create() replaces the shared static instance.
        instance = new ImagePickerDialog(context);
        instance.buildView();
        return instance;
    }

// View setup and click handlers
    public final void buildView() {
        if (rootView == null) {
            LayoutGalleryOrCameraDialogBinding binding = LayoutGalleryOrCameraDialogBinding.inflate(LayoutInflater.from(builder.getContext()));
            rootView = binding.getRoot();
            builder.setView(rootView);
        }
        // Needed when show calls buildView again: the view may still sit in an earlier dialog
        // window, and a view can have only one parent.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        rootView.findViewById(R.id.tvLbCamera).setOnClickListener(this::onCameraClicked);
        rootView.findViewById(R.id.tvLbGallery).setOnClickListener(this::onGalleryClicked);
    }

    public final void onCameraClicked(View view) {
        // No null check: both the camera and gallery listeners are expected to be set before the
        // user taps an option.
        cameraListener.onClick(view);
        dialog.dismiss();
    }

    public final void onGalleryClicked(View view) {
        galleryListener.onClick(view);
        dialog.dismiss();
    }

// Public API
    public ImagePickerDialog setTitleRes(int res) {
        // Sets the heading inside the custom layout, unlike setDialogTitleRes, which sets the
        // AlertDialog's own title.
        TextView textView = rootView.findViewById(R.id.lb_title);
        Resources resources = builder.getContext().getResources();
        String resourceString = resources.getString(res);
        textView.setText(resourceString);
        return this;
    }

    public ImagePickerDialog setTitleText(String text) {
        TextView textView = rootView.findViewById(R.id.lb_title);
        textView.setText(text);
        return this;
    }

    public ImagePickerDialog setCameraListener(View.OnClickListener listener) {
        cameraListener = listener;
        return this;
    }

    public ImagePickerDialog setDismissListener(DialogInterface.OnDismissListener listener) {
        // Held by the builder and passed to the dialog when show calls create.
        builder.setOnDismissListener(listener);
        return this;
    }

    public ImagePickerDialog setGalleryListener(View.OnClickListener listener) {
        galleryListener = listener;
        return this;
    }

    public ImagePickerDialog setDialogTitleRes(int res) {
        Resources resources = builder.getContext().getResources();
        String resourceString = resources.getString(res);
        builder.setTitle(resourceString);
        return this;
    }

    public ImagePickerDialog setDialogTitleText(String title) {
        builder.setTitle(title);
        return this;
    }

    public void show() {
        // Re-runs the detach and listener wiring, so a second show on the same object reuses the
        // existing view.
        buildView();
        dialog = builder.create();
        // A transparent window background lets the custom layout draw its own shape.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
