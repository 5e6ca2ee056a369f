/*
 * Carries one required mediaplayer value as navigation directions toward the general media player,
 * kept under the "mediadata" key of a public HashMap. The constructor fills the map and
 * getArguments copies it into a Bundle for the navigation controller, while getActionId fixes the
 * destination action. Equals, hashCode and toString all derive from that one stored entry.
 */
package app.ui.userpostspreview;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.app.instastorytale.R;
import com.app.instastorytale.business.domain.Models.PostsModel.mediaplayer;

import java.io.Serializable;
import java.util.HashMap;

public class ActionToGeneralMediaPlayer implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Null mediadata is rejected with IllegalArgumentException; the second parameter is not read.
     */
    public ActionToGeneralMediaPlayer(@NonNull mediaplayer mediadata, EmptyNavArgs emptyNavArgs) {
        if (mediadata == null) {
            throw new IllegalArgumentException("Argument \"mediadata\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("mediadata", mediadata);
        }
    }

    @Nullable
    public mediaplayer getMediadata() {
        return (mediaplayer) this.arguments.get("mediadata");
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        // Only a present key is written. The branch depends on whether the mediaplayer class
        // itself implements Parcelable or Serializable, so every call takes the same branch, and a
        // class that is neither makes every call throw.
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("mediadata")) {
            mediaplayer mediadata = (mediaplayer) this.arguments.get("mediadata");
            if (Parcelable.class.isAssignableFrom(mediaplayer.class) || mediadata == null) {
                __result.putParcelable("mediadata", Parcelable.class.cast(mediadata));
            } else if (Serializable.class.isAssignableFrom(mediaplayer.class)) {
                __result.putSerializable("mediadata", Serializable.class.cast(mediadata));
            } else {
                throw new UnsupportedOperationException(mediaplayer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_userPostsViewAndDownload_to_generalMediaPlayer4;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && ActionToGeneralMediaPlayer.class == object.getClass()) {
            ActionToGeneralMediaPlayer that = (ActionToGeneralMediaPlayer) object;
            // Two instances differ if only one holds the key; otherwise the stored values are
            // compared with equals, and two nulls count as equal.
            if (this.arguments.containsKey("mediadata") != that.arguments.containsKey("mediadata")) {
                return false;
            } else {
                if (this.getMediadata() == null ? that.getMediadata() == null : this.getMediadata().equals(that.getMediadata())) return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (this.getMediadata() != null ? this.getMediadata().hashCode() : 0);
        // With null mediadata the previous step gives 31, so the result is 961 plus this fixed
        // term.
        result = 31 * result + 2131361912;
        return result;
    }

    @Override
    @NonNull
    public String toString() {
        return "ActionUserPostsViewAndDownloadToGeneralMediaPlayer4(actionId=" + getActionId() + "){mediadata=" + getMediadata() + "}";
    }
}
