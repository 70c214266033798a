/*
 * Lets the user restyle a design's background with color, gradient, texture, preset background and
 * cropped image pickers, a transparency slider, a texture scale slider and a horizontal row of
 * shape outlines. Each picker is an activity started through a launcher registered in onCreate.
 * Its result is unpacked here and forwarded to the host activity, which must implement
 * BackgroundListener and holds the actual background state. Initial style, alpha and texture scale
 * arrive as fragment arguments and are pushed into the sliders once the view exists. The shape
 * list is built inside a Completable and handed to the adapter when it completes, keeping the
 * selected position in selectedIndex.
 */
package com.lanbenix.sportgaminglogomaker.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanbenix.sportgaminglogomaker.design.BackgroundPickerActivity;
import com.lanbenix.sportgaminglogomaker.design.ColorPickerActivity;
import com.lanbenix.sportgaminglogomaker.design.GradientPickerActivity;
import com.lanbenix.sportgaminglogomaker.design.TexturePickerActivity;
import com.lanbenix.sportgaminglogomaker.model.BGShape;
import com.lanbenix.sportgaminglogomaker.ui.crop.ImageCropActivity;
import com.xiaopo.flying.sticker.StickerConstants;
import com.xiaopo.flying.sticker.StickerConstants.BG_STYLE;
import com.xiaopo.flying.sticker.StickerConstants.DIRECTION;
import com.xiaopo.flying.sticker.StickerConstants.SHAPE;
import com.xiaopo.flying.sticker.ShapeUtils;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseFragment;
import app.context.ObservableFactory;
import app.databinding2.FragmentBackgroundBinding;
import editor.ui.BgShapeAdapter;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;

