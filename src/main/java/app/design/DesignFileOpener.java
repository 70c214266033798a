/*
 * Rebuilds an editable design from a saved JSON file in two steps. loadDesignFile reads the file
 * and parses it into a DesignFile, using a type tag on each layer to choose LayerImage, LayerText
 * or LayerArt. prepareOpenFile then turns every layer of that DesignFile into a sticker and a
 * matching Matrix, and wraps both lists in an OpenFileTask. Fields are read back with the same
 * pairing DesignSaver writes them with, including colour filters stored as DrawableSticker flip
 * flags and BitmapSticker rotation and offset stored in outline fields, so a change on either side
 * must be mirrored on the other. Both methods do their work inside Single.create, so nothing runs
 * until the returned Single is subscribed.
 */
package app.design;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.lanbenix.sportgaminglogomaker.App;
import com.lanbenix.sportgaminglogomaker.model.DesignFile;
import com.lanbenix.sportgaminglogomaker.model.LayerArt;
import com.lanbenix.sportgaminglogomaker.model.LayerImage;
import com.lanbenix.sportgaminglogomaker.model.LayerSticker;
import com.lanbenix.sportgaminglogomaker.model.LayerText;
import com.lanbenix.sportgaminglogomaker.model.PosterAtDesignInfo;
import com.lanbenix.sportgaminglogomaker.model.task.OpenFileTask;
import com.lanbenix.sportgaminglogomaker.utils.AssetReader;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.TextSticker;

import app.repository.FontRepository;

import app.sticker.BitmapSticker;
import app.sticker.DrawableSticker;

import mivinix.AutoDesignRepository;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.template.ui.TemplateFileResolver;

import io.reactivex.rxjava3.core.Single;

import com.google.gson.typeadapters.RuntimeTypeAdapterFactory;

public class DesignFileOpener {

    /**
     * The JSON file's location comes from TemplateFileResolver, not directly from folder and
     * fileName. Only IOException is caught and sent to onError. A Gson parse failure is thrown out
     * of the create lambda, and RxJava's create reports it to the subscriber as an error too.
     */
    public Single<DesignFile> loadDesignFile(Context context, File folder, String fileName) {
        return Single.create(emitter -> {

            try {
                File jsonFile = TemplateFileResolver.INSTANCE.resolveJsonFile(context, folder, fileName);
                StringBuilder stringBuilder = new StringBuilder();
                // Lines are joined with no separator. JSON allows no raw line break inside a
                // string, so dropping them changes only whitespace between tokens.
                try (BufferedReader reader = new BufferedReader(new FileReader(jsonFile))) {
                    String line = reader.readLine();
                    while (line != null) {
                        stringBuilder.append(line);
                        line = reader.readLine();
                    }
                }

                // RuntimeTypeAdapterFactory.of uses its default type field to pick the subclass
                // for each layer. A layer whose label is none of "Image", "Text" or "Art" makes
                // the whole parse fail instead of being skipped.
                RuntimeTypeAdapterFactory<LayerSticker> adapterFactory = RuntimeTypeAdapterFactory
                        .of(LayerSticker.class)
                        .registerSubtype(LayerImage.class, "Image")
                        .registerSubtype(LayerText.class, "Text")
                        .registerSubtype(LayerArt.class, "Art");
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(adapterFactory).create();
                DesignFile designFile = gson.fromJson(stringBuilder.toString(), DesignFile.class);
                emitter.onSuccess(designFile);
            } catch (IOException e) {
                e.printStackTrace();
                emitter.onError(e);
            }

        });
    }

