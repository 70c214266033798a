/*
 * Confirmation dialog built on an AlertDialog with a custom layout that holds a title and
 * Cancel/OK buttons. create builds an instance, stores it in a static field and inflates the
 * layout into the builder. The setters fill in the title and listeners, and show creates and
 * displays the AlertDialog. Both button handlers run the caller's listener if one is set and then
 * dismiss, so show has to have run before a button can be tapped, because dialog is assigned only
 * there.
 */
package app.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lanbenix.esport.gaming.logo.maker.R;

import app.databinding2.CustomConfirmDialogBinding;

public class ConfirmDialog2 {
    public View.OnClickListener okListener, cancelListener;
    public AlertDialog.Builder builder;
    public AlertDialog dialog;
    public View rootView;
    /**
     * Overwritten by every create call; the setters return this field rather than the object they
     * were called on.
     */
    public static ConfirmDialog2 instance;

    public ConfirmDialog2(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public static ConfirmDialog2 create(Context context) {
        instance = new ConfirmDialog2(context);
        instance.buildView();
        return instance;
    }

// View setup and click handlers.
    public final void buildView() {
        if (rootView == null) {
            // Inflated once per object; later buildView calls reuse the same view.
            CustomConfirmDialogBinding binding = CustomConfirmDialogBinding.inflate(LayoutInflater.from(builder.getContext()));
            rootView = binding.getRoot();
            builder.setView(rootView);
        }
        // A view can have only one parent, so a view still attached to an earlier dialog window is
        // detached before the builder uses it again.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        rootView.findViewById(R.id.btnCancel).setOnClickListener(this::onCancelClicked);
        rootView.findViewById(R.id.btnOk).setOnClickListener(this::onOkClicked);
    }

    public final void onCancelClicked(View view) {
        if (cancelListener != null) {
            cancelListener.onClick(view);
        }
        dialog.dismiss();
    }

    public final void onOkClicked(View view) {
        if (okListener != null) {
            okListener.onClick(view);
        }
        dialog.dismiss();
    }

// Public methods.
    public ConfirmDialog2 setTitleRes(int res) {
        TextView textView = rootView.findViewById(R.id.tvTitle);
        Resources resources = builder.getContext().getResources();
        String resourceString = resources.getString(res);
        textView.setText(resourceString);
        // Returns the latest object made by create, which is the receiver only if no other create
        // call has happened since.
        return instance;
    }

    public ConfirmDialog2 setTitleText(String text) {
        TextView textView = rootView.findViewById(R.id.tvTitle);
        textView.setText(text);
        return instance;
    }

    public ConfirmDialog2 setCancelListener(View.OnClickListener listener) {
        cancelListener = listener;
        return instance;
    }

    public ConfirmDialog2 setOkListener(View.OnClickListener listener) {
        okListener = listener;
        return instance;
    }

    public void show() {
        dialog = builder.create();
        // Requested after create and before show, because window features must be set before the
        // dialog adds its content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        android.view.Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the custom layout's own shape show in place of
            // the default dialog background.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
