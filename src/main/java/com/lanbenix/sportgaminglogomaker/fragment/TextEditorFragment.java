/*
 * Builds the editor's tabbed text-styling panels and turns every control into a change on the
 * host's current TextSticker. Nearly all property changes go through edit(), which fetches the
 * sticker, applies the change, calls refreshText and then notifies the host. When there is no
 * sticker or no attached host, edit() does nothing. Colour buttons share one activity-result
 * launcher, and pickedColorTarget records which setter should receive the colour that comes back.
 * Fonts are read once at view creation, while textures arrive through an observable registered
 * with addDisposable.
 */
package com.lanbenix.sportgaminglogomaker.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanbenix.sportgaminglogomaker.base.BaseBilling2Activity;
import com.lanbenix.sportgaminglogomaker.design.ColorPickerActivity;
import com.lanbenix.sportgaminglogomaker.model.Background;
import com.lanbenix.sportgaminglogomaker.model.FontData;
import com.lanbenix.sportgaminglogomaker.purchase.PurchaseProActivity;
import com.lanbenix.sportgaminglogomaker.utils.AssetReader;
import com.xiaopo.flying.sticker.TextSticker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

import uz.shift.colorpicker.LineColorPicker;

import app.context.ObservableFactory;
import app.databinding2.FragmentTextEditorBinding;
import app.repository.FontRepository;
import app.repository.TextureRepository;
import base.BaseFragment;
import editor.ui.BackgroundAdapter2;
import editor.ui.FontAdapter;

/**
 * Text tool panels of the editor (fonts, colour, stroke, outline, shadow, 3D, background, scale and
 * controls) acting on the host's current TextSticker. The host must implement TextEditorListener.
 */
