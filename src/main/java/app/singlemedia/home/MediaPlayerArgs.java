/*
 * Navigation directions for the action from SingleMediaHome to the general media player, carrying
 * one required mediaplayer value under the "mediadata" key. The constructor stores it in a map,
 * getArguments copies it into a Bundle, and equals, hashCode and toString all read it back through
 * getMediadata.
 */
package app.singlemedia.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.app.instastorytale.R;
import com.app.instastorytale.business.domain.Models.PostsModel.mediaplayer;

import java.io.Serializable;
import java.util.HashMap;

public class MediaPlayerArgs implements NavDirections {
    public final HashMap arguments;

    /**
     * The EmptyNavArgs parameter is not read; null mediadata throws IllegalArgumentException, so
     * the map always holds the key after construction.
     */
    public MediaPlayerArgs(mediaplayer mediadata, EmptyNavArgs marker) {
        this.arguments = new HashMap();
        if (mediadata != null) {
            this.arguments.put("mediadata", mediadata);
        } else {
            throw new IllegalArgumentException("Argument \"mediadata\" is marked as non-null but was passed a null value.");
        }
    }

    public mediaplayer getMediadata() {
        return (mediaplayer) this.arguments.get("mediadata");
    }

    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("mediadata")) {
            mediaplayer mediadata = (mediaplayer) this.arguments.get("mediadata");
             {
                // Tests the class, not the instance: Parcelable wins if both interfaces apply,
                // Serializable is the fallback, and otherwise getArguments throws
                // UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(mediaplayer.class) || mediadata == null) {
                    __result.putParcelable("mediadata", (Parcelable) Parcelable.class.cast(mediadata));
                } else if (Serializable.class.isAssignableFrom(mediaplayer.class)) {
                    __result.putSerializable("mediadata", (Serializable) Serializable.class.cast(mediadata));
                } else {
                    throw new UnsupportedOperationException(mediaplayer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_singleMediaHome2_to_generalMediaPlayer4;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || MediaPlayerArgs.class != object.getClass()) {
            return false;
        }
        MediaPlayerArgs that = (MediaPlayerArgs) object;
        // Key presence is compared first; since the constructor always stores the key, both sides
        // normally match here.
        if (this.arguments.containsKey("mediadata") != that.arguments.containsKey("mediadata")) {
            return false;
        }
        // Null-safe comparison: two null values are equal, a null and non-null value are not.
        if (getMediadata() != null) {
            return getMediadata().equals(that.getMediadata());
        }
        return that.getMediadata() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getMediadata() != null ? getMediadata().hashCode() : 0);
        // The fixed constant is mixed in after the mediadata hash, so instances with equal
        // mediadata hash alike, consistent with equals.
        return 31 * result + 2131361891;
    }

    @Override
    public String toString() {
        return "ActionSingleMediaHome2ToGeneralMediaPlayer4(actionId=" + getActionId() + ")" +
                "{" +
                "mediadata=" + getMediadata() +
                "}";
    }
}
