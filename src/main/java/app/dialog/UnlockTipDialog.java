/*
 * Shows a message with a Close button in a custom layout inside an AlertDialog. It keeps no static
 * instance: create returns a fresh object with the layout already inflated. The message is written
 * straight into the layout, while the dismiss listener is stored and applied only when show builds
 * the dialog.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lanbenix.esport.gaming.logo.maker.R;

public class UnlockTipDialog {
    public View.OnClickListener closeListener;
    public AlertDialog.Builder builder;
    public DialogInterface.OnDismissListener dismissListener;
    public AlertDialog dialog;
    public View rootView;

    public UnlockTipDialog(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public static UnlockTipDialog create(Context context) {
        UnlockTipDialog instance = new UnlockTipDialog(context);
        instance.buildView();
        return instance;
    }

// View setup and click handlers
    public final void buildView() {
        if (rootView == null) {
            // Inflated without a parent, because the dialog window becomes its parent when shown.
            rootView = LayoutInflater.from(builder.getContext()).inflate(R.layout.dlg_unlock_tip, null);
            builder.setView(rootView);
        }
        // Detached from any earlier window, since a view can have only one parent.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        rootView.findViewById(R.id.btnClose).setOnClickListener(this::onCloseClicked);
    }

    public final void onCloseClicked(View view) {
        // The dialog is dismissed first, and then the close listener runs with the tapped view.
        dialog.dismiss();
        if (closeListener != null) {
            closeListener.onClick(view);
        }
    }

// Public API
    public UnlockTipDialog setCloseListener(View.OnClickListener listener) {
        closeListener = listener;
        return this;
    }

    public UnlockTipDialog setDismissListener(DialogInterface.OnDismissListener listener) {
        // Kept in a field and set on the dialog in show, so it has to be supplied before show.
        dismissListener = listener;
        return this;
    }

    public UnlockTipDialog setMessageRes(int mesRes) {
        Resources resources = builder.getContext().getResources();
        String resourceString = resources.getString(mesRes);
        return setMessageText(resourceString);
    }

    public UnlockTipDialog setMessageText(String text) {
        TextView textView = rootView.findViewById(R.id.textView);
        textView.setText(text);
        return this;
    }

    public void show() {
        dialog = builder.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent background lets the layout draw its own shape; it is set after create and
        // before show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setOnDismissListener(dismissListener);
        dialog.show();
    }
}
