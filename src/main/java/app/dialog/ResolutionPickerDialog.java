/*
 * Asks the user for an export size through four radio buttons: three fixed sizes or a custom value
 * typed into a text field. create builds the layout once, tints the buttons and installs the click
 * handlers. Each option handler clears all four buttons with resetSelection, then checks its own
 * button and records its id in selectedId. The confirm button reads selectedId, calls the matching
 * listener and dismisses, except for the custom option, which goes through validateCustomSize and
 * stays open on bad input. setSelectedSize may hide a button in the binding, so it runs after
 * create.
 */
package app.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.lanbenix.esport.gaming.logo.maker.R;

import androidx.core.content.ContextCompat;

import app.databinding2.SaveImageSizeDialogBinding;

public class ResolutionPickerDialog {
// Public constants.
    public static final int SIZE_STANDARD = 512;
    public static final int SIZE_HD = 1024;
    public static final int SIZE_HD_PLUS = 2048;

    /**
     * Lower bound for the custom size; the upper bound is maxSize.
     */
    public static final int MIN_CUSTOM_SIZE = 10;
    public SizeSelectedListener standardListener,
            hdListener, hdPlusListener;
    public CustomSizeListener customListener;

    /**
     * Upper bound for the custom size, changed by setSelectedSize; selectedSize records the value
     * passed there.
     */
    public int maxSize = 1024,
            selectedSize = 1024;
    /**
     * Id of the last radio button chosen; onConfirm compares it with the four layout ids.
     */
    public int selectedId = 0;

    public AlertDialog.Builder builder;
    public AlertDialog dialog;
    public SaveImageSizeDialogBinding binding;
    /**
     * Cleared by the dismiss listener set in show, when it still points at this object.
     */
    public static ResolutionPickerDialog instance;

