/*
 * Holds a built template: the full sticker list plus direct references to its logo and title, so
 * these need no search of the list.
 */
package com.lanbenix.sportgaminglogomaker.model.task;

import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.TextSticker;

import java.util.List;

import app.sticker.BitmapSticker;

/** What TemplateOpener builds: every sticker in order, and the main logo and title among them. */
public class OpenTemplate {
    private final BitmapSticker mainLogo;
    private final TextSticker title;
    private final List<Sticker> stickers;

    /**
     * The list is kept as passed, not copied.
     */
    public OpenTemplate(BitmapSticker mainLogo, TextSticker title, List<Sticker> stickers) {
        this.mainLogo = mainLogo;
        this.title = title;
        this.stickers = stickers;
    }

    public BitmapSticker getMainLogo() {
        return mainLogo;
    }

    public TextSticker getTitle() {
        return title;
    }

    public List<Sticker> getStickers() {
        return stickers;
    }
}
