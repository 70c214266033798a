/*
 * Hosts the logo editor around a StickerView that holds the stickers and the background.
 * DesignToolView, LayerListView and the tool panels call back into this activity through the
 * listener interfaces it implements, and the editing callbacks set the changed flag. Opening waits
 * for the canvas to be measured, then loads one of three sources asynchronously and adds the
 * stickers scaled to this canvas. Saving goes through DesignSaver and clears changed; exporting
 * redraws the canvas into a square bitmap and writes it to MediaStore. Back consults changed to
 * offer a save before leaving.
 */
package com.lanbenix.sportgaminglogomaker.design;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import com.lanbenix.esport.gaming.logo.maker.R;
import com.lanbenix.sportgaminglogomaker.base.BaseBilling2Activity;
import com.lanbenix.sportgaminglogomaker.fragment.ArtListFragment;
import com.lanbenix.sportgaminglogomaker.fragment.BackgroundFragment;
import com.lanbenix.sportgaminglogomaker.fragment.EffectEditorFragment;
import com.lanbenix.sportgaminglogomaker.fragment.TextEditorFragment;
import com.lanbenix.sportgaminglogomaker.model.Art;
import com.lanbenix.sportgaminglogomaker.model.ArtCategory;
import com.lanbenix.sportgaminglogomaker.model.BGShape;
import com.lanbenix.sportgaminglogomaker.model.Background;
import com.lanbenix.sportgaminglogomaker.model.DesignFile;
import com.lanbenix.sportgaminglogomaker.model.LayerBackground;
import com.lanbenix.sportgaminglogomaker.model.PosterAtDesignInfo;
import com.lanbenix.sportgaminglogomaker.model.SimpleLogoTemplate;
import com.lanbenix.sportgaminglogomaker.model.guide.ItemGuideView;
import com.lanbenix.sportgaminglogomaker.model.task.OpenFileTask;
import com.lanbenix.sportgaminglogomaker.model.task.OpenTemplate;
import com.lanbenix.sportgaminglogomaker.purchase.PurchaseProActivity;
import com.lanbenix.sportgaminglogomaker.utils.Compressor;
import com.lanbenix.sportgaminglogomaker.widget.DesignToolView;
import com.lanbenix.sportgaminglogomaker.widget.LayerListView;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerConstants;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.context.ObservableFactory;
import app.databinding2.LogoDesignBinding;
import app.design.DesignFileOpener;
import app.repository.ArtRepository;
import app.repository.BackgroundRepository;
import app.repository.OverlayRepository;
import app.repository.TextureRepository;
import app.design.DesignSaver;
import app.design.TemplateOpener;
import app.dialog.ConfirmDialog2;
import app.dialog.GuideView;
import app.dialog.ImagePickerDialog;
import app.dialog.ResolutionPickerDialog;
import app.dialog.SaveOptionsDialog;
import app.sticker.BitmapSticker;
import app.sticker.DeleteIconEvent;
import app.sticker.DrawableSticker;
import app.sticker.FlipHorizontalEvent;
import app.sticker.IconDrawableSticker;
import config.AppConfig;
import editor.ui.FragmentTabAdapter;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import kotlin.Unit;
import rx.AppSchedulers;

/**
 * The editor: opens a template folder or zip (KEY_TEMPLATE_PATH), an auto design
 * (key_auto_design, a SimpleLogoTemplate) or a saved design folder (key_folder_path) onto the
 * sticker canvas; saves the design (DesignSaver) and exports an image of a chosen size to the
 * gallery. KEY_BUY_TEMPLATE marks a template for sale: an unpaid user is sent to the purchase
 * screen instead of exporting it.
 */
