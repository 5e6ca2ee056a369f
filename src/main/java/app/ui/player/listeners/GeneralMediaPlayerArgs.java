/*
 * Navigation arguments for the media player: a map holding one required mediaplayer value under
 * the key "mediadata". fromBundle is the shown way to fill the map, and equals, hashCode and
 * toString all read the value through getMediadata.
 */
package app.ui.player.listeners;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.app.instastorytale.business.domain.Models.PostsModel.mediaplayer;

import java.io.Serializable;
import java.util.HashMap;

public class GeneralMediaPlayerArgs implements NavArgs {
    public final HashMap arguments;

    public GeneralMediaPlayerArgs() {
        this.arguments = new HashMap();
    }

    public static GeneralMediaPlayerArgs fromBundle(final Bundle bundle) {
        final GeneralMediaPlayerArgs generalMediaPlayerArgs = new GeneralMediaPlayerArgs();
        // The class loader is set before any read, so the bundle can unparcel the app's
        // mediaplayer class.
        bundle.setClassLoader(GeneralMediaPlayerArgs.class.getClassLoader());
        // Failures: a missing key or a null value throws IllegalArgumentException, and a
        // mediaplayer type that is neither Parcelable nor Serializable throws
        // UnsupportedOperationException.
        if (bundle.containsKey("mediadata")) {
            // This tests the class, not the value, so it gives the same result on every call.
            if (Parcelable.class.isAssignableFrom(mediaplayer.class) || Serializable.class.isAssignableFrom(mediaplayer.class)) {
                final mediaplayer mediaplayer = (mediaplayer) bundle.get("mediadata");
                if (mediaplayer != null) {
                    generalMediaPlayerArgs.arguments.put("mediadata", mediaplayer);
                    return generalMediaPlayerArgs;
                }
                throw new IllegalArgumentException("Argument \"mediadata\" is marked as non-null but was passed a null value.");
            } else {
                throw new UnsupportedOperationException(mediaplayer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"mediadata\" is missing and does not have an android:defaultValue");
        }
    }

    public mediaplayer getMediadata() {
        return (mediaplayer) this.arguments.get("mediadata");
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && GeneralMediaPlayerArgs.class == o.getClass()) {
            final GeneralMediaPlayerArgs generalMediaPlayerArgs = (GeneralMediaPlayerArgs) o;
            // Equal when both sets of arguments agree on whether the key is present and the values
            // are equal or both null. Two instances from the no-argument constructor are therefore
            // equal.
            return this.arguments.containsKey("mediadata") == generalMediaPlayerArgs.arguments.containsKey("mediadata") && ((this.getMediadata() != null) ? this.getMediadata().equals(generalMediaPlayerArgs.getMediadata()) : (generalMediaPlayerArgs.getMediadata() == null));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Equivalent to 31 * 1 + hash of the value, so a null value gives 31.
        return 31 + ((this.getMediadata() != null) ? this.getMediadata().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "GeneralMediaPlayerArgs{mediadata=" + this.getMediadata() + "}";
    }
}
