// Stand-in for the customised StickerView library (com.xiaopo.flying.sticker), written from its
// callers: the background settings of the canvas.
package com.xiaopo.flying.sticker;

public final class StickerConstants {

    private StickerConstants() {
    }

    /** How the canvas background is filled; the value is the constant's name, so valueOf reads it back. */
    public enum BG_STYLE {
        COLOR, GRADIENT, BACKGROUND, IMAGE, TEXTURE;

        public String getValue() {
            return name();
        }
    }

    /** The outline that clips the canvas background. */
    public enum SHAPE {
        SQUARE, ROUND_RECT, TRIANGLE, CIRCLE, HEXAGON, STAR, STAR_2, VERY_STAR, MULTI_STAR, ROUND_STAR,
        HEART, PENTAGON, GEAR, SEXY_CIRCLE, FLOWER_1, FLOWER_2, FLOWER_3, STAMP;

        public String getValue() {
            return name();
        }
    }

    /** Direction of a linear gradient background, from the first colour to the second. */
    public enum DIRECTION {
        TOP_BOTTOM, TR_BL, RIGHT_LEFT, BR_TL, BOTTOM_TOP, BL_TR, LEFT_RIGHT, TL_BR;

        public String getValue() {
            return name();
        }
    }
}