public class LogoDesignActivity extends AppCompatActivity implements StickerView.OnStickerOperationListener,
        DesignToolView.DesignToolListener, LayerListView.LayerListener, BackgroundFragment.BackgroundListener,
        EffectEditorFragment.EffectEditorListener, ArtListFragment.ArtListListener, TextEditorFragment.TextEditorListener {

    public static final String KEY_TEMPLATE_PATH = "KEY_TEMPLATE_PATH";
    public static final String KEY_BUY_TEMPLATE = "KEY_BUY_TEMPLATE";
    public static final String KEY_AUTO_DESIGN = "key_auto_design";
    public static final String KEY_FOLDER_PATH = "key_folder_path";
    /**
     * The subfolder of Pictures that exported PNGs go into.
     */
    public static final String GALLERY_FOLDER = "ESportGamingLogoMaker";

    public LogoDesignBinding binding;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Read from the intent, then raised but never lowered when an opened design's background is
     * marked isTemplatePro; chooseImageSize checks it against F1().
     */
    private boolean isBuyTemplate;
    /**
     * Set only after a SimpleLogoTemplate is opened, and passed on to DesignSaver.
     */
    private boolean isAutoDesign;
    /**
     * Set by the editing callbacks and cleared after an open completes and after a save succeeds;
     * confirmExit reads it.
     */
    private boolean changed;
    /**
     * Set inside openDesignFolder's flatMap before showOpenFile runs and reads its background; it
     * stays unset for auto designs.
     */
    private DesignFile designFile;
    /** The art tool (tool_art) while it is open over the tool bar. */
    private View artTool;
    /**
     * Filled by showArtCategories and keyed by category name, so getArtsForCategory can turn the
     * name an ArtListFragment was created with back into its ArtCategory.
     */
    private final Map<String, ArtCategory> artCategories = new HashMap<>();

    /**
     * GetContent delivers a Uri, or null when cancelled; TakePicturePreview delivers a Bitmap, or
     * null. Both results end in addImage.
     */
    private final ActivityResultLauncher<String> galleryLauncher =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::onImagePicked);
    private final ActivityResultLauncher<Void> cameraLauncher =
            registerForActivityResult(new ActivityResultContracts.TakePicturePreview(), this::addImage);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LogoDesignBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbar.inflateMenu(R.menu.menu_design);
        binding.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_save) {
                showSaveOptions();
            }
            return true;
        });
        // The callback handles every back press, so leaving by back always goes through
        // confirmExit.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                confirmExit();
            }
        });

        // Handles for the selected sticker: delete and flip get listeners for their actions, and
        // only the zoom handle is created with MODE_ZOOM.
        IconDrawableSticker deleteIcon = new IconDrawableSticker(getDrawable(R.drawable.ic_sticker_delete), IconDrawableSticker.MODE_NONE);
        deleteIcon.setListener(new DeleteIconEvent());
        IconDrawableSticker flipIcon = new IconDrawableSticker(getDrawable(R.drawable.ic_sticker_flip), IconDrawableSticker.MODE_NONE);
        flipIcon.setListener(new FlipHorizontalEvent());
        IconDrawableSticker zoomIcon = new IconDrawableSticker(getDrawable(R.drawable.ic_sticker_zoom), IconDrawableSticker.MODE_ZOOM);
        binding.stickerView.setIcons(Arrays.asList(deleteIcon, flipIcon, zoomIcon));
        binding.stickerView.setOnStickerOperationListener(this);
        binding.designToolView.setListener(this);
        binding.layerListView.setListener(this);
        binding.imageShowGrid.setOnClickListener(v -> toggleGrid());

        isBuyTemplate = getIntent().getBooleanExtra(KEY_BUY_TEMPLATE, false);
        // The stickers are laid out for the canvas size, known once it has been measured.
        binding.stickerView.post(this::openDesign);
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    // ---------------------------------------------------------------- opening

    public void openDesign() {
        Intent intent = getIntent();
        String folderPath = intent.getStringExtra(KEY_FOLDER_PATH);
        String templatePath = intent.getStringExtra(KEY_TEMPLATE_PATH);
        SimpleLogoTemplate autoDesign = (SimpleLogoTemplate) intent.getSerializableExtra(KEY_AUTO_DESIGN);
        // Sources are checked in this order: a folder path wins over a template path, which wins
        // over an auto design. With none of them, the canvas stays empty.
        if (folderPath != null) {
            openDesignFolder(new File(folderPath), false);
        } else if (templatePath != null) {
            File template = new File(templatePath);
            // A downloaded template may still be its zip: it is unpacked beside it first.
            if (template.isFile() && templatePath.endsWith(".zip")) {
                // The folder is the zip's name without its four-character ".zip" suffix, so
                // /x/logo.zip unpacks into /x/logo; this runs synchronously, before the
                // asynchronous open starts.
                File folder = new File(template.getParentFile(), template.getName().substring(0, template.getName().length() - 4));
                new Compressor(templatePath, folder.getPath()).compress();
                template = folder;
            }
            // Templates pass isTemplate true to prepareOpenFile; saved design folders pass false.
            openDesignFolder(template, true);
        } else if (autoDesign != null) {
            isAutoDesign = true;
            // The auto design is built for the canvas's measured width and height, which is why
            // openDesign is posted to the StickerView.
            disposables.add(ObservableFactory.applySchedulers(new TemplateOpener().buildOpenTemplateAsync(this, autoDesign,
                            binding.stickerView.getWidth(), binding.stickerView.getHeight()))
                    .subscribe(this::showOpenTemplate, this::onOpenError));
        }
    }

    /** The design JSON in the folder is named after the folder, as DesignSaver names it. */
    private void openDesignFolder(File folder, boolean isTemplate) {
        DesignFileOpener opener = new DesignFileOpener();
        // loadDesignFile reads the JSON, and flatMap stores the parsed file in designFile before
        // preparing the stickers and matrices, so showOpenFile runs with designFile set. An error
        // from either step goes to onOpenError.
        disposables.add(ObservableFactory.applySchedulers(opener.loadDesignFile(this, folder, folder.getName())
                        .flatMap(file -> {
                            designFile = file;
                            return opener.prepareOpenFile(this, file, folder, isTemplate);
                        }))
                .subscribe(this::showOpenFile, this::onOpenError));
    }

    private void showOpenFile(OpenFileTask task) {
        LayerBackground background = designFile.getLayerBackground();
        // A design saved from a template for sale keeps its lock.
        isBuyTemplate |= background != null && background.isTemplatePro;
        applyBackground(background, task.getDesignFolder());
        // The matrices are in the editor pixels of the save; they are scaled to this canvas.
        PosterAtDesignInfo info = task.getPosterAtDesignInfo();
        // For example, a design saved from a 1000-pixel-wide editor and opened on a 500-pixel
        // canvas gets scaleX 0.5. A missing info or a saved size of 0 leaves that axis at 1.
        float scaleX = info == null || info.editorWidth == 0 ? 1f : (float) binding.stickerView.getWidth() / info.editorWidth;
        float scaleY = info == null || info.editorHeight == 0 ? 1f : (float) binding.stickerView.getHeight() / info.editorHeight;
        // Stickers and matrices are paired by index, up to the number of stickers. postScale about
        // the origin is applied after the saved transform, so positions and sizes scale together.
        for (int i = 0; i < task.getStickers().size(); i++) {
            Matrix matrix = task.getMatrices().get(i);
            matrix.postScale(scaleX, scaleY, 0, 0);
            Sticker sticker = task.getStickers().get(i);
            sticker.setMatrix(matrix);
            binding.stickerView.addSticker(sticker);
        }
        // Clearing the flag after the loop keeps the stickers just added from counting as edits
        // for confirmExit.
        changed = false;
        showGuide();
    }

    private void showOpenTemplate(OpenTemplate template) {
        for (Sticker sticker : template.getStickers()) {
            binding.stickerView.addSticker(sticker);
        }
        changed = false;
        showGuide();
    }

    private void onOpenError(Throwable throwable) {
        throwable.printStackTrace();
        Toast.makeText(this, R.string.open_design_fail, Toast.LENGTH_SHORT).show();
    }

    /** Puts a saved background back on the canvas, as DesignSaver wrote it. */
    private void applyBackground(LayerBackground background, File folder) {
        // A missing background or type leaves the canvas background as it is.
        if (background == null || background.backgroundType == null) {
            return;
        }
        StickerView view = binding.stickerView;
        if (background.backgroundShape != null) {
            view.setBgShape(StickerConstants.SHAPE.valueOf(background.backgroundShape), background.positionShape);
        }
        // The type, shape and gradient direction are stored as enum constant names; a name that is
        // not a constant makes valueOf throw.
        StickerConstants.BG_STYLE style = StickerConstants.BG_STYLE.valueOf(background.backgroundType);
        switch (style) {
            case COLOR:
                view.setBgColor(background.backgroundColor);
                break;
            case GRADIENT:
                // gradientType 0 is linear with a direction, and any other value is radial with a
                // radius percent, as in GradientPickerActivity's styles.
                if (background.gradientType == 0) {
                    view.setBgGradient(background.gradientType, background.gradientStart, background.gradientEnd,
                            StickerConstants.DIRECTION.valueOf(background.gradientDirection));
                } else {
                    view.setBgRadialGradient(background.gradientType, background.gradientStart, background.gradientEnd,
                            background.gradientRadialPercent);
                }
                break;
            case BACKGROUND:
            case IMAGE:
                // Image files are stored in the design folder under their file names;
                // BitmapFactory.decodeFile returns null for a file it cannot read, and that null
                // is passed on to setBgMaterial.
                view.setBgMaterial(style, BitmapFactory.decodeFile(new File(folder, background.backgroundImage).getPath()));
                break;
            case TEXTURE:
                view.setBgMaterial(style, BitmapFactory.decodeFile(new File(folder, background.backgroundTexture).getPath()));
                view.setTextureScale(background.backgroundTextureScale);
                break;
        }
        view.setBgAlpha(background.backgroundAlpha);
        // The overlay and its alpha are restored only when isUsingEffect is set; otherwise
        // backgroundEffect and positionEffect are ignored.
        if (background.isUsingEffect) {
            view.setBackgroundEffect(BitmapFactory.decodeFile(new File(folder, background.backgroundEffect).getPath()), background.positionEffect);
            view.setBackgroundEffectAlpha(background.backgroundEffectAlpha);
        }
    }

    // ---------------------------------------------------------------- canvas and layers

    private void refreshLayers() {
        binding.layerListView.setStickers(binding.stickerView.getStickers());
    }

    @Override
    public void onStickerAdded(Sticker sticker) {
        changed = true;
        refreshLayers();
    }

    @Override
    public void onStickerTouchedDown(Sticker sticker) {
        if (sticker instanceof TextSticker) {
            showTextTool();
        }
    }

    @Override
    public void onStickerClicked(Sticker sticker) {
    }

    @Override
    public void onStickerDragFinished(Sticker sticker) {
        changed = true;
    }

    @Override
    public void onStickerZoomFinished(Sticker sticker) {
        changed = true;
    }

    @Override
    public void onStickerFlipped(Sticker sticker) {
        changed = true;
    }

    @Override
    public void onStickerDeleted(Sticker sticker) {
        changed = true;
        refreshLayers();
    }

    @Override
    public void onLayerSelected(Sticker sticker) {
        binding.stickerView.setCurrentSticker(sticker);
        if (sticker instanceof TextSticker) {
            showTextTool();
        }
    }

    @Override
    public void onLayerLockChanged(Sticker sticker) {
        changed = true;
        binding.stickerView.invalidate();
    }

    @Override
    public void onLayersReordered(List<Sticker> stickers) {
        // The list from getStickers is cleared and refilled in place in the order LayerListView
        // gives, and then the canvas is redrawn.
        List<Sticker> canvas = binding.stickerView.getStickers();
        canvas.clear();
        canvas.addAll(stickers);
        changed = true;
        binding.stickerView.invalidate();
    }

    public void toggleGrid() {
        binding.lyGrid.setVisibility(binding.lyGrid.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    // ---------------------------------------------------------------- tools

    /** A tool panel opens over the tool bar; the same tool again closes it. */
    private void showTool(Fragment fragment) {
        // The art tool is a plain view rather than a fragment, so it is closed separately first.
        // Opening the panel class that is already shown removes the panel; a different class
        // replaces it.
        closeArtTool();
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.frame_tools_expand);
        if (current != null && current.getClass() == fragment.getClass()) {
            getSupportFragmentManager().beginTransaction().remove(current).commit();
            return;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_tools_expand, fragment).commit();
    }

    /** The art tool: a page of ArtListFragment per art category, under their tabs. */
    @Override
    public void onArtClicked() {
        // A second art click only closes the art tool. Otherwise any fragment panel is removed,
        // tool_art is inflated into the same container, and the categories load asynchronously
        // into its pager.
        if (closeArtTool()) {
            return;
        }
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.frame_tools_expand);
        if (current != null) {
            getSupportFragmentManager().beginTransaction().remove(current).commit();
        }
        View tool = getLayoutInflater().inflate(R.layout.tool_art, binding.frameToolsExpand, false);
        binding.frameToolsExpand.addView(tool);
        artTool = tool;
        disposables.add(ObservableFactory.applySchedulers(ArtRepository.getInstance().observeCategories(this))
                .subscribe(categories -> showArtCategories(tool, categories), this::onOpenError));
    }

    private void showArtCategories(View tool, List<ArtCategory> categories) {
        FragmentTabAdapter adapter = new FragmentTabAdapter(this);
        for (ArtCategory category : categories) {
            artCategories.put(category.getCategoryName(), category);
            // Each category becomes one page keyed and titled by its name; that fragment later
            // asks getArtsForCategory with the same name.
            adapter.addFragment(ArtListFragment.newInstance(category.getCategoryName()), category.getCategoryName());
        }
        ViewPager2 pager = tool.findViewById(R.id.pager_art);
        pager.setAdapter(adapter);
        new TabLayoutMediator((TabLayout) tool.findViewById(R.id.tab_art), pager,
                (tab, position) -> tab.setText(adapter.getTitle(position))).attach();
    }

    /** Closes the art tool if it is open; dropping the pager's adapter removes its pages. */
    private boolean closeArtTool() {
        if (artTool == null) {
            return false;
        }
        ((ViewPager2) artTool.findViewById(R.id.pager_art)).setAdapter(null);
        binding.frameToolsExpand.removeView(artTool);
        artTool = null;
        return true;
    }

    @Override
    public void onBackgroundClicked() {
        BackgroundFragment fragment = BackgroundFragment.newInstance();
        Bundle args = new Bundle();
        // The panel gets the current background style, alpha and texture scale as arguments, so
        // its controls start from the canvas state.
        args.putString(BackgroundFragment.KEY_BG_STYLE, binding.stickerView.getBgStyle().getValue());
        args.putInt(BackgroundFragment.KEY_BG_ALPHA, binding.stickerView.getBgAlpha());
        args.putDouble(BackgroundFragment.KEY_TXT_SCALE, binding.stickerView.getTextureScale());
        fragment.setArguments(args);
        showTool(fragment);
    }

    @Override
    public void onEffectClicked() {
        EffectEditorFragment fragment = EffectEditorFragment.newInstance();
        Bundle args = new Bundle();
        args.putInt(EffectEditorFragment.ALPHA_EFFECT_KEY, binding.stickerView.getBackgroundEffectAlpha());
        fragment.setArguments(args);
        // The effect index is handed to the new fragment before it is shown, so the current
        // overlay starts out selected.
        fragment.selectEffect(binding.stickerView.getPositionEffect());
        showTool(fragment);
    }

    // ---------------------------------------------------------------- background tool

    @Override
    public void onShapeChanged(BGShape shape, int position) {
        binding.stickerView.setBgShape(shape.getShape(), position);
        changed = true;
    }

    @Override
    public void setBackgroundPath(String bgPath) {
        try {
            // An IOException from loading shows the open-error toast; changed is set only when the
            // bitmap was applied.
            binding.stickerView.setBgMaterial(StickerConstants.BG_STYLE.BACKGROUND, BackgroundRepository.getInstance().loadBackgroundBitmap(this, bgPath));
            changed = true;
        } catch (IOException e) {
            onOpenError(e);
        }
    }

    @Override
    public void setTexturePath(String bgPath) {
        try {
            binding.stickerView.setBgMaterial(StickerConstants.BG_STYLE.TEXTURE, TextureRepository.getInstance().loadTextureBitmap(this, bgPath));
            changed = true;
        } catch (IOException e) {
            onOpenError(e);
        }
    }

    @Override
    public void setColorHex(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, and the
        // flag is then left unchanged.
        binding.stickerView.setBgColor(Color.parseColor(color));
        changed = true;
    }

    @Override
    public String getColorHex() {
        // %08X keeps the alpha byte: alpha FF with RGB 112233 comes out as #FF112233, which
        // Color.parseColor in setColorHex reads back unchanged.
        return String.format("#%08X", binding.stickerView.getBgColor());
    }

    @Override
    public void setGradient(int gradientStyle, int startColor, int endColor, StickerConstants.DIRECTION direction) {
        binding.stickerView.setBgGradient(gradientStyle, startColor, endColor, direction);
        changed = true;
    }

    @Override
    public void setRadialGradient(int radialGradient, int startColor, int endColor, float radiusPercent) {
        binding.stickerView.setBgRadialGradient(radialGradient, startColor, endColor, radiusPercent);
        changed = true;
    }

    @Override
    public StickerConstants.DIRECTION getGradientDirection() {
        return binding.stickerView.getBgGradientDirection();
    }

    @Override
    public int getGradientStyle() {
        return binding.stickerView.getBgGradientStyle();
    }

    @Override
    public int getStartColor() {
        return binding.stickerView.getBgStartColor();
    }

    @Override
    public int getEndColor() {
        return binding.stickerView.getBgEndColor();
    }

    @Override
    public float getRadiusPercent() {
        return binding.stickerView.getGradientRadiusPercent();
    }

    @Override
    public void setTexture(Uri uri) {
        // The stream is closed when the block ends; openInputStream throws FileNotFoundException,
        // an IOException, for a Uri it cannot open, and that shows the open-error toast.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            binding.stickerView.setBgMaterial(StickerConstants.BG_STYLE.IMAGE, BitmapFactory.decodeStream(in));
            changed = true;
        } catch (IOException e) {
            onOpenError(e);
        }
    }

    @Override
    public void setTextScale(double textScale) {
        binding.stickerView.setTextureScale(textScale);
        changed = true;
    }

    @Override
    public void setAlpha(int alpha) {
        binding.stickerView.setBgAlpha(alpha);
        changed = true;
    }

    // ---------------------------------------------------------------- effect tool

    @Override
    public void onEffectSelected(Background background, int index) {
        try {
            binding.stickerView.setBackgroundEffect(OverlayRepository.getInstance().loadOverlayBitmap(this, background.getPath()), index);
            changed = true;
        } catch (IOException e) {
            onOpenError(e);
        }
    }

    @Override
    public void onEffectCleared() {
        // A null bitmap with index -1 removes the overlay.
        binding.stickerView.setBackgroundEffect(null, -1);
        changed = true;
    }

    @Override
    public void onAlphaChanged(int alpha) {
        binding.stickerView.setBackgroundEffectAlpha(alpha);
        changed = true;
    }

    @Override
    public void onImageClicked() {
        // TakePicturePreview takes no input, so the camera is launched with null.
        ImagePickerDialog.create(this)
                .setCameraListener(v -> cameraLauncher.launch(null))
                .setGalleryListener(v -> galleryLauncher.launch("image/*"))
                .show();
    }

    @Override
    public void onTextClicked() {
        // New text starts as the new_text string, and the text tool is opened right after the
        // sticker is placed.
        TextSticker textSticker = new TextSticker(this);
        textSticker.setText(getString(R.string.new_text));
        textSticker.refreshText();
        binding.stickerView.addStickerAtCenter(textSticker);
        showTextTool();
    }

    private void onImagePicked(Uri uri) {
        // A cancelled pick delivers null and adds nothing; a stream that does not decode gives a
        // null bitmap, which addImage ignores.
        if (uri == null) {
            return;
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            addImage(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            onOpenError(e);
        }
    }

    private void addImage(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        BitmapSticker sticker = new BitmapSticker(bitmap);
        sticker.setSourceBitmap(bitmap);
        binding.stickerView.addStickerAtCenter(sticker);
    }

    // ---------------------------------------------------------------- art tool

    @Override
    public List<Art> getArtsForCategory(String category) {
        try {
            // The name is turned back into its ArtCategory through artCategories; an IOException
            // shows the open-error toast and yields an empty list.
            return ArtRepository.getInstance().listCategoryArts(this, artCategories.get(category));
        } catch (IOException e) {
            onOpenError(e);
            return Collections.emptyList();
        }
    }

    /** ArtListFragment sends here a free art's click, and a locked one's once pro is bought: the art is added. */
    @Override
    public void openPurchaseScreen(Art art) {
        try {
            // The art bitmap is wrapped in a DrawableSticker and centred; a failed load only shows
            // a toast.
            Bitmap bitmap = ArtRepository.getInstance().loadArtBitmap(this, art);
            binding.stickerView.addStickerAtCenter(new DrawableSticker(new BitmapDrawable(getResources(), bitmap)));
        } catch (IOException e) {
            onOpenError(e);
        }
    }

    /** Back from the purchase screen still unpaid: the art stays locked. */
    @Override
    public void onArtUnlocked(Art art) {
    }

    /** The open pages keep their locks until the art tool is opened again. */
    @Override
    public void onProUnlocked() {
    }

    // ---------------------------------------------------------------- text tool

    /** Opens the text tool for the selected text sticker, unless it is open already. */
    private void showTextTool() {
        // Checking the panel first stops showTool from closing the text tool when another text
        // sticker is touched or selected.
        if (!(getSupportFragmentManager().findFragmentById(R.id.frame_tools_expand) instanceof TextEditorFragment)) {
            showTool(TextEditorFragment.newInstance());
        }
    }

    @Override
    public TextSticker getCurrentTextSticker() {
        Sticker sticker = binding.stickerView.getCurrentSticker();
        // Returns null when nothing or a non-text sticker is selected; each text callback below
        // returns early on null.
        return sticker instanceof TextSticker ? (TextSticker) sticker : null;
    }

    @Override
    public void onTextStickerChanged() {
        changed = true;
        binding.stickerView.invalidate();
    }

    @Override
    public void onEditText() {
        TextSticker sticker = getCurrentTextSticker();
        if (sticker == null) {
            return;
        }
        EditText input = new EditText(this);
        input.setText(sticker.getText());
        new AlertDialog.Builder(this)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    sticker.setText(input.getText().toString());
                    sticker.refreshText();
                    onTextStickerChanged();
                    // the layer rows show the text
                    refreshLayers();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void onDuplicateText() {
        TextSticker sticker = getCurrentTextSticker();
        if (sticker == null) {
            return;
        }
        try {
            // The copy is moved by a tenth of the original's size, for example 20 by 8 for a 200
            // by 80 sticker, and then becomes the selected sticker.
            TextSticker copy = sticker.clone();
            copy.getMatrix().postTranslate(sticker.getWidth() / 10f, sticker.getHeight() / 10f);
            binding.stickerView.addSticker(copy);
            binding.stickerView.setCurrentSticker(copy);
        } catch (CloneNotSupportedException e) {
            // A CloneNotSupportedException is rethrown as an unchecked exception, so it ends the
            // app rather than being shown as a toast.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onMoveText(float dx, float dy) {
        TextSticker sticker = getCurrentTextSticker();
        if (sticker == null) {
            return;
        }
        // The offset is applied after the sticker's current transform.
        sticker.getMatrix().postTranslate(dx, dy);
        onTextStickerChanged();
    }

    // ---------------------------------------------------------------- save and export

    public void showSaveOptions() {
        SaveOptionsDialog.create(this)
                .setDesignListener(v -> saveDesign(false))
                .setImageListener(v -> chooseImageSize())
                .show();
    }

    /** Writes the design folder under filesDir/designFile; My designs lists it. */
    public void saveDesign(boolean finishAfter) {
        // The saved canvas is taken with no sticker selected.
        binding.stickerView.setCurrentSticker(null);
        disposables.add(new DesignSaver().saveDesign(this, binding.layoutDesigner, binding.stickerView, isAutoDesign, isBuyTemplate)
                .subscribe(folder -> {
                    changed = false;
                    // folderChanges tells listeners that the saved designs changed. With
                    // finishAfter, as from confirmExit, the screen closes only after a successful
                    // save; a failed save leaves it open and shows the save-fail toast.
                    AppSchedulers.INSTANCE.folderChanges().onNext(true);
                    Toast.makeText(this, R.string.save_design_success, Toast.LENGTH_SHORT).show();
                    if (finishAfter) {
                        finish();
                    }
                }, this::onSaveError));
    }

    public void chooseImageSize() {
        // An unpaid user on a template for sale gets the purchase screen instead of the size
        // dialog; saving the design itself is still allowed.
        if (isBuyTemplate && !BaseBilling2Activity.F1()) {
            startActivity(new Intent(this, PurchaseProActivity.class));
            return;
        }
        ResolutionPickerDialog.create(this)
                .setTitleRes(R.string.choose_image_size)
                .setSelectedSize(binding.stickerView.getWidth())
                .setStandardListener(() -> exportImage(ResolutionPickerDialog.SIZE_STANDARD))
                .setHdListener(() -> exportImage(ResolutionPickerDialog.SIZE_HD))
                .setHdPlusListener(() -> exportImage(ResolutionPickerDialog.SIZE_HD_PLUS))
                .setCustomListener(new ResolutionPickerDialog.CustomSizeListener() {
                    @Override
                    public void onSizeChosen(int size) {
                        exportImage(size);
                    }

                    @Override
                    public void onError(Exception ex) {
                    }
                })
                .show();
    }

    /** Draws the canvas at size x size and adds it to the gallery folder; returns its Uri. */
    public Uri exportImage(int size) {
        binding.stickerView.setCurrentSticker(null);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Each axis is scaled on its own to fill size by size: a 512 by 512 canvas exported at
        // 1024 is scaled by 2 on both axes, while a canvas that is not square is stretched to the
        // square.
        canvas.scale((float) size / binding.stickerView.getWidth(), (float) size / binding.stickerView.getHeight());
        binding.stickerView.draw(canvas);
        try {
            // The name is Logo_ followed by the current time in milliseconds, so each export gets
            // a new file name.
            Uri uri = saveToGallery(bitmap, "Logo_" + System.currentTimeMillis() + ".png");
            AppSchedulers.INSTANCE.imageChanges().onNext(true);
            Toast.makeText(this, R.string.save_image_success, Toast.LENGTH_SHORT).show();
            return uri;
        } catch (IOException e) {
            onSaveError(e);
            return null;
        }
    }

    private Uri saveToGallery(Bitmap bitmap, String name) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // From Android Q on, the image is written through MediaStore into Pictures/GALLERY_FOLDER
        // using RELATIVE_PATH, and a null insert becomes an IOException. On older versions, the
        // PNG is written into the public Pictures folder and then registered with MediaStore by
        // its DATA path, and that insert's result is returned as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + GALLERY_FOLDER);
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                throw new IOException("MediaStore insert failed");
            }
            try (OutputStream out = getContentResolver().openOutputStream(uri)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return uri;
        }
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), GALLERY_FOLDER);
        // If the folder cannot be created, opening the file throws an IOException, which
        // exportImage reports with the save-fail toast.
        folder.mkdirs();
        File file = new File(folder, name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        values.put(MediaStore.Images.Media.DATA, file.getPath());
        return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    private void onSaveError(Throwable throwable) {
        throwable.printStackTrace();
        Toast.makeText(this, R.string.save_fail, Toast.LENGTH_SHORT).show();
    }

    /** Back asks to save a changed design first. */
    public void confirmExit() {
        // An unchanged design, including one just opened or just saved, finishes at once.
        if (!changed) {
            finish();
            return;
        }
        // OK saves and finishes only when the save succeeds; cancel drops the edits and finishes.
        ConfirmDialog2.create(this)
                .setTitleRes(R.string.confirm_save_before_exit)
                .setOkListener(v -> saveDesign(true))
                .setCancelListener(v -> finish())
                .show();
    }

    // ---------------------------------------------------------------- coach marks

    private void showGuide() {
        // Coach marks appear after each open until AppConfig records the guide as finished, in a
        // view laid over the whole root.
        if (AppConfig.getInstance().isGuideFinished(this)) {
            return;
        }
        GuideView guideView = new GuideView(this);
        ((ViewGroup) binding.getRoot()).addView(guideView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        List<ItemGuideView> items = new ArrayList<>();
        items.add(new ItemGuideView(binding.layerListView, R.string.guide_layer_title, R.string.guide_layer_description));
        items.add(new ItemGuideView(binding.designToolView, R.string.guide_tool_title, R.string.guide_tool_description));
        // The grid step toggles the grid so its effect can be seen; the lambda returns
        // Unit.INSTANCE because the callback has a Kotlin Unit return type.
        items.add(new ItemGuideView(binding.imageShowGrid, R.string.guide_grid_title, R.string.guide_grid_description, () -> {
            toggleGrid();
            return Unit.INSTANCE;
        }));
        guideView.setListViewHighlight(items);
    }
}
