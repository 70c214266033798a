/*
 * Edits a two-colour gradient and returns it with RESULT_OK from the apply button; the back arrow
 * finishes with no result. The state lives in the fields (colours, style, direction, radius). Each
 * control changes one field and calls updatePreview, which redraws the preview and both swatches
 * from those fields. Colours are picked through ColorPickerActivity: openColorPicker records in
 * pickingStart which end is being edited, and onColorPicked writes the returned colour to that
 * end.
 */
package com.lanbenix.sportgaminglogomaker.design;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.xiaopo.flying.sticker.StickerConstants.DIRECTION;

import app.databinding2.GradientPickerBinding;

/**
 * Edits a two-colour gradient: linear (style 0) with a direction, or radial with a radius percent.
 * Takes and returns key_start_color, key_end_color, key_gradient_style, key_gradient_direction (the
 * DIRECTION name) and key_gradient_radius_percent.
 */
public class GradientPickerActivity extends AppCompatActivity {

    public static final String KEY_START_COLOR = "key_start_color";
    public static final String KEY_END_COLOR = "key_end_color";
    public static final String KEY_GRADIENT_STYLE = "key_gradient_style";
    public static final String KEY_GRADIENT_DIRECTION = "key_gradient_direction";
    public static final String KEY_GRADIENT_RADIUS_PERCENT = "key_gradient_radius_percent";

    private GradientPickerBinding binding;
    private int startColor;
    private int endColor;
    private int gradientStyle;
    private DIRECTION direction;
    /**
     * The seek bar sets this to progress / 100, with a floor of 0.01, and updatePreview multiplies
     * it by half the preview width.
     */
    private float radiusPercent;
    /** Which end the colour picker was opened for. */
    private boolean pickingStart;

    /**
     * The launcher is registered while the field is initialised, before the activity is created,
     * as AndroidX requires registration before the STARTED state.
     */
    private final ActivityResultLauncher<Intent> colorPickerLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onColorPicked);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GradientPickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationOnClickListener(v -> finish());

        Intent intent = getIntent();
        startColor = intent.getIntExtra(KEY_START_COLOR, Color.WHITE);
        endColor = intent.getIntExtra(KEY_END_COLOR, Color.BLACK);
        gradientStyle = intent.getIntExtra(KEY_GRADIENT_STYLE, 0);
        String directionName = intent.getStringExtra(KEY_GRADIENT_DIRECTION);
        // The extra holds a DIRECTION constant name. A missing extra falls back to TOP_BOTTOM,
        // while a name that is not a constant makes valueOf throw IllegalArgumentException.
        direction = directionName != null ? DIRECTION.valueOf(directionName) : DIRECTION.TOP_BOTTOM;
        radiusPercent = intent.getFloatExtra(KEY_GRADIENT_RADIUS_PERCENT, 0.8f);

        binding.imgDirDown.setOnClickListener(v -> setDirection(DIRECTION.TOP_BOTTOM));
        binding.imgDirDownLeft.setOnClickListener(v -> setDirection(DIRECTION.TR_BL));
        binding.imgDirDownRight.setOnClickListener(v -> setDirection(DIRECTION.TL_BR));
        binding.imgDirRight.setOnClickListener(v -> setDirection(DIRECTION.LEFT_RIGHT));
        binding.imgSwap.setOnClickListener(v -> {
            int color = startColor;
            startColor = endColor;
            endColor = color;
            updatePreview();
        });
        binding.imgStartColor.setOnClickListener(v -> openColorPicker(true, startColor));
        binding.imgEndColor.setOnClickListener(v -> openColorPicker(false, endColor));
        // The listener is attached after the initial check, so that check does not fire it. A
        // style other than 0 shows the radial button but is kept as given until the user toggles,
        // after which it is 0 or 1.
        binding.radioGroup.check(gradientStyle == 0 ? binding.rbLinear.getId() : binding.rbRadial.getId());
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            gradientStyle = checkedId == binding.rbLinear.getId() ? 0 : 1;
            updatePreview();
        });
        // The radius is shown as a percentage, so 0.8 shows as 80. The fromUser check keeps
        // programmatic progress changes from overwriting radiusPercent, and a progress of 0 is
        // raised to 1 so the radius never reaches zero.
        binding.seekBarRadial.setProgress((int) (radiusPercent * 100));
        binding.seekBarRadial.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    radiusPercent = Math.max(1, progress) / 100f;
                    updatePreview();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.btnApply.setOnClickListener(v -> apply());
        // This first draw can happen before layout, when the preview width is still 0 and Math.max
        // counts it as 1. The posted call runs after layout and redraws the radial radius with the
        // real width.
        updatePreview();
        binding.imgPreview.post(this::updatePreview);
    }

    private void setDirection(DIRECTION direction) {
        this.direction = direction;
        updatePreview();
    }

    private void openColorPicker(boolean start, int color) {
        pickingStart = start;
        colorPickerLauncher.launch(new Intent(this, ColorPickerActivity.class)
                .putExtra(ColorPickerActivity.KEY_COLOR, String.format("#%06X", 0xFFFFFF & color)));
    }

    private void onColorPicked(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            // parseColor reads ColorPickerActivity's six-digit string as an opaque colour, so a
            // colour that goes through the picker comes back fully opaque whatever its alpha was
            // before.
            int color = Color.parseColor(result.getData().getStringExtra(ColorPickerActivity.KEY_COLOR));
            if (pickingStart) {
                startColor = color;
            } else {
                endColor = color;
            }
            updatePreview();
        }
    }

    private void updatePreview() {
        boolean linear = gradientStyle == 0;
        binding.layoutDirection.setVisibility(linear ? View.VISIBLE : View.GONE);
        binding.layoutRadialRadius.setVisibility(linear ? View.GONE : View.VISIBLE);
        binding.imgStartColor.setBackgroundColor(startColor);
        binding.imgEndColor.setBackgroundColor(endColor);
        // Orientation.valueOf takes the DIRECTION's getValue string, so the current direction has
        // to name a GradientDrawable.Orientation constant.
        GradientDrawable drawable = new GradientDrawable(
                GradientDrawable.Orientation.valueOf(direction.getValue()), new int[]{startColor, endColor});
        if (!linear) {
            drawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
            // For example, radiusPercent 0.8 on a 400-pixel-wide preview gives 0.8 * 400 / 2 = 160
            // pixels.
            drawable.setGradientRadius(radiusPercent * Math.max(1, binding.imgPreview.getWidth()) / 2f);
        }
        binding.imgPreview.setImageDrawable(drawable);
    }

    private void apply() {
        // The direction goes out as getValue(), the same string updatePreview passes to
        // Orientation.valueOf; the colours go out as ints, alpha included.
        Intent data = new Intent()
                .putExtra(KEY_START_COLOR, startColor)
                .putExtra(KEY_END_COLOR, endColor)
                .putExtra(KEY_GRADIENT_STYLE, gradientStyle)
                .putExtra(KEY_GRADIENT_DIRECTION, direction.getValue())
                .putExtra(KEY_GRADIENT_RADIUS_PERCENT, radiusPercent);
        setResult(RESULT_OK, data);
        finish();
    }
}
