/*
 * Lets the user pick a colour and returns it as a "#RRGGBB" string under KEY_COLOR with RESULT_OK;
 * leaving by the back arrow returns no result. The incoming colour, if there is one, is only
 * displayed. Both the palette grid and the spectrum dialog end in onColorSelected, which sets the
 * result and finishes.
 */
package com.lanbenix.sportgaminglogomaker.design;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.Arrays;

import app.databinding2.ColorPickerActivityBinding;
import app.databinding2.ImageColorPickerBinding;
import editor.ui.ColorAdapter;

/**
 * Shows the current colour (KEY_COLOR, "#RRGGBB") and a palette; a palette colour, or one taken from
 * the spectrum that "pick other" opens, goes back as KEY_COLOR.
 */
public class ColorPickerActivity extends AppCompatActivity implements ColorAdapter.ColorListener {

    public static final String KEY_COLOR = "KEY_COLOR";

    /**
     * Sixteen entries across eight columns make two rows in the grid.
     */
    private static final String[] PALETTE = {
            "#FFFFFF", "#000000", "#9E9E9E", "#F44336", "#E91E63", "#9C27B0", "#3F51B5", "#2196F3",
            "#00BCD4", "#009688", "#4CAF50", "#CDDC39", "#FFEB3B", "#FF9800", "#795548", "#1E2A78"};

    private static final int SPECTRUM_SIZE = 256;

    private ColorPickerActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ColorPickerActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationOnClickListener(v -> finish());

        String current = getIntent().getStringExtra(KEY_COLOR);
        // A missing or empty extra leaves the preview untouched; any other value goes to
        // Color.parseColor, which throws IllegalArgumentException for text it cannot read.
        if (current != null && !current.isEmpty()) {
            binding.colorImage.setBackgroundColor(Color.parseColor(current));
            binding.currentColorText.setText(current);
        }

        ColorAdapter adapter = new ColorAdapter();
        adapter.setListener(this);
        adapter.replaceColors(Arrays.asList(PALETTE));
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 8));
        binding.recyclerView.setAdapter(adapter);

        binding.pickOtherButton.setOnClickListener(v -> showSpectrum());
    }

    @Override
    public void onColorSelected(String color) {
        setResult(RESULT_OK, new Intent().putExtra(KEY_COLOR, color));
        finish();
    }

    /** Hue across, brightness down; a touch on it picks that colour. */
    @SuppressLint("ClickableViewAccessibility")
    private void showSpectrum() {
        ImageColorPickerBinding picker = ImageColorPickerBinding.inflate(getLayoutInflater());
        // A new 256 by 256 bitmap is built on each "pick other" click, one setPixel per pixel, at
        // full saturation. x maps to hue from 0 up to 358.6 degrees and y maps to brightness from
        // 1 down to 1/256; for example x=128 gives hue 180 and y=128 gives brightness 0.5.
        Bitmap spectrum = Bitmap.createBitmap(SPECTRUM_SIZE, SPECTRUM_SIZE, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < SPECTRUM_SIZE; x++) {
            for (int y = 0; y < SPECTRUM_SIZE; y++) {
                float hue = 360f * x / SPECTRUM_SIZE;
                spectrum.setPixel(x, y, Color.HSVToColor(new float[]{hue, 1f, 1f - (float) y / SPECTRUM_SIZE}));
            }
        }
        picker.imageView.setImageBitmap(spectrum);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(picker.getRoot());
        picker.imageView.setOnTouchListener((v, event) -> {
            // Only lifting the finger picks a colour, and the size check keeps the division below
            // from dividing by zero. The touch point is scaled to bitmap pixels and clamped to
            // 0..255; for example, a lift at x=300 on a 600-wide view reads column 128. The
            // listener returns true for every event so that ACTION_UP keeps arriving.
            if (event.getAction() == MotionEvent.ACTION_UP && v.getWidth() > 0 && v.getHeight() > 0) {
                int x = Math.min(SPECTRUM_SIZE - 1, Math.max(0, (int) (event.getX() * SPECTRUM_SIZE / v.getWidth())));
                int y = Math.min(SPECTRUM_SIZE - 1, Math.max(0, (int) (event.getY() * SPECTRUM_SIZE / v.getHeight())));
                dialog.dismiss();
                // Masking with 0xFFFFFF drops the alpha byte, so the format always gives exactly
                // six hex digits.
                onColorSelected(String.format("#%06X", 0xFFFFFF & spectrum.getPixel(x, y)));
            }
            return true;
        });
        dialog.show();
    }
}
