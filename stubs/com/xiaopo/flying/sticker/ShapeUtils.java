// Stand-in for the customised StickerView library (com.xiaopo.flying.sticker), written from its
// callers: the shape helper that outlines the canvas background.
package com.xiaopo.flying.sticker;

import android.graphics.Path;
import android.graphics.RectF;

public final class ShapeUtils {

    private ShapeUtils() {
    }

    /** The outline of the shape inside a size x size square at the origin. */
    public static Path getShapePath(StickerConstants.SHAPE shape, float size) {
        float c = size / 2f;
        Path path = new Path();
        switch (shape) {
            case ROUND_RECT:
                path.addRoundRect(new RectF(0, 0, size, size), size / 6f, size / 6f, Path.Direction.CW);
                return path;
            case TRIANGLE:
                path.moveTo(c, 0);
                path.lineTo(size, size);
                path.lineTo(0, size);
                path.close();
                return path;
            case CIRCLE:
                path.addCircle(c, c, c, Path.Direction.CW);
                return path;
            case HEXAGON:
                return star(c, 6, 1f);
            case PENTAGON:
                return star(c, 5, 1f);
            case STAR:
                return star(c, 5, 0.4f);
            case STAR_2:
                return star(c, 6, 0.55f);
            case MULTI_STAR:
                return star(c, 8, 0.5f);
            case VERY_STAR:
                return star(c, 12, 0.7f);
            case ROUND_STAR:
                return polar(c, theta -> 0.7 + 0.3 * Math.cos(5 * theta));
            case GEAR:
                return polar(c, theta -> Math.cos(12 * theta) > 0 ? 1 : 0.82);
            case SEXY_CIRCLE:
                return polar(c, theta -> 0.92 + 0.08 * Math.cos(16 * theta));
            case FLOWER_1:
                return polar(c, theta -> 0.55 + 0.45 * Math.abs(Math.cos(2.5 * theta)));
            case FLOWER_2:
                return polar(c, theta -> 0.6 + 0.4 * Math.abs(Math.cos(3 * theta)));
            case FLOWER_3:
                return polar(c, theta -> 0.65 + 0.35 * Math.abs(Math.cos(4 * theta)));
            case HEART:
                path.moveTo(c, size * 0.3f);
                path.cubicTo(c, 0, 0, 0, 0, size * 0.3f);
                path.cubicTo(0, size * 0.6f, c, size * 0.8f, c, size);
                path.cubicTo(c, size * 0.8f, size, size * 0.6f, size, size * 0.3f);
                path.cubicTo(size, 0, c, 0, c, size * 0.3f);
                path.close();
                return path;
            case STAMP:
                path.addRect(0, 0, size, size, Path.Direction.CW);
                Path holes = new Path();
                int count = 8;
                float step = size / count, radius = step / 4f;
                for (int i = 0; i <= count; i++) {
                    holes.addCircle(i * step, 0, radius, Path.Direction.CW);
                    holes.addCircle(i * step, size, radius, Path.Direction.CW);
                    holes.addCircle(0, i * step, radius, Path.Direction.CW);
                    holes.addCircle(size, i * step, radius, Path.Direction.CW);
                }
                path.op(holes, Path.Op.DIFFERENCE);
                return path;
            case SQUARE:
            default:
                path.addRect(0, 0, size, size, Path.Direction.CW);
                return path;
        }
    }

    /** A star (or, with inner 1, a regular polygon) of the given points about (c, c), top point up. */
    private static Path star(float c, int points, float inner) {
        Path path = new Path();
        int corners = inner == 1f ? points : points * 2;
        for (int i = 0; i < corners; i++) {
            double angle = -Math.PI / 2 + i * 2 * Math.PI / corners;
            float r = (inner != 1f && i % 2 == 1) ? c * inner : c;
            float x = c + (float) (r * Math.cos(angle)), y = c + (float) (r * Math.sin(angle));
            if (i == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        path.close();
        return path;
    }

    private interface Radius {
        double at(double theta);
    }

    /** A closed curve about (c, c) whose radius is c times radius.at(angle). */
    private static Path polar(float c, Radius radius) {
        Path path = new Path();
        int steps = 360;
        for (int i = 0; i < steps; i++) {
            double theta = -Math.PI / 2 + i * 2 * Math.PI / steps;
            double r = c * radius.at(theta + Math.PI / 2);
            float x = c + (float) (r * Math.cos(theta)), y = c + (float) (r * Math.sin(theta));
            if (i == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        path.close();
        return path;
    }
}
