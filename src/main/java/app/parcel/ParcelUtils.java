/*
 * Static Parcel helpers: readParcelable picks the reading call by platform level, and booleans
 * travel as an int, 1 for true and 0 for false.
 */
package app.parcel;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class ParcelUtils {
  public static <T extends Parcelable> T readParcelable(Parcel in, Class<T> tClass) {
    ClassLoader classLoader = tClass.getClassLoader();
    // The type-checked overload only exists from API 33 on.
    if (Build.VERSION.SDK_INT >= 33) {
      return in.readParcelable(classLoader, tClass);
    }

    return in.readParcelable(classLoader);
  }
  public static void writeBoolean(Parcel dest, boolean val) {
    dest.writeInt(val ? 1 : 0);
  }

  public static boolean readBoolean(Parcel in) {
    // Any stored value other than 1 reads back as false.
    return in.readInt() == 1;
  }
}
