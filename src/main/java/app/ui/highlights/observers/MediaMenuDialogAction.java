/*
 * Navigation directions from the highlights screen to a bottom dialog, carrying one non-null
 * MediaContentMenuInfo. The argument lives in a map under its own name. getArguments turns it into
 * a Bundle for the navigation component. equals, hashCode and toString all read that same entry,
 * and hashCode and toString also use the fixed action id.
 */
package app.ui.highlights.observers;

import android.os.Bundle;
import android.os.Parcelable;

import com.app.instastorytale.R;
import com.app.instastorytale.business.domain.Models.MediaContentMenu.MediaContentMenuInfo;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class MediaMenuDialogAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    public MediaMenuDialogAction(MediaContentMenuInfo mediaContentMenuInfo,
            ConstructorMarker marker) {
        // Null is rejected up front, so construction always leaves a non-null value under this
        // key.
        if (mediaContentMenuInfo == null) {
            throw new IllegalArgumentException("Argument \"mediaContentMenuInfo\" is marked as non-null but was passed a null value.");
        }
        arguments.put("mediaContentMenuInfo", mediaContentMenuInfo);
    }

    @SuppressWarnings("unchecked")
    public MediaContentMenuInfo getMediaContentMenuInfo() {
        return (MediaContentMenuInfo) arguments.get("mediaContentMenuInfo");
    }

    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("mediaContentMenuInfo")) {
            MediaContentMenuInfo mediaContentMenuInfo = (MediaContentMenuInfo) arguments.get("mediaContentMenuInfo");
            // Parcelable is chosen whenever the class implements it. A null value also takes this
            // branch, since casting null succeeds for either interface.
            if (Parcelable.class.isAssignableFrom(MediaContentMenuInfo.class) || mediaContentMenuInfo == null) {
                __result.putParcelable("mediaContentMenuInfo", (Parcelable) Parcelable.class.cast(mediaContentMenuInfo));
            } else if (Serializable.class.isAssignableFrom(MediaContentMenuInfo.class)) {
                __result.putSerializable("mediaContentMenuInfo", (Serializable) Serializable.class.cast(mediaContentMenuInfo));
            } else {
                // Reached only when the class implements neither interface, which makes every call
                // fail rather than drop the argument.
                throw new UnsupportedOperationException(MediaContentMenuInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_allhighlightsOfIndividual_to_bottom_Dialog_Fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || MediaMenuDialogAction.class != object.getClass()) {
            return false;
        }
        MediaMenuDialogAction that = (MediaMenuDialogAction) object;
        // Two actions are equal when both hold the key or both lack it, and their infos are equal
        // or both null.
        if (arguments.containsKey("mediaContentMenuInfo") != that.arguments.containsKey("mediaContentMenuInfo")) {
            return false;
        }
        if (getMediaContentMenuInfo() != null ? !getMediaContentMenuInfo().equals(that.getMediaContentMenuInfo()) : that.getMediaContentMenuInfo() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getMediaContentMenuInfo() != null ? getMediaContentMenuInfo().hashCode() : 0);
        // With an info hash of 5 the result is 31 * (31 + 5) + actionId, that is 1116 plus the
        // action id.
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionAllhighlightsOfIndividualToBottomDialogFragment(actionId=" + getActionId() + "){"
            + "mediaContentMenuInfo=" + getMediaContentMenuInfo()
            + "}";
    }
}
