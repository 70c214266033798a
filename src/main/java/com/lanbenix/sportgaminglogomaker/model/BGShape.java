package com.lanbenix.sportgaminglogomaker.model;

import android.graphics.Path;

import com.xiaopo.flying.sticker.StickerConstants;

/**
 * One background shape of the shape strip: its outline, its label and its canvas shape.
 */
public class BGShape {
    private final Path path;
    private final String label;
    private final StickerConstants.SHAPE shape;

    public BGShape(Path path, String label, StickerConstants.SHAPE shape) {
        this.path = path;
        this.label = label;
        this.shape = shape;
    }

    public Path getPath() {
        return path;
    }

    public StickerConstants.SHAPE getShape() {
        return shape;
    }
}
