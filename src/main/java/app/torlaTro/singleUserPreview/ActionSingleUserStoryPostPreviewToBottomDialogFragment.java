/*
 * Navigation action that carries one required MediaContentMenuInfo to the bottom dialog
 * destination. The constructor stores the value in the arguments map. getArguments copies it into
 * a Bundle as Parcelable or Serializable, depending on which interface the class implements, and
 * getActionId supplies the fixed destination id. equals and hashCode read the value back through
 * getMediaContentMenuInfo, so two actions built from equal infos compare equal and hash alike.
 */
package app.torlaTro.singleUserPreview;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.app.instastorytale.R;
import com.app.instastorytale.business.domain.Models.MediaContentMenu.MediaContentMenuInfo;

import java.io.Serializable;
import java.util.HashMap;

public class ActionSingleUserStoryPostPreviewToBottomDialogFragment implements NavDirections {
    /**
     * Raw map from argument name to value; the constructor is the only shown writer, and every
     * read casts the entry back to MediaContentMenuInfo.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionSingleUserStoryPostPreviewToBottomDialogFragment(MediaContentMenuInfo mediaContentMenuInfo, EmptyArgs emptyArgs) {
        // Rejects null up front, so an action built here always holds a non-null info under its
        // key.
        if (mediaContentMenuInfo == null) {
            throw new IllegalArgumentException("Argument \"mediaContentMenuInfo\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("mediaContentMenuInfo", mediaContentMenuInfo);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
        // Starts empty, so a map without the key yields an empty Bundle.
        Bundle __result = new Bundle();
        if (arguments.containsKey("mediaContentMenuInfo")) {
            MediaContentMenuInfo mediaContentMenuInfo = (MediaContentMenuInfo) arguments.get("mediaContentMenuInfo");
            // The choice rests on the declared class, not on the value: if MediaContentMenuInfo
            // implements Parcelable, that branch wins even when the class is also Serializable,
            // and a null value also takes this branch and is stored as a null Parcelable.
            if (Parcelable.class.isAssignableFrom(MediaContentMenuInfo.class) || mediaContentMenuInfo == null) {
                __result.putParcelable("mediaContentMenuInfo", (Parcelable) Parcelable.class.cast(mediaContentMenuInfo));
            } else if (Serializable.class.isAssignableFrom(MediaContentMenuInfo.class)) {
                __result.putSerializable("mediaContentMenuInfo", (Serializable) Serializable.class.cast(mediaContentMenuInfo));
            } else {
                // Reached only when the class implements neither interface, so the failure happens
                // when the Bundle is built rather than when the action is constructed.
                throw new UnsupportedOperationException(MediaContentMenuInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_singleUserStory_Post_Preview_to_bottom_Dialog_Fragment;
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
        if (object == null || ActionSingleUserStoryPostPreviewToBottomDialogFragment.class != object.getClass()) {
            return false;
        }
        ActionSingleUserStoryPostPreviewToBottomDialogFragment that = (ActionSingleUserStoryPostPreviewToBottomDialogFragment) object;
        // A key present on one side and absent on the other makes the two actions unequal before
        // any value is compared.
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
        // Example: with a null info, the first step gives 31*1+0 = 31 and the next gives
        // 31*31+actionId, which is 961 plus the action id.
        result = 31 * result + (getMediaContentMenuInfo() != null ? getMediaContentMenuInfo().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionSingleUserStoryPostPreviewToBottomDialogFragment(actionId=" + getActionId() + "){"
                + "mediaContentMenuInfo=" + getMediaContentMenuInfo()
                + "}";
    }
}
