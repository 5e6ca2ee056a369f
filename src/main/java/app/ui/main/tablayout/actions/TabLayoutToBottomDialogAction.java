/*
 * Navigation action to the bottom dialog that keeps its single argument in a map and turns it into
 * a Bundle on demand. The constructor rejects a null info. getArguments writes the info as a
 * Parcelable or Serializable depending on its class. equals and hashCode depend only on that
 * argument and the action.
 */
package app.ui.main.tablayout.actions;

import android.os.Bundle;
import android.os.Parcelable;

import com.app.instastorytale.R;
import com.app.instastorytale.business.domain.Models.MediaContentMenu.MediaContentMenuInfo;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation action from the tab layout to the bottom dialog fragment, carrying a {@link MediaContentMenuInfo}.
 */
public class TabLayoutToBottomDialogAction implements NavDirections {
    /**
     * The constructor stores the one argument under "mediaContentMenuInfo"; the same key is used
     * when reading, bundling and comparing.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public TabLayoutToBottomDialogAction(MediaContentMenuInfo mediaContentMenuInfo, EmptyNavArgs marker) {
        // The marker parameter is ignored; a null info fails here with IllegalArgumentException
        // rather than later, when the bundle is built.
        if ( mediaContentMenuInfo == null) throw new IllegalArgumentException("Argument \"mediaContentMenuInfo\" is marked as non-null but was passed a null value.");

        this.arguments.put("mediaContentMenuInfo",  mediaContentMenuInfo );
    }

    @SuppressWarnings("unchecked")
    public MediaContentMenuInfo getMediaContentMenuInfo() {
        return (MediaContentMenuInfo) arguments.get("mediaContentMenuInfo");
    }

    @Override
    public Bundle getArguments() {

        Bundle bundle = new Bundle();
        if (arguments.containsKey("mediaContentMenuInfo")) {
            MediaContentMenuInfo mediaContentMenuInfo = (MediaContentMenuInfo)arguments.get("mediaContentMenuInfo");
            // The class check picks the Bundle encoding: a Parcelable class, or a null value, goes
            // through putParcelable; otherwise Serializable is tried, and a type that is neither
            // throws UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(MediaContentMenuInfo.class) || mediaContentMenuInfo == null) {
                bundle.putParcelable("mediaContentMenuInfo", (Parcelable)Parcelable.class.cast(mediaContentMenuInfo));
            } else if (Serializable.class.isAssignableFrom(MediaContentMenuInfo.class)) {
                bundle.putSerializable("mediaContentMenuInfo", (Serializable)Serializable.class.cast(mediaContentMenuInfo));
            } else {
                throw new UnsupportedOperationException(MediaContentMenuInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_tab_layout_to_bottom_Dialog_Fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object == null || TabLayoutToBottomDialogAction.class != object.getClass()) {
            return false;
        }

        TabLayoutToBottomDialogAction that = (TabLayoutToBottomDialogAction) object;
        // Two actions differ if only one holds the key; otherwise their infos are compared with
        // equals, and two nulls count as equal.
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
        // Standard 31-multiplier combination: starting from 1, an info with hash h gives 31*(31+h)
        // plus the constant, and a null info contributes 0, giving 961 plus the constant.
        result = 31 * result + (getMediaContentMenuInfo() != null ? getMediaContentMenuInfo().hashCode() : 0);
        result = 31 * result + 2131361909;
        return result;
    }

    @Override
    public String toString() {
        return "ActionTabLayoutToBottomDialogFragment(actionId=" +  R.id.action_tab_layout_to_bottom_Dialog_Fragment + "){" + "mediaContentMenuInfo=" + getMediaContentMenuInfo() + "}";
    }
}