public class TextEditorFragment extends BaseFragment implements FontAdapter.FontSelectListener,
        BackgroundAdapter2.BackgroundSelectListener {

    /**
     * Contract the host activity must implement. onAttach casts the context to this interface and
     * throws if it can't.
     */
    public interface TextEditorListener {
        /** The text sticker being edited, or null when none is selected. */
        TextSticker getCurrentTextSticker();

        /** A property of the current text sticker changed: lay it out and redraw. */
        void onTextStickerChanged();

        void onEditText();

        void onDuplicateText();

        void onMoveText(float dx, float dy);
    }

    /**
     * Amount passed to onMoveText for each arrow tap, in whatever units the host applies. It is
     * negated for left and up.
     */
    private static final float MOVE_STEP = 4f;

    private FragmentTextEditorBinding binding;
    private TextEditorListener listener;
    private FontAdapter fontAdapter;
    private BackgroundAdapter2 textureAdapter;
    /**
     * Setter that receives the next colour returned by ColorPickerActivity. pickColorOn sets it
     * just before launching, because the single launcher callback can't tell which button opened
     * the picker. It is not cleared after use.
     */
    private IntConsumer pickedColorTarget;

    /**
     * registerForActivityResult has to run before the fragment is created, which is why it sits in
     * a field initializer. A cancelled result, missing data or no target leaves the sticker
     * unchanged. Color.parseColor throws on a string it can't parse.
     */
    private final ActivityResultLauncher<Intent> colorPickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && pickedColorTarget != null) {
                    pickedColorTarget.accept(Color.parseColor(result.getData().getStringExtra(ColorPickerActivity.KEY_COLOR)));
                }
            });

    public static TextEditorFragment newInstance() {
        return new TextEditorFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof TextEditorListener) {
            listener = (TextEditorListener) context;
        } else {
            // Failing here at attach time makes a host without the interface show up at once
            // instead of at the first edit.
            throw new RuntimeException(context + " must implement TextEditorListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // With the listener null, edit() turns into a no-op once the fragment is detached.
        listener = null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTextEditorBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Panels and tabs are parallel arrays: tab i shows panel i and hides all the others. Both
        // must have the same length, or the loop indexes past the end of panels.
        View[] panels = {binding.panelFont.getRoot(), binding.panelColor.getRoot(), binding.panelStroke.getRoot(),
                binding.panelOutline.getRoot(), binding.panelShadow.getRoot(), binding.panel3d.getRoot(),
                binding.panelBg.getRoot(), binding.panelScale.getRoot(), binding.panelControl.getRoot()};
        View[] tabs = {binding.textFonts, binding.textColors, binding.textStroke, binding.textOutline, binding.textShadow,
                binding.text3dEffect, binding.textBg, binding.textScale, binding.textControls};
        for (int i = 0; i < tabs.length; i++) {
            // Copied into a local so each click lambda captures its own panel rather than the loop
            // index.
            View panel = panels[i];
            tabs[i].setOnClickListener(v -> {
                for (View p : panels) p.setVisibility(p == panel ? View.VISIBLE : View.GONE);
            });
        }
        // Opens the font panel at start and hides the other eight.
        tabs[0].performClick();

        // These setups run after onAttach has set the listener. setupFonts reads the current
        // sticker through it.
        setupFonts();
        setupColors();
        setup3d();
        setupBackground();
        setupScale();
        setupControls();
    }

    private void setupFonts() {
        // names and typefaces stay index-aligned, so an adapter position picks both.
        // onFontSelected relies on names.get(position).
        List<String> names = new ArrayList<>();
        List<Typeface> typefaces = new ArrayList<>();
        AssetReader reader = AssetReader.getInstance(requireContext());
        String[] assetFonts = reader.listFontNames();
        if (assetFonts != null) {
            for (String name : assetFonts) {
                // Asset fonts whose typeface comes back null are skipped entirely, which keeps the
                // two lists the same length.
                Typeface typeface = reader.getTypeface(name);
                if (typeface != null) {
                    names.add(name);
                    typefaces.add(typeface);
                }
            }
        }
        for (FontData font : FontRepository.getInstance().listFonts(requireContext())) {
            names.add(font.getName());
            typefaces.add(font.getTypeFace());
        }
        fontAdapter = new FontAdapter();
        fontAdapter.setNames(names);
        fontAdapter.setTypefaces(typefaces);
        fontAdapter.setListener(this);
        binding.panelFont.recyclerFonts.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.panelFont.recyclerFonts.setAdapter(fontAdapter);
        // The empty image appears only when neither the assets nor the repository supplied a font.
        binding.panelFont.imgEmpty.setVisibility(names.isEmpty() ? View.VISIBLE : View.GONE);
        TextSticker sticker = listener.getCurrentTextSticker();
        if (sticker != null) {
            // Highlights the sticker's current font by its stored name.
            fontAdapter.selectName(sticker.getFontName());
        }
    }

    @Override
    public void onFontSelected(Typeface typeface, int selectedPosition) {
        // The font name is looked up from the adapter's own list at the same position and stored
        // next to the typeface.
        edit(sticker -> sticker.setTypeface(typeface, selectedPosition)
                .setFontName(fontAdapter.getNames().get(selectedPosition)));
    }

    private void setupColors() {
        onColor(binding.panelColor.textColorLinePicker, binding.panelColor.imgTextPalette,
                binding.panelColor.imgTextColorPicker, TextSticker::setTextColor);
        // The bar's percentage becomes an alpha of 0..255 through integer maths, for example 50 *
        // 255 / 100 = 127.
        onProgress(binding.panelColor.sbTextTransparent, p -> edit(s -> s.setAlpha(p * 255 / 100)));

        onColor(binding.panelStroke.strokeColorLinePicker, binding.panelStroke.strokePaletteImage,
                binding.panelStroke.strokeColorPickerImage, TextSticker::setStrokeColor);
        // The stroke width is the raw progress value, and the label shows that same number.
        onProgress(binding.panelStroke.strokeSizeSeekBar, p -> {
            binding.panelStroke.sizeText.setText(String.valueOf(p));
            edit(s -> s.setStrokeWidth(p));
        });

        onColor(binding.panelOutline.colorPicker, binding.panelOutline.paletteImage,
                binding.panelOutline.pickerImage, TextSticker::setOutlineColor);
        onProgress(binding.panelOutline.transparencySeekBar, p -> {
            binding.panelOutline.sizeText.setText(String.valueOf(p));
            edit(s -> s.setOutlineWidth(p));
        });

        onColor(binding.panelShadow.textShadowLinePicker, binding.panelShadow.shadowPaletteImage,
                binding.panelShadow.shadowColorPickerImage, TextSticker::setShadowColor);
        // Same effect as dragging the shadow bar to zero.
        binding.panelShadow.transparentImage.setOnClickListener(v -> edit(s -> s.setShadowLevel(0)));
        onProgress(binding.panelShadow.shadowLevelSeekBar, p -> edit(s -> s.setShadowLevel(p)));
    }

    /** Rotations in degrees, -180..180 around the bar's middle. */
    private void setup3d() {
        // Each rotation is the progress minus 180, so progress 90 gives -90 and progress 180 gives
        // 0.
        onProgress(binding.panel3d.seekbarXRotation, p -> {
            binding.panel3d.tvXRotation.setText(String.valueOf(p - 180));
            edit(s -> s.setXRotation(p - 180));
        });
        onProgress(binding.panel3d.seekbarYRotation, p -> {
            binding.panel3d.tvYRotation.setText(String.valueOf(p - 180));
            edit(s -> s.setYRotation(p - 180));
        });
        onProgress(binding.panel3d.seekbarZRotation, p -> {
            binding.panel3d.tvZRotation.setText(String.valueOf(p - 180));
            edit(s -> s.setDegreesZRotation(p - 180));
        });
    }

    private void setupBackground() {
        // Every colour source in this panel also switches the style to COLOR, so choosing a colour
        // replaces a texture background.
        binding.panelBg.lineTextBGLinePicker.setOnColorChangedListener(color -> edit(s ->
                s.setBackgroundColor(color).setBackgroundStyle(TextSticker.TEXT_BG_STYLE.COLOR)));
        pickColorOn(binding.panelBg.imgTextBGColorPalette, color -> edit(s ->
                s.setBackgroundColor(color).setBackgroundStyle(TextSticker.TEXT_BG_STYLE.COLOR)));
        pickColorOn(binding.panelBg.imgTextBGColorPicker, color -> edit(s ->
                s.setBackgroundColor(color).setBackgroundStyle(TextSticker.TEXT_BG_STYLE.COLOR)));
        // Both buttons only set the style to NONE. The colour and texture stored on the sticker
        // stay as they were.
        binding.panelBg.imgTransparent.setOnClickListener(v -> edit(s -> s.setBackgroundStyle(TextSticker.TEXT_BG_STYLE.NONE)));
        binding.panelBg.imgRemoveTexture.setOnClickListener(v -> edit(s -> s.setBackgroundStyle(TextSticker.TEXT_BG_STYLE.NONE)));
        onProgress(binding.panelBg.sbBGTransparent, p -> edit(s -> s.setBackgroundAlpha(p * 255 / 100)));

        // The lock flag is the negation of BaseBilling2Activity.F1(), evaluated once when the
        // panel is set up.
        textureAdapter = new BackgroundAdapter2(false, !BaseBilling2Activity.F1());
        textureAdapter.setListener(this);
        binding.panelBg.recyclerTexture.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.panelBg.recyclerTexture.setAdapter(textureAdapter);
        // Registered through BaseFragment's addDisposable. Each emitted list replaces the texture
        // row's data as a whole.
        addDisposable(ObservableFactory.applySchedulers(TextureRepository.getInstance().observeTextures(requireContext()))
                .subscribe(list -> {
                    textureAdapter.setBackgrounds(list);
                    textureAdapter.notifyDataSetChanged();
                }, Throwable::printStackTrace));
    }

    @Override
    public void onBackgroundSelected(Background background) {
        try {
            // The bitmap is loaded before edit() runs. On an IOException nothing changes and the
            // sticker keeps its previous background.
            android.graphics.Bitmap texture = TextureRepository.getInstance().loadTextureBitmap(requireContext(), background.getPath());
            edit(s -> s.setBackgroundTexture(texture).setBackgroundStyle(TextSticker.TEXT_BG_STYLE.TEXTURE));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLockedBackgroundClicked(Background background) {
        startActivity(new Intent(getContext(), PurchaseProActivity.class));
    }

    /** Width and height 10..200 %, spacing and curve in their bar's units. */
    private void setupScale() {
        onProgress(binding.panelScale.sbScaleWidth, p -> {
            binding.panelScale.tvScaleWidth.setText(String.valueOf(p));
            // Progress is clamped to at least 10 and then made a factor: 0 or 5 gives 0.1, and 150
            // gives 1.5. The label still shows the unclamped value.
            edit(s -> s.setScaleX(Math.max(10, p) / 100f));
        });
        onProgress(binding.panelScale.sbScaleHeight, p -> {
            binding.panelScale.tvScaleHeight.setText(String.valueOf(p));
            edit(s -> s.setScaleY(Math.max(10, p) / 100f));
        });
        onProgress(binding.panelScale.sbSpacing, p -> {
            binding.panelScale.tvSpacing.setText(String.valueOf(p));
            // Spacing is progress divided by 100, so 25 gives 0.25.
            edit(s -> s.setSpace(p / 100f));
        });
        onProgress(binding.panelScale.sbCurve, p -> {
            // Curve is progress minus 50, so 0 gives -50 and 50 gives 0.
            binding.panelScale.tvCurve.setText(String.valueOf(p - 50));
            edit(s -> s.setCurve(p - 50));
        });
    }

    private void setupControls() {
        // ALIGN_NORMAL and ALIGN_OPPOSITE follow the text direction, so they mean left and right
        // only in left-to-right text.
        binding.panelControl.btnAlignLeft.setOnClickListener(v -> edit(s -> s.setTextAlign(Layout.Alignment.ALIGN_NORMAL)));
        binding.panelControl.btnAlignCenter.setOnClickListener(v -> edit(s -> s.setTextAlign(Layout.Alignment.ALIGN_CENTER)));
        binding.panelControl.btnAlignRight.setOnClickListener(v -> edit(s -> s.setTextAlign(Layout.Alignment.ALIGN_OPPOSITE)));
        // These actions go straight to the host rather than through edit(), so no sticker lookup
        // or refreshText happens here.
        binding.panelControl.btnEdit.setOnClickListener(v -> listener.onEditText());
        binding.panelControl.btnDuplicate.setOnClickListener(v -> listener.onDuplicateText());
        binding.panelControl.imgMoveLeft.setOnClickListener(v -> listener.onMoveText(-MOVE_STEP, 0));
        binding.panelControl.imgMoveRight.setOnClickListener(v -> listener.onMoveText(MOVE_STEP, 0));
        binding.panelControl.imgMoveUp.setOnClickListener(v -> listener.onMoveText(0, -MOVE_STEP));
        binding.panelControl.imgMoveDown.setOnClickListener(v -> listener.onMoveText(0, MOVE_STEP));
    }

    private interface StickerEdit {
        void apply(TextSticker sticker);
    }

    /** Applies an edit to the current text sticker, lays it out again and tells the host. */
    private void edit(StickerEdit edit) {
        // Whether the host is detached or has no text sticker selected, the change is dropped.
        TextSticker sticker = listener != null ? listener.getCurrentTextSticker() : null;
        if (sticker == null) {
            return;
        }
        edit.apply(sticker);
        // The sticker is laid out again after the change so the host redraws the updated text.
        sticker.refreshText();
        listener.onTextStickerChanged();
    }

    private interface ColorEdit {
        void apply(TextSticker sticker, int color);
    }

    /** A colour from the panel's row, its palette or the full picker goes to the same sticker setter. */
    private void onColor(LineColorPicker row, View palette, View picker, ColorEdit setter) {
        // One consumer is shared by the row, the palette and the picker, so all three set the same
        // property.
        IntConsumer apply = color -> edit(s -> setter.apply(s, color));
        // The method reference adapts the IntConsumer to the row's listener type.
        row.setOnColorChangedListener(apply::accept);
        pickColorOn(palette, apply);
        pickColorOn(picker, apply);
    }

    private void pickColorOn(View view, IntConsumer target) {
        view.setOnClickListener(v -> {
            // The target is stored before launching, because the launcher callback reads it when
            // the result comes back.
            pickedColorTarget = target;
            colorPickerLauncher.launch(new Intent(getContext(), ColorPickerActivity.class));
        });
    }

    private static void onProgress(SeekBar seekBar, IntConsumer onChange) {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only user drags are forwarded, so a setProgress call made in code doesn't push a
                // value back into the sticker.
                if (fromUser) {
                    onChange.accept(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }
}
