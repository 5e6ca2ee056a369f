/*
 * Describes one navigation action to the general media player destination, carrying a single
 * mediaplayer argument under the key "mediadata". The constructor stores the argument in a map.
 * getArguments later copies it into a Bundle, choosing putParcelable or putSerializable from the
 * mediaplayer class. getActionId supplies the action resource the NavController follows. Equality
 * and hashing depend only on that argument, so two actions with equal media data compare equal.
 */
package app.ui.mediacontentmenu;

import android.os.Bundle;
import android.os.Parcelable;

import com.app.instastorytale.R;
import com.app.instastorytale.business.domain.Models.PostsModel.mediaplayer;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class ActionToGeneralMediaPlayer implements NavDirections {
    /**
     * Keyed by argument name; the constructor puts the only entry, so "mediadata" is always
     * present and non-null in an instance built here.
     */
    public final HashMap arguments = new HashMap();

    public ActionToGeneralMediaPlayer(mediaplayer mediadata, PlaceholderArgs args) {
        if (mediadata == null) {
            throw new IllegalArgumentException("Argument \"mediadata\" is marked as non-null but was passed a null value.");
        }
        arguments.put("mediadata", mediadata);
    }

    @SuppressWarnings("unchecked")
    public mediaplayer getMediadata() {
        return (mediaplayer) arguments.get("mediadata");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("mediadata")) {
            mediaplayer mediadata = (mediaplayer) arguments.get("mediadata");
            // The check runs against the mediaplayer class rather than the value, so every
            // instance gets the same Bundle method; a null value would go through putParcelable.
            if (Parcelable.class.isAssignableFrom(mediaplayer.class) || mediadata == null) {
                __result.putParcelable("mediadata", (Parcelable) Parcelable.class.cast(mediadata));
            } else if (Serializable.class.isAssignableFrom(mediaplayer.class)) {
                __result.putSerializable("mediadata", (Serializable) Serializable.class.cast(mediadata));
            } else {
                // Reached only when mediaplayer implements neither Parcelable nor Serializable.
                throw new UnsupportedOperationException(mediaplayer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_bottom_Dialog_Fragment_to_generalMediaPlayer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // The classes must match exactly, so an instance of a subclass never equals this one.
        if (object == null || ActionToGeneralMediaPlayer.class != object.getClass()) {
            return false;
        }
        ActionToGeneralMediaPlayer that = (ActionToGeneralMediaPlayer) object;
        if (arguments.containsKey("mediadata") != that.arguments.containsKey("mediadata")) {
            return false;
        }
        return getMediadata() != null ? getMediadata().equals(that.getMediadata()) : that.getMediadata() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getMediadata() != null ? getMediadata().hashCode() : 0);
        // The fixed integer literal is added after the argument hash. With null media data the
        // result is 31 * (31 * 1 + 0), which is 961, plus that literal.
        result = 31 * result + 2131361858;
        return result;
    }

    @Override
    public String toString() {
        return "ActionBottomDialogFragmentToGeneralMediaPlayer(actionId=" + R.id.action_bottom_Dialog_Fragment_to_generalMediaPlayer + "){" +
                "mediadata=" + getMediadata() +
                "}";
    }
}
