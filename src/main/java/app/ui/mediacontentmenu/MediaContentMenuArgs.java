/*
 * Holds the required navigation argument of the media content menu, a MediaContentMenuInfo read
 * from a Bundle. fromBundle checks the key, the type and a non-null value before storing it in the
 * map, so every instance it returns carries a non-null info. getMediaContentMenuInfo reads it
 * back. Equality and hashing use only that value.
 */
package app.ui.mediacontentmenu;

import android.os.Bundle;
import android.os.Parcelable;

import com.app.instastorytale.business.domain.Models.MediaContentMenu.MediaContentMenuInfo;

import java.io.Serializable;
import java.util.HashMap;

public class MediaContentMenuArgs implements androidx.navigation.NavArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static MediaContentMenuArgs fromBundle(Bundle bundle) {
        MediaContentMenuArgs __result = new MediaContentMenuArgs();
        // Set before reading, so the Bundle can unmarshal the app's own Parcelable classes with
        // the right class loader.
        bundle.setClassLoader(MediaContentMenuArgs.class.getClassLoader());
        if (bundle.containsKey("mediaContentMenuInfo")) {
            MediaContentMenuInfo mediaContentMenuInfo;
            if (Parcelable.class.isAssignableFrom(MediaContentMenuInfo.class) || Serializable.class.isAssignableFrom(MediaContentMenuInfo.class)) {
                // The stored value is cast as it is; an object of another type under this key
                // throws ClassCastException.
                mediaContentMenuInfo = (MediaContentMenuInfo) bundle.get("mediaContentMenuInfo");
            } else {
                throw new UnsupportedOperationException(MediaContentMenuInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (mediaContentMenuInfo == null) {
                throw new IllegalArgumentException("Argument \"mediaContentMenuInfo\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("mediaContentMenuInfo", mediaContentMenuInfo);
        } else {
            // A missing key fails here, since the argument has no default.
            throw new IllegalArgumentException("Required argument \"mediaContentMenuInfo\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public MediaContentMenuInfo getMediaContentMenuInfo() {
        return (MediaContentMenuInfo) arguments.get("mediaContentMenuInfo");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || MediaContentMenuArgs.class != object.getClass()) {
            return false;
        }
        MediaContentMenuArgs that = (MediaContentMenuArgs) object;
        // The presence of the key is compared first, so an empty instance never equals a filled
        // one.
        if (arguments.containsKey("mediaContentMenuInfo") != that.arguments.containsKey("mediaContentMenuInfo")) {
            return false;
        }
        return getMediaContentMenuInfo() != null ? getMediaContentMenuInfo().equals(that.getMediaContentMenuInfo()) : that.getMediaContentMenuInfo() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With a null info the hash is 31 * 1 + 0 = 31.
        result = 31 * result + (getMediaContentMenuInfo() != null ? getMediaContentMenuInfo().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MediaContentMenuArgs{" +
                "mediaContentMenuInfo=" + getMediaContentMenuInfo() +
                "}";
    }
}
