package app.design;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;

import com.lanbenix.sportgaminglogomaker.model.SimpleLogoTemplate;
import com.lanbenix.sportgaminglogomaker.model.task.OpenTemplate;
import com.lanbenix.sportgaminglogomaker.utils.AssetReader;
import com.lanbenix.sportgaminglogomaker.utils.BitmapUtil;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.TextSticker;

import app.sticker.BitmapSticker;
import app.sticker.DrawableSticker;

import mivinix.AutoDesignRepository;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

import config.AppConfig;

public class TemplateOpener {

    /**
     * Scales the bitmap to desiredWidth and keeps its aspect ratio, truncating the height to an
     * int. A 400x300 source with desiredWidth 800 gives 800x600. An IOException while loading
     * returns null.
     */
    public final Bitmap loadScaledBitmap(String path, int desiredWidth) {
        try {
            Bitmap bitmap = AutoDesignRepository.INSTANCE.loadBitmap(path);
            int desiredHeight = (int) (((float) bitmap.getHeight()) / (bitmap.getWidth()) * desiredWidth);
            Bitmap output = Bitmap.createBitmap(desiredWidth, desiredHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            Bitmap base = BitmapUtil.INSTANCE.scaleBy(bitmap, desiredWidth, desiredHeight, 1f);
            canvas.drawBitmap(base, 0, 0, null);
            // base has been copied into output, so it is recycled and only output is returned.
            base.recycle();
            return output;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * IOException and OutOfMemoryError are sent to the emitter and end the method early. Other
     * throwables leave through the throws clause.
     */
    public final void buildOpenTemplate(Context context, float width, float height, SimpleLogoTemplate template, SingleEmitter<OpenTemplate> emitter) throws Throwable {

        List<Sticker> stickers = new ArrayList<>();

        // The logo and title stickers are created before the try block so they can be passed to
        // OpenTemplate after it.
        final BitmapSticker bitmapSticker = new BitmapSticker();
        final TextSticker textSticker = new TextSticker(context);
        try {
            AssetReader assetReader = AssetReader.getInstance(context);

            // Template matrices are laid out for the default logo size and scaled to the target size.
            float logoSizeDefault = AppConfig.Companion.getInstance().getLogoSize();
            final RectF origin = new RectF(0, 0, logoSizeDefault, logoSizeDefault);

            final RectF des = new RectF(0, 0, width, height);

            final int primaryColor = Color.parseColor(template.mainLogo.getPrimaryColor());

            final int secondaryColor = Color.parseColor(template.mainLogo.getSecondaryColor());

            final AutoDesignRepository autoDesignRepository = AutoDesignRepository.INSTANCE;

            File assetDir = autoDesignRepository.getAssetDir(context);
            // Without the asset directory no template file can be found, so the build fails before
            // anything is loaded.
            if (assetDir == null) {
                emitter.onError(new IllegalStateException("Folder autologo null"));
                return;
            }

            String mainLogoPath = new File(assetDir, template.mainLogo.getResID()).getPath();
            Bitmap mainLogo = autoDesignRepository.loadBitmap(mainLogoPath);

            // Only the width is forced to the target. A background that fails to load is left out
            // rather than failing the build.
            Bitmap background = loadScaledBitmap(new File(assetDir, template.background).getPath(), (int) width);
            if (background != null) {
                // An identity matrix places the background at the top-left, and it is locked and
                // marked as a fixed source.
                Matrix backgroundMatrix = new Matrix();
                BitmapSticker bitmapSticker1 = new BitmapSticker(background);
                bitmapSticker1.setMatrix(backgroundMatrix);
                bitmapSticker1.setLocked(true);
                bitmapSticker1.setFixedSource(true);
                stickers.add(bitmapSticker1);
            }

            if (template.havingBoundary) {
                DrawableSticker stickerBoundaryOrigin = new DrawableSticker(assetReader.loadDrawable(template.stickerBoundary.getResID()));
                Matrix boundaryMatrix = new Matrix();
                boundaryMatrix.setValues(template.boundaryMatrix);
                // Scaling about (0,0) maps the default logo-size square onto the target. With a
                // logo size of 500 and a 1000x1000 target, both factors are 2, so every stored
                // translation doubles too.
                boundaryMatrix.postScale(des.width() / origin.width(), des.height() / origin.height(), 0, 0);
                // A vertical flip plus shadowColor is the convention DesignSaver reads as an
                // SRC_ATOP filter, so a saved template keeps its primary tint.
                stickerBoundaryOrigin.setFlippedHorizontally(false);
                stickerBoundaryOrigin.setFlippedVertically(true);
                stickerBoundaryOrigin.setShadowColor(primaryColor);
                stickerBoundaryOrigin.getDrawable().setColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP);
                stickerBoundaryOrigin.setMatrix(boundaryMatrix);
                stickers.add(stickerBoundaryOrigin);
            }

            bitmapSticker.setFilePath(mainLogoPath);
            // The outline width is widened by half, so 4 becomes 6. A design without a logo
            // outline may carry "" as its colour.
            int outlineColor = template.colorOutlineLogo.isEmpty() ? Color.TRANSPARENT : Color.parseColor(template.colorOutlineLogo);
            bitmapSticker.applyEffect(context, mainLogo, outlineColor, template.widthOutLine * 3f / 2f);
            Matrix mainStickerMatrix = new Matrix();
            mainStickerMatrix.setValues(template.mainLogoMatrix);
            mainStickerMatrix.postScale(des.width() / origin.width(), des.height() / origin.height(), 0, 0);
            bitmapSticker.setMatrix(mainStickerMatrix);
            stickers.add(bitmapSticker);

            textSticker.setText(template.title);
            textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
            textSticker.setTextColor(primaryColor);

            // The title font is a file in the asset directory. Its name is stored so
            // DesignFileOpener can find the same file when a saved template is reopened.
            Typeface typeFace = autoDesignRepository.loadTypeface(new File(assetDir, template.titleFont));
            textSticker.setTypeface(typeFace, Typeface.NORMAL);
            textSticker.setFontName(template.titleFont);
            textSticker.setTextSize(template.titleSize);
            // The stroke is applied only when a non-empty colour string is given. Otherwise the
            // sticker keeps its default stroke.
            if (template.colorStrokeText != null && !template.colorStrokeText.isEmpty()) {
                textSticker.setStrokeColor(Color.parseColor(template.colorStrokeText));
                textSticker.setStrokeWidth(template.strokeWidth);
            }
            // Empty strings are skipped as well as null, because Color.parseColor rejects an empty
            // string (auto designs carry "" for no stroke or outline).
            if (template.colorOutlineText != null && !template.colorOutlineText.isEmpty()) {
                textSticker.setOutlineColor(Color.parseColor(template.colorOutlineText));
                textSticker.setOutlineWidth(template.widthOutLineText);
            }

            Matrix titleMatrix = new Matrix();
            titleMatrix.setValues(template.titleMatrix);
            titleMatrix.postScale(des.width() / origin.width(), des.height() / origin.height(), 0, 0);
            textSticker.setMatrix(titleMatrix);
            textSticker.refreshText();
            stickers.add(textSticker);

            // The description is optional: null adds no sticker. The title sticker is always
            // added.
            if (template.description != null) {
                final TextSticker desSticker = new TextSticker(context);
                desSticker.setText(template.description);
                desSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                desSticker.setTextColor(secondaryColor);
                desSticker.setTypeface(autoDesignRepository.loadTypeface(new File(assetDir, template.descriptionFont)), Typeface.NORMAL);
                desSticker.setFontName(template.descriptionFont);
                desSticker.setTextSize(template.descriptionSize);

                Matrix descriptionMatrix = new Matrix();
                descriptionMatrix.setValues(template.descriptionMatrix);
                descriptionMatrix.postScale(des.width() / origin.width(), des.height() / origin.height(), 0, 0);
                desSticker.setMatrix(descriptionMatrix);
                desSticker.refreshText();
                stickers.add(desSticker);
            }
        } catch (IOException | OutOfMemoryError e) {
            emitter.onError(e);
            return;
        }

        // The main logo and title stickers reach OpenTemplate both on their own and inside the
        // full sticker list.
        emitter.onSuccess(new OpenTemplate(bitmapSticker, textSticker, stickers));
    }

    /**
     * Width and height come last here but before the template in buildOpenTemplate. Nothing runs
     * until the Single is subscribed.
     */
    public Single<OpenTemplate> buildOpenTemplateAsync(final Context context, final SimpleLogoTemplate template, final float width, final float height) {
        return Single.create(emitter
                -> buildOpenTemplate(context, width, height, template, emitter));
    }
}
