/*
 * Empty marker annotation kept at run time, so reflection can detect it.
 */
package app.resource;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@kotlin.annotation.Retention
@Retention(value = RetentionPolicy.RUNTIME)
public @interface RuntimeMarker {
}