public class BackgroundFragment extends BaseFragment
        implements
        BgShapeAdapter.BgShapeListener {

    /**
     * Extra key under which the preset background picker returns its chosen path, read in
     * onBackgroundPicked.
     */
    public static final String KEY_BACKGROUND_PATH = "BACKGROUND_PATH";
    public static final String KEY_TEXTURE_PATH = "TEXTURE_PATH";
    /**
     * Argument keys read by applyBackgroundArguments: the style is stored as a BG_STYLE constant
     * name and the alpha as an int in 0–255.
     */
    public static final String KEY_BG_STYLE = "key_bg_style";
    public static final String KEY_BG_ALPHA = "key_bg_alpha";

    /**
     * Size passed to ShapeUtils.getShapePath for every shape preview built in emitShapes.
     */
    public static final int SHAPE_SIZE = 24;
    public static final float DEFAULT_SCALE = 4.0f;
    /**
     * Argument key for the initial texture scale, a double that scaleToProgress turns into slider
     * progress.
     */
    public static final String KEY_TXT_SCALE = "key_txt_scale";
    /**
     * Slider progress that corresponds to a scale of 1; both progressToScale and scaleToProgress
     * divide by it.
     */
    public static final int MID_PROGRESS = 50;

    public FragmentBackgroundBinding binding;

    public ActivityResultLauncher<Intent> backgroundPickerLauncher;

    /**
     * Set from the host in onAttach and cleared in onDetach, so slider callbacks that may fire
     * late check it for null.
     */
    public BackgroundListener listener;
    public BgShapeAdapter adapter;

    /**
     * Filled by emitShapes and read by updateShapeList; the order of entries is the position later
     * reported through onShapeSelected.
     */
    public List<BGShape> shapes;
    /**
     * Position of the highlighted shape, kept across list rebuilds so replaceShapes can restore
     * the highlight.
     */
    public int selectedIndex = 0;

    public ActivityResultLauncher<Intent> gradientPickerLauncher;
    public ActivityResultLauncher<Intent> imageCropLauncher;
    public ActivityResultLauncher<Intent> texturePickerLauncher;
    public ActivityResultLauncher<Intent> colorPickerLauncher;

    public static BackgroundFragment newInstance() {
        return new BackgroundFragment();
    }

    /**
     * Callbacks the host activity implements. The getters supply current values used to seed the
     * color and gradient pickers, and the setters receive what the pickers and sliders produce.
     */
    public interface BackgroundListener {
        void onShapeChanged(BGShape shape, int position);

        void setBackgroundPath(String bgPath);

        void setTexturePath(String bgPath);

        void setColorHex(String color);

        String getColorHex();

        void setGradient(int gradientStyle,
                         int startColor,
                         int endColor,
                         StickerConstants.DIRECTION direction);

        void setRadialGradient(
                int radialGradient,
                int startColor,
                int endColor,
                float radiusPercent);

        StickerConstants.DIRECTION getGradientDirection();

        int getGradientStyle();

        int getStartColor();

        int getEndColor();

        float getRadiusPercent();

        void setTexture(Uri uri);

        void setTextScale(double textScale);

        void setAlpha(int alpha);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Failing here means later listener calls can assume the host implements the interface
        // while attached.
        if (context instanceof BackgroundListener) {
            listener = (BackgroundListener) context;
        } else {
            throw new RuntimeException(context + " must implement BackgroundFragmentListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // All five launchers are registered during creation because the Activity Result API
        // rejects registration once the fragment has started. Each result is routed to its own
        // handler below.
        backgroundPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onBackgroundPicked);
        gradientPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onGradientPicked);
        imageCropLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onImagePicked);
        texturePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onTexturePicked);
        colorPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onColorPicked);

        super.onCreate(savedInstanceState);
    }

    private void onBackgroundPicked(ActivityResult result) {
        // A cancelled or empty result leaves the background unchanged, but the texture scale row
        // is hidden in either case.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            String bgPath = result.getData().getStringExtra(BackgroundFragment.KEY_BACKGROUND_PATH);
            listener.setBackgroundPath(bgPath);
        }
        binding.layoutTextureScale.setVisibility(View.GONE);
    }

    private void onGradientPicked(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            // Style 0 selects a linear gradient whose direction comes back as a constant name; any
            // other style is passed on as radial, with a radius fraction defaulting to 0.8.
            // Missing colors fall back to the host's current ones; for example, if only the end
            // color is returned, the start color stays as it was.
            int gradientStyle = result.getData().getIntExtra("key_gradient_style", 0);
            int startColor = result.getData().getIntExtra("key_start_color", listener.getStartColor());
            int endColor = result.getData().getIntExtra("key_end_color", listener.getEndColor());
            if (gradientStyle == 0) {
                // DIRECTION.valueOf throws if the extra is missing or is not an exact constant
                // name.
                DIRECTION direction = DIRECTION.valueOf(result.getData().getStringExtra("key_gradient_direction"));
                listener.setGradient(gradientStyle, startColor, endColor, direction);
            } else {
                float radiusPercent = result.getData().getFloatExtra("key_gradient_radius_percent", 0.8f);
                listener.setRadialGradient(gradientStyle, startColor, endColor, radiusPercent);
            }
        }
    }

    public final void onImagePicked(ActivityResult result) {
        // The cropped image comes back as the result intent's data Uri, not as an extra.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            Uri imageUri = result.getData().getData();
            listener.setTexture(imageUri);
        }
        binding.layoutTextureScale.setVisibility(View.GONE);
    }

    public final void onTexturePicked(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            String texturePath = result.getData().getStringExtra(BackgroundFragment.KEY_TEXTURE_PATH);
            listener.setTexturePath(texturePath);
        }
        // Only a texture result shows the scale row, and it does so even when the picker was
        // cancelled.
        binding.layoutTextureScale.setVisibility(View.VISIBLE);
    }

    public final void onColorPicked(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            // Here the scale row is only hidden on a successful pick; a cancelled color picker
            // leaves it as it was.
            String colorHex = result.getData().getStringExtra("KEY_COLOR");
            listener.setColorHex(colorHex);
            binding.layoutTextureScale.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field because the result handlers and sliders reach views
        // through it after this returns.
        binding = FragmentBackgroundBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The order matters. The sliders need their listeners and the adapter must exist before
        // the arguments move the sliders and before the shape list arrives in updateShapeList.
        super.onViewCreated(view, savedInstanceState);
        setupAlphaSlider();
        setupScaleSlider();
        setupViews();
        applyBackgroundArguments();
        // data
        bindShapeObservable();
    }

    @Override
    public void applyBackgroundArguments() {
        // Without a style argument nothing is applied, including any alpha or scale arguments that
        // were supplied.
        if (getArguments() != null) {
            if (!getArguments().containsKey(BackgroundFragment.KEY_BG_STYLE)) {
                return;
            }
            // BG_STYLE.valueOf throws on an unknown name; only TEXTURE shows the scale row.
            if (BG_STYLE.valueOf(getArguments().getString(BackgroundFragment.KEY_BG_STYLE)).equals(BG_STYLE.TEXTURE)) {
                binding.layoutTextureScale.setVisibility(View.VISIBLE);
            } else {
                binding.layoutTextureScale.setVisibility(View.GONE);
            }
            if (getArguments().containsKey(BackgroundFragment.KEY_BG_ALPHA)) {
                // Converts 0–255 alpha to 0–100 progress with truncation; for example, alpha 128
                // gives 128 / 255 * 100 = 50.19, so progress 50.
                float alpha = getArguments().getInt(BackgroundFragment.KEY_BG_ALPHA);
                int progress = (int) ((alpha / 255.0f) * 100f);
                // The progress is applied 200 ms later on the main thread. Because setProgress is
                // programmatic, the slider reports fromUser as false, so the host's alpha is not
                // set again.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    setAlphaProgress(progress);
                }, 200);
            }
            if (getArguments().containsKey(BackgroundFragment.KEY_TXT_SCALE)) {
                double textScale = getArguments().getDouble(BackgroundFragment.KEY_TXT_SCALE);
                // A programmatic progress change likewise does not call setTextScale back on the
                // host.
                binding.seekbarTextureScale.setProgress(scaleToProgress(textScale));
            }
        }
    }

    /// Listener
    public final void setupAlphaSlider() {
        // Maps progress linearly to 0–255 against the slider's own maximum, truncating; with a
        // maximum of 100, progress 50 gives 127.5, sent as 127. Only user drags are forwarded.
        binding.seekbarTrans.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && listener != null) {
                    float ratio = (progress * 1.0f / seekBar.getMax()) * 255f;
                    int alpha = (int) ratio;
                    listener.setAlpha(alpha);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public final void setupScaleSlider() {
        // User drags are converted through progressToScale and sent as the texture scale;
        // programmatic changes are ignored.
        binding.seekbarTextureScale.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && listener != null) {
                    double scale = progressToScale(progress);
                    listener.setTextScale(scale);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /// ---------------------------
    /// View
    /// ---------------------------
    private void setupViews() {
        // The adapter reports taps back through onShapeSelected; its data arrives later from
        // bindShapeObservable.
        adapter = new BgShapeAdapter();
        adapter.setListener(this);

        LinearLayoutManager layoutManager =
                new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.rvShape.setLayoutManager(layoutManager);
        binding.rvShape.setAdapter(adapter);

        // Each button starts one picker whose result returns to the matching on...Picked handler.
        setupColorButton();
        setupTextureButton();
        setupBackgroundButton();
        setupImageButton();
        setupGradientButton();
    }

    public void setupBackgroundButton() {
        binding.tvBackground.setOnClickListener(this::openBackgroundPicker);
    }

    public void setupColorButton() {
        binding.tvColor.setOnClickListener(this::openColorPicker);
    }

    public void setupGradientButton() {
        binding.tvGradient.setOnClickListener(this::openGradientPicker);
    }

    public void setupImageButton() {
        binding.tvImage.setOnClickListener(this::openImageCrop);
    }

    public void setupTextureButton() {
        binding.tvTexture.setOnClickListener(this::openTexturePicker);
    }

    // ---------------------------
    // Picker Actions
    // ---------------------------
    public final void openBackgroundPicker(View v) {
        // The launcher null checks only matter before onCreate has run; afterwards all five
        // launchers are set.
        Intent intent = new Intent(getContext(), BackgroundPickerActivity.class);
        if (backgroundPickerLauncher != null) {
            backgroundPickerLauncher.launch(intent);
        }
    }

    public final void openColorPicker(View v) {
        Intent intent = new Intent(getContext(), ColorPickerActivity.class);
        // The current color is sent so the picker opens on it; the result comes back under the
        // same key.
        intent.putExtra("KEY_COLOR", listener.getColorHex());
        if (colorPickerLauncher != null) {
            colorPickerLauncher.launch(intent);
        }
    }

    public final void openGradientPicker(View v) {
        Intent intent = new Intent(getContext(), GradientPickerActivity.class);
        // Seeds the picker with the host's current gradient; the keys match those read back in
        // onGradientPicked.
        int startColor = listener.getStartColor();
        int endColor = listener.getEndColor();
        DIRECTION direction = listener.getGradientDirection();
        int gradientStyle = listener.getGradientStyle();
        float radiusPercent = listener.getRadiusPercent();

        intent.putExtra("key_start_color", startColor);
        intent.putExtra("key_end_color", endColor);
        intent.putExtra("key_gradient_style", gradientStyle);
        intent.putExtra("key_gradient_direction", direction.getValue());
        intent.putExtra("key_gradient_radius_percent", radiusPercent);
        if (gradientPickerLauncher != null) {
            gradientPickerLauncher.launch(intent);
        }
    }

    public final void openImageCrop(View v) {
        // Builds the intent with getSafeContext from the base class, where the other pickers use
        // getContext.
        Intent intent = new Intent(getSafeContext(), ImageCropActivity.class);
        if (imageCropLauncher != null) {
            imageCropLauncher.launch(intent);
        }
    }

    public final void openTexturePicker(View v) {
        Intent intent = new Intent(getContext(), TexturePickerActivity.class);
        if (texturePickerLauncher != null) {
            texturePickerLauncher.launch(intent);
        }
    }

    // ---------------------------
    // Shape Observable
    // ---------------------------
    private void bindShapeObservable() {
        // The subscription is handed to the base class's disposal. updateShapeList runs when the
        // Completable completes, which is after emitShapes has built the list.
        addDisposable(
                ObservableFactory.applySchedulers(createShapeObservable())
                        .subscribe(this::updateShapeList));
    }

    public final Completable createShapeObservable() {
        // Each subscription runs emitShapes again and rebuilds the list from scratch.
        return Completable.create(this::emitShapes);
    }

    public final void emitShapes(CompletableEmitter emitter) throws Throwable {
        // Builds 18 shape previews in a fixed order, so inserting or reordering entries changes
        // the positions that selectedIndex and onShapeChanged refer to. The list is only published
        // by completing the emitter.
        shapes = new ArrayList<>();

        shapes.add(new BGShape(ShapeUtils.getShapePath(SHAPE.SQUARE, SHAPE_SIZE), SHAPE.SQUARE.getValue(), SHAPE.SQUARE));
        shapes.add(new BGShape(ShapeUtils.getShapePath(SHAPE.ROUND_RECT, SHAPE_SIZE), SHAPE.ROUND_RECT.getValue(), SHAPE.ROUND_RECT));
        shapes.add(new BGShape(ShapeUtils.getShapePath(SHAPE.TRIANGLE, SHAPE_SIZE), SHAPE.TRIANGLE.getValue(), SHAPE.TRIANGLE));
        shapes.add(new BGShape(ShapeUtils.getShapePath(SHAPE.CIRCLE, SHAPE_SIZE), SHAPE.CIRCLE.getValue(), SHAPE.CIRCLE));
        shapes.add(new BGShape(ShapeUtils.getShapePath(SHAPE.HEXAGON, SHAPE_SIZE), SHAPE.HEXAGON.getValue(), SHAPE.HEXAGON));
        shapes.add(new BGShape(ShapeUtils.getShapePath(SHAPE.STAR, SHAPE_SIZE), SHAPE.STAR.getValue(), SHAPE.STAR));
        shapes.add(new BGShape(ShapeUtils.getShapePath(SHAPE.STAR_2, SHAPE_SIZE), SHAPE.STAR_2.getValue(), SHAPE.STAR_2));
        shapes.add(new BGShape(ShapeUtils.getShapePath(SHAPE.VERY_STAR, SHAPE_SIZE), SHAPE.VERY_STAR.getValue(), SHAPE.VERY_STAR));
        shapes.add(new BGShape(ShapeUtils.getShapePath(SHAPE.MULTI_STAR, SHAPE_SIZE), SHAPE.MULTI_STAR.getValue(), SHAPE.MULTI_STAR));
        shapes.add(new BGShape(ShapeUtils.getShapePath(SHAPE.ROUND_STAR, SHAPE_SIZE), SHAPE.ROUND_STAR.getValue(), SHAPE.ROUND_STAR));
        shapes.add(new BGShape(ShapeUtils.getShapePath(SHAPE.HEART, SHAPE_SIZE), SHAPE.HEART.getValue(), SHAPE.HEART));
        shapes.add(new BGShape(ShapeUtils.getShapePath(SHAPE.PENTAGON, SHAPE_SIZE), SHAPE.PENTAGON.getValue(), SHAPE.PENTAGON));
        shapes.add(new BGShape(ShapeUtils.getShapePath(SHAPE.GEAR, SHAPE_SIZE), SHAPE.GEAR.getValue(), SHAPE.GEAR));
        shapes.add(new BGShape(ShapeUtils.getShapePath(SHAPE.SEXY_CIRCLE, SHAPE_SIZE), SHAPE.SEXY_CIRCLE.getValue(), SHAPE.SEXY_CIRCLE));
        shapes.add(new BGShape(ShapeUtils.getShapePath(SHAPE.FLOWER_1, SHAPE_SIZE), SHAPE.FLOWER_1.getValue(), SHAPE.FLOWER_1));
        shapes.add(new BGShape(ShapeUtils.getShapePath(SHAPE.FLOWER_2, SHAPE_SIZE), SHAPE.FLOWER_2.getValue(), SHAPE.FLOWER_2));
        shapes.add(new BGShape(ShapeUtils.getShapePath(SHAPE.FLOWER_3, SHAPE_SIZE), SHAPE.FLOWER_3.getValue(), SHAPE.FLOWER_3));
        shapes.add(new BGShape(ShapeUtils.getShapePath(SHAPE.STAMP, SHAPE_SIZE), SHAPE.STAMP.getValue(), SHAPE.STAMP));

        emitter.onComplete();
    }

    public final void updateShapeList() throws Throwable {
        // Passes the stored selection so the highlight survives a rebuild, then refreshes the
        // whole list.
        adapter.replaceShapes(shapes, selectedIndex);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onShapeSelected(BGShape bgShape, int position) {
        // The position is stored before the host is notified, so a later list rebuild keeps this
        // highlight.
        this.selectedIndex = position;
        if (this.listener != null) {
            this.listener.onShapeChanged(bgShape, position);
        }
    }

    public void setSelectedIndex(int index) {
        // Re-selecting the current index does nothing. If the adapter does not exist yet, the
        // index is only stored and is applied when updateShapeList runs.
        if (index != selectedIndex) {
            selectedIndex = index;
            if (adapter != null) {
                adapter.setSelectedPosition(selectedIndex);
            }
        }
    }

    /// TextScale
    public final void setAlphaProgress(int progress) {
        // Expects progress on the same 0–100 scale that applyBackgroundArguments computes.
        binding.seekbarTrans.setProgress(progress);
    }

    // Progress 50 maps to scale 1; either side spans a factor of up to 4
    public final double progressToScale(int progress) {
        // For example, progress 75 gives 1 + 25 / 50 * 3 = 2.5, and progress 0 gives 1 / (1 + 3) =
        // 0.25.
        if (progress >= MID_PROGRESS) {
            return 1.0f + (progress - MID_PROGRESS) * 1.0f / MID_PROGRESS * 3.0f;
        } else {
            return 1.0f / (1.0f + (MID_PROGRESS - progress) * 1.0f / MID_PROGRESS * 3.0f);
        }
    }

    public final int scaleToProgress(double scale) {
        double progress;

        // Inverts progressToScale, but truncation can drop a step in a round trip: scale 2.5 gives
        // exactly 75, while scale 0.5 gives 50 - (1 / 3) * 50 = 33.3, truncated to 33, which maps
        // back to about 0.495.
        if (scale >= 1.0) {
            progress = MID_PROGRESS + ((scale - 1.0) / 3.0) * MID_PROGRESS;
        } else {
            progress = MID_PROGRESS - (((1.0 / scale) - 1.0) / 3.0) * MID_PROGRESS;
        }

        return (int) progress;
    }
}
