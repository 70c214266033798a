/*
 * Saves the editor's current state as a new design folder under the app files directory in
 * designFile. The folder holds background images, one file per art, image or textured text layer,
 * a preview PNG and a JSON description named after the folder. The background settings come from
 * the StickerView's background getters. Each sticker becomes a LayerArt, LayerText or LayerImage,
 * using the field pairings that DesignFileOpener reads back. Image write failures are rethrown
 * inside Single.create, so the returned Single fails instead of producing a JSON that names
 * missing files.
 */
package app.design;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanbenix.sportgaminglogomaker.model.DesignFile;
import com.lanbenix.sportgaminglogomaker.model.LayerArt;
import com.lanbenix.sportgaminglogomaker.model.LayerBackground;
import com.lanbenix.sportgaminglogomaker.model.LayerImage;
import com.lanbenix.sportgaminglogomaker.model.LayerSticker;
import com.lanbenix.sportgaminglogomaker.model.LayerText;
import com.lanbenix.sportgaminglogomaker.model.PosterAtDesignInfo;
import com.lanbenix.sportgaminglogomaker.utils.AppFileManager;
import com.lanbenix.sportgaminglogomaker.utils.UniqueIdGenerator;
import com.google.gson.Gson;
import com.xiaopo.flying.sticker.StickerConstants;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import app.sticker.BitmapSticker;
import app.sticker.DrawableSticker;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.rxjava3.core.Single;

public class DesignSaver {