    public ResolutionPickerDialog(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public static ResolutionPickerDialog create(Context context) {
        instance = new ResolutionPickerDialog(context);
        instance.buildView();
        return instance;
    }

    /**
     * Reads the custom field and either reports the size and closes the dialog, or reports an
     * error to the listener and shows a message while the dialog stays open.
     */
    public final void validateCustomSize() {
        try {
            // Empty or non-numeric text throws NumberFormatException, which the catch below
            // handles.
            int value = Integer.parseInt(binding.edtCustomSize.getText().toString());
            // Both ends are allowed: with maxSize 1024, 10 and 1024 pass, while 9 and 1025 fail.
            if (value < MIN_CUSTOM_SIZE || value > maxSize) {
                Exception exception = new Exception("Out of range!!");
                customListener.onError(exception);
                String errorMes;
                // Same bound as MIN_CUSTOM_SIZE: 5 or -3 gives the too-small message, and 1500
                // with maxSize 1024 gives the too-large one.
                if (value < 10) {
                    Resources resources = builder.getContext().getResources();
                    String resourceString = resources.getString(R.string.size_can_not_less_than);
                    errorMes = resourceString + " " + MIN_CUSTOM_SIZE;
                } else {
                    Resources resources = builder.getContext().getResources();
                    String resourceString = resources.getString(R.string.size_can_not_greater_than);
                    errorMes = resourceString + " " + maxSize;
                }
                binding.tvInvalidSize.setText(errorMes);
                binding.tvInvalidSize.setVisibility(View.VISIBLE);
            } else {
                customListener.onSizeChosen(value);
                dialog.dismiss();
            }
        } catch (NumberFormatException exception) {
            customListener.onError(exception);
            Resources resources = builder.getContext().getResources();
            String resourceString = resources.getString(R.string.invalid_number_format);
            binding.tvInvalidSize.setText(resourceString);
            binding.tvInvalidSize.setVisibility(View.VISIBLE);
        }
    }

    public final void buildView() {
        if (binding == null) {
            binding = SaveImageSizeDialogBinding.inflate(LayoutInflater.from(builder.getContext()));
            builder.setView(binding.getRoot());
        }
        // Detaches the root if an earlier window still holds it, as a view can have only one
        // parent.
        if (binding.getRoot().getParent() != null) {
            ((ViewGroup) binding.getRoot().getParent()).removeView(binding.getRoot());
        }

        // INVISIBLE rather than GONE keeps room for the error line, so showing it later does not
        // shift the layout.
        binding.tvInvalidSize.setVisibility(View.INVISIBLE);
        // A state list uses the first row that matches, so an unchecked button takes grey_1 and a
        // checked one color_main.
        int[][] state = new int[][]{
                new int[]{-android.R.attr.state_checked},  // Unchecked
                new int[]{android.R.attr.state_checked},   // Checked
        };
        int[] color = new int[]{
                ContextCompat.getColor(builder.getContext(), R.color.grey_1),
                ContextCompat.getColor(builder.getContext(), R.color.color_main)
        };
        ColorStateList colorStateList = new ColorStateList(state, color);

        binding.rdStandard.setButtonTintList(colorStateList);
        binding.rdHd.setButtonTintList(colorStateList);
        binding.rdHdPlus.setButtonTintList(colorStateList);
        binding.rdCustom.setButtonTintList(colorStateList);

        bindListeners();
    }

// Event handling methods.
    public final void bindListeners() {
        int selectedColor = ContextCompat.getColor(builder.getContext(), R.color.title_color_black);
        // Starts disabled; only the custom option enables it.
        binding.edtCustomSize.setEnabled(false);
        // Standard is preselected, so confirming without touching any option takes the standard
        // path.
        selectedId = binding.rdStandard.getId();

        // Standard.
        binding.rdStandard.setOnClickListener(v -> onStandardSelected(selectedColor, v));

        // HD.
        binding.rdHd.setOnClickListener(v -> onHdSelected(selectedColor, v));

        // HD+.
        binding.rdHdPlus.setOnClickListener(v -> onHdPlusSelected(selectedColor, v));

        // Custom.
        binding.rdCustom.setOnClickListener(v -> onCustomSelected(selectedColor, v));

        // Confirm button
        binding.btnSave.setOnClickListener(this::onConfirm);
    }

    public final void onStandardSelected(int color, View view) {
        // Clears all four buttons first, so only this button ends up checked and coloured.
        resetSelection();
        selectedId = binding.rdStandard.getId();
        binding.rdStandard.setTextColor(color);
        binding.rdStandard.setChecked(true);
    }

    public final void onHdSelected(int color, View view) {
        resetSelection();
        selectedId = binding.rdHd.getId();
        binding.rdHd.setTextColor(color);
        binding.rdHd.setChecked(true);
    }

    public final void onHdPlusSelected(int color, View view) {
        resetSelection();
        selectedId = binding.rdHdPlus.getId();
        binding.rdHdPlus.setTextColor(color);
        binding.rdHdPlus.setChecked(true);
    }

    public final void onCustomSelected(int color, View view) {
        resetSelection();
        selectedId = binding.rdCustom.getId();
        binding.rdCustom.setTextColor(color);
        binding.rdCustom.setChecked(true);

        // Enable edit text
        binding.edtCustomSize.setEnabled(true);
    }

    /**
     * Standard, HD and HD+ dismiss even when their listener is null; custom does nothing while no
     * custom listener is set, and the dialog stays open.
     */
    public final void onConfirm(View view) {
        if (selectedId == R.id.rd_standard) {
            if (standardListener != null) {
                standardListener.onSelected();
            }
            dialog.dismiss();
        } else if (selectedId == R.id.rd_hd) {
            if (hdListener != null) {
                hdListener.onSelected();
            }
            dialog.dismiss();
        } else if (selectedId == R.id.rd_hd_plus) {
            if (hdPlusListener != null) {
                hdPlusListener.onSelected();
            }
            dialog.dismiss();
        } else if (selectedId == R.id.rd_custom) {
            if (customListener != null) {
                validateCustomSize();
            }
        }
    }

// Public API.
    public ResolutionPickerDialog setCustomListener(CustomSizeListener listener) {
        customListener = listener;
        return this;
    }

    public ResolutionPickerDialog setHdPlusListener(SizeSelectedListener listener) {
        hdPlusListener = listener;
        return this;
    }

    public ResolutionPickerDialog setHdListener(SizeSelectedListener listener) {
        hdListener = listener;
        return this;
    }

    public ResolutionPickerDialog setStandardListener(SizeSelectedListener listener) {
        standardListener = listener;
        return this;
    }

    /**
     * Picks the custom-size ceiling from the given size: 800 gives maxSize 1024 and hides HD+,
     * 1024 or 3000 give 2048, and 512 or less leaves maxSize at its previous value.
     */
    public ResolutionPickerDialog setSelectedSize(int size) {
        selectedSize = size;
        if (selectedSize > SIZE_STANDARD) {
            if (selectedSize < SIZE_HD) {
                maxSize = SIZE_HD;
                binding.rdHdPlus.setVisibility(View.GONE);
            } else {
                maxSize = SIZE_HD_PLUS;
            }
        }
        return this;
    }

    public ResolutionPickerDialog setTitleRes(int res) {
        Resources resources = builder.getContext().getResources();
        String resourceString = resources.getString(res);
        builder.setTitle(resourceString);
        return this;
    }

    public ResolutionPickerDialog setTitleText(String title) {
        builder.setTitle(title);
        return this;
    }

// Helpers.
    public final void resetSelection() {
        // Sets all four buttons to the unselected grey and unchecked state, and disables the
        // custom field until the custom option is chosen again.
        int unselectedColor = ContextCompat.getColor(builder.getContext(), R.color.grey_1);
        binding.rdStandard.setTextColor(unselectedColor);
        binding.rdStandard.setChecked(false);
        binding.rdHd.setTextColor(unselectedColor);
        binding.rdHd.setChecked(false);
        binding.rdHdPlus.setTextColor(unselectedColor);
        binding.rdHdPlus.setChecked(false);
        binding.rdCustom.setTextColor(unselectedColor);
        binding.rdCustom.setChecked(false);
        binding.edtCustomSize.setEnabled(false);
    }

    public void show() {
        dialog = builder.create();
        // Requested between create and show, before the dialog sets its content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Clears the static reference only if no newer create call has replaced it.
        dialog.setOnDismissListener(d -> {
            if (instance == this) {
                instance = null;
            }
        });
        dialog.show();
    }

// Listener interfaces.
    public interface CustomSizeListener {
        /**
         * Receives a custom size already checked to lie between MIN_CUSTOM_SIZE and maxSize.
         */
        void onSizeChosen(int size);

        /**
         * Called for a non-numeric entry or an out-of-range value, before the error text is shown.
         */
        void onError(Exception ex);
    }

    public interface SizeSelectedListener {
        void onSelected();
    }
}
