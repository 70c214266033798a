package app.resource;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.q_2;

/**
 * Runtime retention keeps this marker readable through reflection.
 */
@q_2
@Retention(value = RetentionPolicy.RUNTIME)
public @interface RuntimeMarker {
}
