/*
 * Empty marker interface that lint restricts to the same library.
 */
package app.graphics;

import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public interface LibraryOnlyMarker {
}