    /**
     * All work, including reading from the views and drawing the layout, happens on whatever
     * thread subscribes to the returned Single. The emitted File is the new design folder, not the
     * JSON file inside it.
     */
    public Single<File> saveDesign(Context context, ConstraintLayout layout, StickerView previewView, boolean isAutoDesign, boolean isTemplatePro) {
        return Single.create(emitter -> {
            LayerBackground layerBackground = new LayerBackground();
            List<LayerSticker> layerStickers = new ArrayList<>();

            String fileName = "Design_";
            AppFileManager appFileManager = AppFileManager.getInstance(context);
            File rootFolder = appFileManager.getFilesDir();
            File designFolder = appFileManager.getOrCreateDir(rootFolder, "designFile");

            // The folder and the JSON share one name. If nextId yields an id such as 42, an auto
            // design is saved as folder Design_Auto_42 holding Design_Auto_42.json, and a normal
            // design as Design_42.
            if (isAutoDesign)
                fileName = fileName + "Auto_" + UniqueIdGenerator.getInstance().nextId();
            else fileName = fileName + UniqueIdGenerator.getInstance().nextId();

            layerBackground.isTemplatePro = isTemplatePro;

            // The per-design folder is created before any image is written, since every saveBitmap
            // call below targets it.
            File saveDesignFile = appFileManager.getOrCreateDir(designFolder, fileName);

            // Style, shape, effect position and shape position are always recorded. The switch
            // then fills in only the fields that the active style uses.
            StickerConstants.BG_STYLE bgStyle = previewView.getBgStyle();
            layerBackground.backgroundType = bgStyle.getValue();
            layerBackground.backgroundShape = previewView.getBgShape().getValue();
            layerBackground.positionEffect = previewView.getPositionEffect();
            layerBackground.positionShape = previewView.getPositionShape();

            switch (bgStyle) {
                case COLOR:
                    layerBackground.backgroundColor = previewView.getBgColor();
                    layerBackground.backgroundAlpha = previewView.getBgAlpha();
                    break;
                case GRADIENT:
                    layerBackground.gradientStart = previewView.getBgStartColor();
                    layerBackground.gradientEnd = previewView.getBgEndColor();
                    layerBackground.gradientType = previewView.getBgGradientStyle();
                    layerBackground.backgroundAlpha = previewView.getBgAlpha();
                    // Gradient style 0 is stored with a direction. Any other gradient style is
                    // stored with a radial percentage instead.
                    if (previewView.getBgGradientStyle() == 0)
                        layerBackground.gradientDirection = previewView.getBgGradientDirection().getValue();
                    else layerBackground.gradientRadialPercent = previewView.getGradientRadiusPercent();
                    break;
                case BACKGROUND:
                    layerBackground.backgroundAlpha = previewView.getBgAlpha();
                    layerBackground.backgroundImage = "background.png";
                    // A failed image write is logged and rethrown, so the Single fails instead of
                    // saving a JSON that names a missing file.
                    try {
                        appFileManager.saveBitmap(saveDesignFile, "background.png", previewView.getBgMaterial());
                    } catch (IOException e) {
                        e.printStackTrace();
                        throw e;
                    }
                    break;
                case IMAGE:
                    layerBackground.backgroundAlpha = previewView.getBgAlpha();
                    layerBackground.backgroundImage = "image.png";
                    try {
                        appFileManager.saveBitmap(saveDesignFile, "image.png", previewView.getBgMaterial());
                    } catch (IOException e) {
                        e.printStackTrace();
                        throw e;
                    }
                    break;
                case TEXTURE:
                    layerBackground.backgroundAlpha = previewView.getBgAlpha();
                    layerBackground.backgroundTextureScale = previewView.getTextureScale();
                    layerBackground.backgroundTexture = "texture.png";
                    try {
                        appFileManager.saveBitmap(saveDesignFile, "texture.png", previewView.getBgMaterial());
                    } catch (IOException e) {
                        e.printStackTrace();
                        throw e;
                    }
                    break;
                default:
                    break;
            }

            // The background effect is independent of the background style and is saved as
            // effect.png whenever the view reports one.
            if (previewView.hasBackgroundEffect()) {
                layerBackground.isUsingEffect = true;
                layerBackground.backgroundEffect = "effect.png";
                layerBackground.backgroundEffectAlpha = previewView.getBackgroundEffectAlpha();
                try {
                    appFileManager.saveBitmap(saveDesignFile, "effect.png", previewView.getBackgroundEffect());
                } catch (IOException e) {
                    e.printStackTrace();
                    throw e;
                }
            } else {
                layerBackground.isUsingEffect = false;
            }

            // Layer names and file names come from the sticker's index in the view, so layer order
            // in the JSON follows drawing order and names are unique within the folder. For
            // example, a drawable at index 2 becomes layer Art_2 with file Art_2.png.
            for (int i = 0; i < previewView.getStickers().size(); i++) {
                if (previewView.getStickers().get(i) instanceof DrawableSticker) {
                    DrawableSticker drawableSticker = (DrawableSticker) previewView.getStickers().get(i);
                    LayerArt layerArt = new LayerArt("Art_" + i);
                    // getValues copies the sticker matrix's nine values into the layer's array,
                    // which the opener passes back to Matrix.setValues.
                    drawableSticker.getMatrix().getValues(layerArt.matrix);
                    layerArt.XRotation = drawableSticker.getXRotation();
                    layerArt.YRotation = drawableSticker.getYRotation();
                    layerArt.ZRotation = drawableSticker.getZRotation();
                    layerArt.artAlpha = drawableSticker.getDrawable().getAlpha();
                    // The flip flags encode the colour filter. Vertical means an SRC_ATOP filter
                    // whose colour is kept as the shadow colour. Horizontal means a MULTIPLY
                    // filter whose colour is kept as the tint colour. DesignFileOpener and
                    // TemplateOpener set the flags the same way.
                    if (drawableSticker.isFlippedVertically()) {
                        layerArt.isUsingColorFilter = true;
                        layerArt.isUsingColorLevel = false;
                        layerArt.colorFilter = drawableSticker.getShadowColor();
                    } else if (drawableSticker.isFlippedHorizontally()) {
                        layerArt.isUsingColorLevel = true;
                        layerArt.isUsingColorFilter = false;
                        layerArt.colorLevel = drawableSticker.getTintColor();
                    } else {
                        layerArt.isUsingColorFilter = false;
                        layerArt.isUsingColorLevel = false;
                    }
                    layerArt.artName = "Art_" + i + ".png";
                    layerArt.lock = drawableSticker.isLocked();

                    layerStickers.add(layerArt);
                    // The layer is already in the list when its drawable is written. If the write
                    // fails, the exception leaves the lambda and the whole save fails.
                    try {
                        appFileManager.saveDrawable(saveDesignFile, layerArt.artName, drawableSticker.getDrawable());
                    } catch (IOException e) {
                        e.printStackTrace();
                        throw e;
                    }
                } else if (previewView.getStickers().get(i) instanceof TextSticker) {
                    TextSticker textSticker = (TextSticker) (previewView.getStickers().get(i));
                    LayerText layerText = new LayerText("Text_" + i);
                    textSticker.getMatrix().getValues(layerText.matrix);
                    layerText.XRotation = textSticker.getXRotation();
                    layerText.YRotation = textSticker.getYRotation();
                    layerText.ZRotation = textSticker.getZRotation();
                    layerText.degreesZRotation = textSticker.getDegreesZRotation();
                    layerText.scaleX = textSticker.getScaleX();
                    layerText.scaleY = textSticker.getScaleY();
                    layerText.space = textSticker.getSpace();
                    layerText.curve = textSticker.getCurve();
                    layerText.widthOrigin = textSticker.getWidthOrigin();
                    layerText.heightOrigin = textSticker.getHeightOrigin();
                    layerText.strokeWidth = textSticker.getStrokeWidth();
                    layerText.colorStrokeText = textSticker.getStrokeColor();
                    layerText.colorOutLine = textSticker.getOutlineColor();
                    layerText.widthOutLine = textSticker.getOutlineWidth();
                    layerText.textAlpha = textSticker.getAlpha();
                    // A non-empty font name is saved by name. Otherwise only the index is saved,
                    // and the opener looks it up in the asset font listing.
                    if (!textSticker.getFontName().isEmpty()) {
                        layerText.fontName = textSticker.getFontName();
                    } else {
                        layerText.fontIndex = textSticker.getFontIndex();
                    }
                    layerText.textColor = textSticker.getTextColor();
                    layerText.text = textSticker.getText();
                    layerText.textSize = textSticker.getTextSize();
                    // A shadow level of 0 means no shadow, so level and colour stay at the layer's
                    // defaults.
                    if (textSticker.getShadowLevel() == 0) {
                        layerText.haveShadow = false;
                    } else {
                        layerText.haveShadow = true;
                        layerText.shadowLevel = textSticker.getShadowLevel();
                        layerText.shadowColor = textSticker.getShadowColor();
                    }
                    // The alignment is stored as its Layout.Alignment name, which the opener
                    // passes to setTextAlignByName.
                    layerText.align = textSticker.getTextAlign().toString();

                    // These codes, -1 for NONE, 0 for COLOR and 1 for TEXTURE, are the ones
                    // DesignFileOpener switches on.
                    switch (textSticker.getBackgroundStyle()) {
                        case NONE:
                            layerText.haveBackground = -1;
                            break;
                        case COLOR:
                            layerText.haveBackground = 0;
                            layerText.backgroundColor = textSticker.getBackgroundColor();
                            layerText.backgroundAlpha = textSticker.getBackgroundAlpha();
                            break;
                        case TEXTURE:
                            layerText.haveBackground = 1;
                            layerText.backgroundAlpha = textSticker.getBackgroundAlpha();
                            // Texture file names contain a space, for example "Text 3_texture.png"
                            // for the sticker at index 3. The opener reads the name back from the
                            // JSON unchanged.
                            layerText.backgroundTexture = "Text " + i + "_texture.png";
                            try {
                                appFileManager.saveBitmap(saveDesignFile, layerText.backgroundTexture, textSticker.getBackgroundTexture());
                            } catch (IOException e) {
                                e.printStackTrace();
                                throw e;
                            }
                            break;
                        default:
                            break;
                    }

                    layerText.lock = textSticker.isLocked();
                    layerStickers.add(layerText);
                } else {
                    BitmapSticker bitmapSticker = (BitmapSticker) previewView.getStickers().get(i);
                    LayerImage layerImage = new LayerImage("Image_" + i);

                    bitmapSticker.getMatrix().getValues(layerImage.matrix);
                    layerImage.XRotation = bitmapSticker.getXRotation();
                    layerImage.YRotation = bitmapSticker.getYRotation();
                    layerImage.ZRotation = bitmapSticker.getZRotation();
                    layerImage.isBackground = bitmapSticker.isFixedSource();
                    layerImage.widthOutLine = bitmapSticker.getOffset();
                    // Offset is stored in widthOutLine and rotation in colorOutLine, the pairing
                    // DesignFileOpener reverses when it rebuilds the sticker.
                    layerImage.colorOutLine = bitmapSticker.getRotation();
                    layerImage.imageAlpha = bitmapSticker.getAlpha();
                    if (bitmapSticker.isUseAtopFilter()) {
                        layerImage.isUsingColorFilter = true;
                        layerImage.isUsingColorLevel = false;
                        layerImage.colorFilter = bitmapSticker.getAtopColor();
                    } else if (bitmapSticker.isUseMultiplyFilter()) {
                        layerImage.isUsingColorLevel = true;
                        layerImage.isUsingColorFilter = false;
                        layerImage.colorLevel = bitmapSticker.getMultiplyColor();
                    } else {
                        layerImage.isUsingColorFilter = false;
                        layerImage.isUsingColorLevel = false;
                    }

                    layerImage.imageName = "Image_" + i + ".png";
                    layerImage.lock = bitmapSticker.isLocked();

                    layerStickers.add(layerImage);

                    // The sticker's source bitmap is preferred over the displayed one, and
                    // getBitmap is the fallback when the source cannot be loaded. This write is
                    // not wrapped in a try, so its IOException propagates directly.
                    Bitmap bitmap = bitmapSticker.loadSourceBitmap(context);
                    if (bitmap == null) bitmap = bitmapSticker.getBitmap();
                    appFileManager.saveBitmap(saveDesignFile, layerImage.imageName, bitmap);
                }
            }

            // The preview is the whole layout drawn into an RGB_565 bitmap, which has no alpha
            // channel. A failed preview write is only printed and does not fail the save.
            Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.RGB_565);
            Canvas cacheCanvas = new Canvas(bitmap);
            layout.draw(cacheCanvas);
            try {
                appFileManager.saveBitmap(saveDesignFile, "preview.png", bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The editor view's pixel size at save time is stored beside the layers, and the
            // opener passes it on inside the OpenFileTask.
            PosterAtDesignInfo posterAtDesignInfo = new PosterAtDesignInfo();
            posterAtDesignInfo.editorWidth = previewView.getWidth();
            posterAtDesignInfo.editorHeight = previewView.getHeight();

            DesignFile designFile = new DesignFile();
            designFile.setLayerBackground(layerBackground);
            designFile.setLayers(layerStickers);
            designFile.setPosterAtDesignInfo(posterAtDesignInfo);

            String jsonData;
            Gson gson = new Gson();
            try {
                // The Gson output is parsed again into a JSONObject because saveJson takes a
                // JSONObject. A JSONException or IOException here is reported as an
                // IllegalStateException.
                jsonData = gson.toJson(designFile);
                JSONObject parsed = new JSONObject(jsonData);
                try {
                    AppFileManager.getInstance(context).saveJson(parsed, fileName + ".json", saveDesignFile);
                } catch (IOException e) {
                    e.printStackTrace();
                    emitter.onError(new IllegalStateException("Save file design fail!"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                emitter.onError(new IllegalStateException("Save file design fail!"));
            }
            emitter.onSuccess(saveDesignFile);
        });
    }
}
