/*
 * create stores a new instance in a static field and inflates the layout into the builder. It
 * wires each option to a handler that calls the caller's listener and then dismisses. Title text
 * goes to the builder, so it has to be set before show. show creates the dialog, clears its window
 * background and installs a dismiss listener that drops the static reference.
 */
package app.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.lanbenix.esport.gaming.logo.maker.R;

import app.databinding2.SaveOptionDialogBinding;

/**
 * Dialog choosing between saving a design and saving an image. Setters return the dialog they
 * were called on.
 */
public class SaveOptionsDialog {
    public View.OnClickListener imageListener;
    public View.OnClickListener designListener;
    public AlertDialog.Builder builder;
    public AlertDialog dialog;
    public View rootView;
    /**
     * Holds the latest object from create until its dialog is dismissed.
     */
    public static SaveOptionsDialog instance;

    public SaveOptionsDialog(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public static SaveOptionsDialog create(Context context) {
        // Each create() replaces the shared static instance.
        instance = new SaveOptionsDialog(context);
        instance.buildView();
        return instance;
    }

// View setup and click handlers.
    public final void buildView() {
        // Inflated once per object and handed to the builder.
        if (rootView == null) {
            SaveOptionDialogBinding binding = SaveOptionDialogBinding.inflate(LayoutInflater.from(builder.getContext()));
            rootView = binding.getRoot();
            builder.setView(rootView);
        }
        // A view can have only one parent, so it is detached from any earlier dialog window before
        // reuse.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        rootView.findViewById(R.id.tvSaveDesign).setOnClickListener(this::onDesignClicked);
        rootView.findViewById(R.id.tvSaveImage).setOnClickListener(this::onImageClicked);
    }

    public final void onDesignClicked(View view) {
        // No null check: both listeners are expected to be set before the dialog is shown.
        designListener.onClick(view);
        dialog.dismiss();
    }

    public final void onImageClicked(View view) {
        imageListener.onClick(view);
        dialog.dismiss();
    }

// Public methods.
    public SaveOptionsDialog setDesignListener(View.OnClickListener listener) {
        designListener = listener;
        return this;
    }

    public SaveOptionsDialog setImageListener(View.OnClickListener listener) {
        imageListener = listener;
        return this;
    }

    public SaveOptionsDialog setTitleRes(int res) {
        Resources resources = builder.getContext().getResources();
        String resourceString = resources.getString(res);
        // Has effect only before show, because the builder's title is copied when create runs.
        builder.setTitle(resourceString);
        return this;
    }

    public SaveOptionsDialog setTitleText(String title) {
        builder.setTitle(title);
        return this;
    }

    public void show() {
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Resets the static field only if it still points here, so dismissing an old dialog does
        // not clear a newer instance.
        dialog.setOnDismissListener(d -> {
            if (instance == this) {
                instance = null;
            }
        });
        dialog.show();
    }
}
