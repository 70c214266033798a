/*
 * Marker annotation kept only in source, whose RestrictTo scope lets lint flag use outside the
 * library group.
 */
package app.database;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

@Retention(value = RetentionPolicy.SOURCE)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public @interface LibraryGroupOnly {
}
