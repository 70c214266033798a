/*
 * Holds a fixed integer view id constant in a nested Ids class.
 */
package app.resource;

public final class Resources2 {
    public static final class Ids {
        public static final int viewId = 2131362924;
    }
}
