/*
 * Keeps fixed integer resource identifiers as constants in two nested holder classes, DimenIds and
 * ThemeIds.
 */
package app.meta;

/**
 * 🔖 Resource ID registry
 */
public final class ResourceIds {

    public static final class DimenIds {
        public static final int toolbarStyleId = 2132148225;
    }

    public static final class ThemeIds {
        public static final int baseStyleId = 2131886081;

        public static final int alertStyleId = 2131886082;
    }
}
