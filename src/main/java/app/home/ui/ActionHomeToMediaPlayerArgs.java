/*
 * Packages a non-null media item for the navigation action from the home screen to the media
 * player. The item is kept in a public map under the key "mediadata". getArguments copies it into
 * a Bundle as a Parcelable or Serializable. equals, hashCode and toString read it back through
 * getMediaData, so two instances are equal when they hold equal items.
 */
package app.home.ui;

import android.os.Bundle;
import android.os.Parcelable;

import com.app.instastorytale.R;
import com.app.instastorytale.business.domain.Models.PostsModel.mediaplayer;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class ActionHomeToMediaPlayerArgs implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Null is rejected up front, so after construction the map holds a non-null value under the
     * key.
     */
    public ActionHomeToMediaPlayerArgs(mediaplayer mediadata, NavArgsMarker marker) {
        if (mediadata == null) {
            throw new IllegalArgumentException("Argument \"mediadata\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("mediadata", mediadata);
    }

    public mediaplayer getMediaData() {
        return (mediaplayer) this.arguments.get("mediadata");
    }

    @Override
    public int getActionId() {
        return R.id.action_home_fragment_to_generalMediaPlayer2;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("mediadata")) {
            mediaplayer mediaplayerVar = (mediaplayer) this.arguments.get("mediadata");
            // The type check is on the declared class, not on the value, so the branch depends
            // only on whether mediaplayer implements Parcelable. A null value also takes the
            // Parcelable path, and a class implementing neither interface makes this method throw.
            if (Parcelable.class.isAssignableFrom(mediaplayer.class) || mediaplayerVar == null) {
                bundle.putParcelable("mediadata", (Parcelable) Parcelable.class.cast(mediaplayerVar));
            } else if (Serializable.class.isAssignableFrom(mediaplayer.class)) {
                bundle.putSerializable("mediadata", (Serializable) Serializable.class.cast(mediaplayerVar));
            } else {
                throw new UnsupportedOperationException(mediaplayer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionHomeToMediaPlayerArgs.class != obj.getClass()) {
            return false;
        }
        ActionHomeToMediaPlayerArgs actionHomeToMediaPlayerArgs = (ActionHomeToMediaPlayerArgs) obj;
        if (this.arguments.containsKey("mediadata") != actionHomeToMediaPlayerArgs.arguments.containsKey("mediadata")) {
            return false;
        }
        if (getMediaData() == null ? actionHomeToMediaPlayerArgs.getMediaData() == null : getMediaData().equals(actionHomeToMediaPlayerArgs.getMediaData())) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Combines the item's hash (0 for null) with the usual 31 multiplier, then adds a fixed
        // constant. For an item hash of 5 the result is (31 + 5) * 31 + constant, which is 1116 +
        // constant.
        return ((31 + (getMediaData() != null ? getMediaData().hashCode() : 0)) * 31) + 2131361869;
    }

    public String toString() {
        return "ActionHomeFragmentToGeneralMediaPlayer2(actionId=" + R.id.action_home_fragment_to_generalMediaPlayer2
                + "){mediadata=" + getMediaData() + "}";
    }
}
