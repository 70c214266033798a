/*
 * Dialog offering Open and Delete actions, built on an AlertDialog and a custom layout. create
 * stores a new instance in a static field and wires both text views to handlers that call the
 * matching listener and then dismiss. The title is set on the builder, and show2 creates and shows
 * the dialog.
 */
package app.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.lanbenix.esport.gaming.logo.maker.R;

import app.databinding2.DesignFileActionDialogBinding;

public class FileOptionsDialog {
    public View.OnClickListener openListener;
    public View.OnClickListener deleteListener;
    public AlertDialog.Builder builder;
    public AlertDialog dialog;
    public View rootView;
    /**
     * Replaced by each create call; the setters return this shared reference.
     */
    public static FileOptionsDialog instance;

    public FileOptionsDialog(final Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public static FileOptionsDialog create(final Context context) {
        instance = new FileOptionsDialog(context);
        instance.buildView();
        return instance;
    }

// View setup and click handlers.
    public final void buildView() {
        if (rootView == null) {
            DesignFileActionDialogBinding binding = DesignFileActionDialogBinding.inflate(LayoutInflater.from(builder.getContext()));
            rootView = binding.getRoot();
            builder.setView(rootView);
        }
        // Detaches the view if an earlier dialog window still holds it, since a view can have only
        // one parent.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        rootView.findViewById(R.id.tvOpen).setOnClickListener(this::onOpenClicked);
        rootView.findViewById(R.id.tvDelete).setOnClickListener(this::onDeleteClicked);
    }

    public final void onOpenClicked(View view) {
        // Called with no null check, so setOpenListener is expected before the dialog is shown;
        // the same holds for the delete handler.
        openListener.onClick(view);
        dialog.dismiss();
    }

    public final void onDeleteClicked(View view) {
        deleteListener.onClick(view);
        dialog.dismiss();
    }

// Public methods.
    public FileOptionsDialog setDeleteListener(View.OnClickListener listener) {
        deleteListener = listener;
        return instance;
    }

    public FileOptionsDialog setOpenListener(View.OnClickListener listener) {
        openListener = listener;
        return instance;
    }

    public FileOptionsDialog setTitleRes(int res) {
        Resources resources = builder.getContext().getResources();
        String resourceString = resources.getString(res);
        // Stored on the builder, so it takes effect only when set before show2 creates the dialog.
        builder.setTitle(resourceString);
        return instance;
    }

    public FileOptionsDialog setTitleText(String title) {
        builder.setTitle(title);
        return instance;
    }

    public void show2() {
        dialog = builder.create();
        dialog.show();
    }
}