    /**
     * Layers are handled in file order, and each handled layer adds one sticker and one matrix.
     * Index i of stickers therefore always pairs with index i of listMatrix inside the
     * OpenFileTask. isTemplate changes only how named text fonts are looked up.
     */
    public Single<OpenFileTask> prepareOpenFile(Context context, DesignFile designFile, File designFolder, boolean isTemplate) {
        return Single.create(emitter -> {
            // The asset directory is consulted only for text layers with a fontName when
            // isTemplate is true.
            File assetDir = AutoDesignRepository.INSTANCE.getAssetDir(context);

            List<Sticker> stickers = new ArrayList<>();
            List<Matrix> listMatrix = new ArrayList<>();
            String[] fontNames = AssetReader.getInstance(context).listFontNames();
            // Without the asset font listing, no fontIndex could be resolved, so the whole open
            // fails before any layer is built.
            if (fontNames == null) {
                emitter.onError(new IllegalAccessError("Load font fail!"));
                return;
            }
            List<Typeface> listFont = new ArrayList<>();
            List<String> listFontName = new ArrayList<>();
            // Every listed font is loaded up front, and listFont and listFontName keep the same
            // order as fontNames. A saved fontIndex of 2 therefore picks both the third listed
            // typeface and its name.
            for (String fontName : fontNames) {
                Typeface tf = FontRepository.getInstance().loadFont(context, fontName).getTypeFace();
                listFont.add(tf);
                listFontName.add(fontName);
            }

            // A layer of any other LayerSticker subclass matches no branch and adds neither a
            // sticker nor a matrix, so the two lists stay aligned.
            for (LayerSticker layer : designFile.getLayers()) {
                if (layer instanceof LayerImage) {
                    LayerImage layerImage = (LayerImage) layer;
                    BitmapSticker bitmapSticker = new BitmapSticker();
                    // The path is the design folder plus the stored image name, passed through
                    // resolvePath. That same resolved path is kept on the sticker and decoded into
                    // its bitmap.
                    String imagePath = TemplateFileResolver.INSTANCE.resolvePath(context, designFolder.getPath() + "/" + layerImage.imageName);
                    bitmapSticker.setFilePath(imagePath);
                    bitmapSticker.setBitmap(BitmapFactory.decodeFile(imagePath));
                    bitmapSticker.setFixedSource(layerImage.isBackground);
                    // colorOutLine feeds setRotation and widthOutLine feeds setOffset, because
                    // DesignSaver stores getRotation in colorOutLine and getOffset in
                    // widthOutLine. The values round-trip only through this same pairing.
                    bitmapSticker.setRotation(layerImage.colorOutLine);
                    bitmapSticker.setOffset(layerImage.widthOutLine);
                    // reloadBitmap is called only after the file path, bitmap, fixed flag,
                    // rotation and offset are in place. Alpha and filters are applied afterwards.
                    bitmapSticker.reloadBitmap(context);
                    bitmapSticker.setAlpha(layerImage.imageAlpha);
                    // When both flags are true, the ATOP colour filter wins and colorLevel is
                    // ignored. DesignSaver never writes both flags as true.
                    if (layerImage.isUsingColorFilter) {
                        int color = layerImage.colorFilter;
                        bitmapSticker.setUseAtopFilter(true);
                        bitmapSticker.setAtopColor(color);
                    } else if (layerImage.isUsingColorLevel) {
                        int colorLevel = layerImage.colorLevel;
                        bitmapSticker.setUseMultiplyFilter(true);
                        bitmapSticker.setMultiplyColor(colorLevel);
                    }
                    bitmapSticker.setXRotation(layerImage.XRotation);
                    bitmapSticker.setYRotation(layerImage.YRotation);
                    bitmapSticker.setZRotation(layerImage.ZRotation);
                    bitmapSticker.setLocked(layerImage.lock);
                    Matrix stickerMatrix = new Matrix();
                    // matrix holds the nine values of an Android Matrix, in the order DesignSaver
                    // copied them out with getValues.
                    stickerMatrix.setValues(layerImage.matrix);
                    stickers.add(bitmapSticker);
                    listMatrix.add(stickerMatrix);
                } else if (layer instanceof LayerArt) {
                    LayerArt layerArt = (LayerArt) layer;
                    String filePath = TemplateFileResolver.INSTANCE.resolvePath(context, designFolder.getPath() + "/" + layerArt.artName);
                    Drawable drawable = Drawable.createFromPath(filePath);
                    DrawableSticker drawableSticker = new DrawableSticker(drawable);
                    // Alpha and the colour filter are set on the drawable itself, and the saver
                    // reads alpha back from the drawable. The saver reads the filter from the
                    // flip flags and colours, so those are set too.
                    drawable.setAlpha(layerArt.artAlpha);
                    if (layerArt.isUsingColorFilter) {
                        int color = layerArt.colorFilter;
                        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                        drawableSticker.setFlippedVertically(true);
                        drawableSticker.setShadowColor(color);
                    } else if (layerArt.isUsingColorLevel) {
                        int colorLevel = layerArt.colorLevel;
                        drawable.setColorFilter(colorLevel, PorterDuff.Mode.MULTIPLY);
                        drawableSticker.setFlippedHorizontally(true);
                        drawableSticker.setTintColor(colorLevel);
                    }
                    drawableSticker.setXRotation(layerArt.XRotation);
                    drawableSticker.setYRotation(layerArt.YRotation);
                    drawableSticker.setZRotation(layerArt.ZRotation);
                    drawableSticker.setLocked(layerArt.lock);
                    Matrix stickerMatrix = new Matrix();
                    stickerMatrix.setValues(layerArt.matrix);
                    stickers.add(drawableSticker);
                    listMatrix.add(stickerMatrix);
                } else if (layer instanceof LayerText) {
                    LayerText layerText = (LayerText) layer;
                    TextSticker textSticker = new TextSticker(context);
                    textSticker.setText(layerText.text);
                    // align is the string form of a Layout.Alignment, which DesignSaver writes
                    // with toString.
                    textSticker.setTextAlignByName(layerText.align);
                    Matrix stickerMatrix = new Matrix();
                    textSticker.setTextStyle(Typeface.NORMAL);
                    textSticker.setStrokeColor(layerText.colorStrokeText);
                    textSticker.setStrokeWidth(layerText.strokeWidth);
                    textSticker.setOutlineColor(layerText.colorOutLine);
                    textSticker.setOutlineWidth(layerText.widthOutLine);
                    stickerMatrix.setValues(layerText.matrix);

                    // A non-empty fontName takes priority over fontIndex. DesignSaver writes
                    // fontName when the sticker has one and only fontIndex otherwise. If loading
                    // fails, the text keeps Typeface.DEFAULT but still records the saved font
                    // name.
                    if (!"".equals(layerText.fontName) && layerText.fontName != null) {
                        Typeface typeface = Typeface.DEFAULT;
                        // A template first looks for a font file of that name in the
                        // AutoDesignRepository asset directory and falls back to the bundled asset
                        // font. Any IOException or RuntimeException is printed and leaves the
                        // default typeface.
                        if (isTemplate) {
                            try {

                                File fontAssetFile = new File(assetDir, layerText.fontName);
                                if (fontAssetFile.exists())
                                    typeface = AutoDesignRepository.INSTANCE.loadTypeface(fontAssetFile);
                                else typeface = AssetReader.getInstance(context).loadTypeface(layerText.fontName);
                            } catch (IOException | RuntimeException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A saved user design loads named fonts only from the bundled assets.
                            // A RuntimeException is logged as an app event and the default
                            // typeface is kept.
                            try {
                                typeface = AssetReader.getInstance(context).loadTypeface(layerText.fontName);
                            } catch (RuntimeException e) {
                                App.logEvent(context, DesignFileOpener.class.getSimpleName(), "event_bug", e.getMessage());
                            }

                        }

                        textSticker.setTypefaceOnly(typeface);
                        textSticker.setFontName(layerText.fontName);
                    } else {
                        // A fontIndex of -1 leaves the sticker's own default font. Any other value
                        // is used directly as an index into the asset font lists.
                        if (layerText.fontIndex != -1) {
                            textSticker.setTypeface(listFont.get(layerText.fontIndex), layerText.fontIndex);
                            textSticker.setFontName(listFontName.get(layerText.fontIndex));
                        }
                    }

                    // A text size of zero, like the zero scale and zero widthOrigin checks below,
                    // is treated as unset, so the sticker keeps its own default for that property.
                    if (layerText.textSize != 0.0f) {
                        textSticker.setTextSize(layerText.textSize);
                    }
                    textSticker.setAlpha(layerText.textAlpha);
                    textSticker.setTextColor(layerText.textColor);
                    if (layerText.haveShadow) {
                        textSticker.setShadowColor(layerText.shadowColor);
                        textSticker.setShadowLevel(layerText.shadowLevel);
                    }
                    // haveBackground uses -1 for none, 0 for a colour and 1 for a texture, the
                    // codes DesignSaver writes. Any other value sets no background.
                    if (layerText.haveBackground == 0) {
                        textSticker.setBackgroundStyle(TextSticker.TEXT_BG_STYLE.COLOR);
                        textSticker.setBackgroundColor(layerText.backgroundColor);
                        textSticker.setBackgroundAlpha(layerText.backgroundAlpha);
                    } else if (layerText.haveBackground == 1) {
                        textSticker.setBackgroundStyle(TextSticker.TEXT_BG_STYLE.TEXTURE);
                        textSticker.setBackgroundAlpha(layerText.backgroundAlpha);
                        textSticker.setBackgroundTexture(BitmapFactory.decodeFile(designFolder.getPath() + "/" + layerText.backgroundTexture));
                    }
                    textSticker.setXRotation(layerText.XRotation);
                    textSticker.setYRotation(layerText.YRotation);
                    textSticker.setZRotation(layerText.ZRotation);
                    textSticker.setDegreesZRotation(layerText.degreesZRotation);
                    if (layerText.scaleX != 0.0f)
                        textSticker.setScaleX(layerText.scaleX);
                    if (layerText.scaleY != 0.0f)
                        textSticker.setScaleY(layerText.scaleY);

                    textSticker.setSpace(layerText.space);
                    textSticker.setCurve(layerText.curve);

                    // A non-zero widthOrigin turns auto-size off and restores the saved box size.
                    // With 0, the sticker sizes itself around its text.
                    if (layerText.widthOrigin != 0) {
                        textSticker.setAutoSizeEnabled(false);
                        textSticker.setWidthOrigin(layerText.widthOrigin);
                        textSticker.setHeightOrigin(layerText.heightOrigin);
                    }
                    textSticker.setLocked(layerText.lock);
                    // refreshText runs last, so the text is laid out with the final font, size,
                    // spacing, curve and box values.
                    textSticker.refreshText();
                    stickers.add(textSticker);
                    listMatrix.add(stickerMatrix);
                }
            }

            // Of the DesignFile, only the layers and the poster info are used here. The stored
            // layer background is not read by this method.
            PosterAtDesignInfo posterAtDesignInfo = designFile.getPosterAtDesignInfo();
            emitter.onSuccess(new OpenFileTask(posterAtDesignInfo, designFolder, stickers, listMatrix));

        });
    }
}
