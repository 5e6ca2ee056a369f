/*
 * Navigation action from the story search screen to a single user's post preview. It carries the
 * user id, a position, two mode flags, names, a profile link and the selected tray. The
 * constructor null-checks four string arguments and stores all eight values in one map.
 * getArguments turns that map into a Bundle for the destination, and the typed getters, equals,
 * hashCode and toString read the same map. The action id is a fixed resource id.
 */
package app.torlaTro.searchIg;

import android.os.Bundle;
import android.os.Parcelable;

import com.app.instastorytale.R;
import com.app.instastorytale.RoomComponents.livedatafortray;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class SearchToPostPreviewAction implements NavDirections {
    /**
     * Raw map keyed by argument name, holding boxed Integer and Boolean values for pos and the
     * flags, which the getters cast back. The constructor puts all eight keys, so the containsKey
     * checks below pass for any instance whose map has not been changed from outside.
     */
    public final HashMap arguments = new HashMap();


    /**
     * userid, username, fullname and profilelink throw IllegalArgumentException when null.
     * searchSelectedLiveTray may be null, and tempDirectionsHolder is not kept.
     */
    public SearchToPostPreviewAction(String userid,
                                               int pos,
                                               boolean searchMode,
                                               boolean hasStories,
                                               String username,
                                               String fullname,
                                               String profilelink,
                                               livedatafortray searchSelectedLiveTray, SearchDirectionsHolder tempDirectionsHolder) {
        if (userid == null) {
            throw new IllegalArgumentException("Argument \"userid\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("userid", userid);
        this.arguments.put("pos", pos);
        this.arguments.put("searchMode", searchMode);
        this.arguments.put("hasStories", hasStories);
        if (username == null) {
            throw new IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("username", username);
        if (fullname == null) {
            throw new IllegalArgumentException("Argument \"fullname\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("fullname", fullname);
        if (profilelink == null) {
            throw new IllegalArgumentException("Argument \"profilelink\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("profilelink", profilelink);
        // Not null-checked; a null tray is stored under its key and later written to the Bundle as
        // null.
        this.arguments.put("searchSelectedLiveTray", searchSelectedLiveTray);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
        // A new Bundle is built on each call, and each key is copied only if present, using the
        // type the constructor stored.
        Bundle __result = new Bundle();
        if (arguments.containsKey("userid")) {
            __result.putString("userid", (String) arguments.get("userid"));
        }
        if (arguments.containsKey("pos")) {
            __result.putInt("pos", (Integer) arguments.get("pos"));
        }
        if (arguments.containsKey("searchMode")) {
            __result.putBoolean("searchMode", (Boolean) arguments.get("searchMode"));
        }
        if (arguments.containsKey("hasStories")) {
            __result.putBoolean("hasStories", (Boolean) arguments.get("hasStories"));
        }
        if (arguments.containsKey("username")) {
            __result.putString("username", (String) arguments.get("username"));
        }
        if (arguments.containsKey("fullname")) {
            __result.putString("fullname", (String) arguments.get("fullname"));
        }
        if (arguments.containsKey("profilelink")) {
            __result.putString("profilelink", (String) arguments.get("profilelink"));
        }
        if (arguments.containsKey("searchSelectedLiveTray")) {
            livedatafortray searchSelectedLiveTray = (livedatafortray) arguments.get("searchSelectedLiveTray");
            // The test is on the class, not the value. If livedatafortray is Parcelable, or the
            // value is null, it is written as a Parcelable, so a null tray always becomes a null
            // parcelable.
            if (Parcelable.class.isAssignableFrom(livedatafortray.class) || searchSelectedLiveTray == null) {
                __result.putParcelable("searchSelectedLiveTray", (Parcelable) Parcelable.class.cast(searchSelectedLiveTray));
            } else if (Serializable.class.isAssignableFrom(livedatafortray.class)) {
                __result.putSerializable("searchSelectedLiveTray", (Serializable) Serializable.class.cast(searchSelectedLiveTray));
            } else {
                // Reached only for a non-null value whose class is neither Parcelable nor
                // Serializable.
                throw new UnsupportedOperationException(livedatafortray.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public int getActionId() {
        // The same id for every instance; hashCode also folds it in.
        return R.id.action_searchStoriesOnIgFragment_to_singleUserStory_Post_Preview;
    }

    @SuppressWarnings("unchecked")
    public String getUserid() {
        return (String) arguments.get("userid");
    }

    @SuppressWarnings("unchecked")
    public int getPos() {
        // Unboxes the stored Integer, so a removed key would throw NullPointerException here.
        return (Integer) arguments.get("pos");
    }

    @SuppressWarnings("unchecked")
    public boolean getSearchMode() {
        return (Boolean) arguments.get("searchMode");
    }

    @SuppressWarnings("unchecked")
    public boolean getHasStories() {
        return (Boolean) arguments.get("hasStories");
    }

    @SuppressWarnings("unchecked")
    public String getUsername() {
        return (String) arguments.get("username");
    }

    @SuppressWarnings("unchecked")
    public String getFullname() {
        return (String) arguments.get("fullname");
    }

    @SuppressWarnings("unchecked")
    public String getProfilelink() {
        return (String) arguments.get("profilelink");
    }

    @SuppressWarnings("unchecked")
    public livedatafortray getSearchSelectedLiveTray() {
        return (livedatafortray) arguments.get("searchSelectedLiveTray");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Requires an exact class match, so a subclass instance never equals this one.
        if (object == null || SearchToPostPreviewAction.class != object.getClass()) {
            return false;
        }
        SearchToPostPreviewAction that = (SearchToPostPreviewAction) object;
        // For each argument, key presence is compared before the value, so an absent key and a key
        // mapped to null count as different.
        if (arguments.containsKey("userid") != that.arguments.containsKey("userid")) {
            return false;
        }
        if (getUserid() != null ? !getUserid().equals(that.getUserid()) : that.getUserid() != null) {
            return false;
        }
        if (arguments.containsKey("pos") != that.arguments.containsKey("pos")) {
            return false;
        }
        // pos and the two flags are compared as unboxed primitives.
        if (getPos() != that.getPos()) {
            return false;
        }
        if (arguments.containsKey("searchMode") != that.arguments.containsKey("searchMode")) {
            return false;
        }
        if (getSearchMode() != that.getSearchMode()) {
            return false;
        }
        if (arguments.containsKey("hasStories") != that.arguments.containsKey("hasStories")) {
            return false;
        }
        if (getHasStories() != that.getHasStories()) {
            return false;
        }
        if (arguments.containsKey("username") != that.arguments.containsKey("username")) {
            return false;
        }
        if (getUsername() != null ? !getUsername().equals(that.getUsername()) : that.getUsername() != null) {
            return false;
        }
        if (arguments.containsKey("fullname") != that.arguments.containsKey("fullname")) {
            return false;
        }
        if (getFullname() != null ? !getFullname().equals(that.getFullname()) : that.getFullname() != null) {
            return false;
        }
        if (arguments.containsKey("profilelink") != that.arguments.containsKey("profilelink")) {
            return false;
        }
        if (getProfilelink() != null ? !getProfilelink().equals(that.getProfilelink()) : that.getProfilelink() != null) {
            return false;
        }
        if (arguments.containsKey("searchSelectedLiveTray") != that.arguments.containsKey("searchSelectedLiveTray")) {
            return false;
        }
        // The tray is compared with its own equals method.
        if (getSearchSelectedLiveTray() != null ? !getSearchSelectedLiveTray().equals(that.getSearchSelectedLiveTray()) : that.getSearchSelectedLiveTray() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds every argument in constructor order, then the action id, with multiplier 31, and
        // int overflow wraps silently. Example: from 1, a userid hash of 5 gives 31*1+5=36, then
        // pos 2 gives 31*36+2=1118. Booleans add 1 or 0, and objects that are equal under equals
        // hash alike.
        int result = 1;
        result = 31 * result + (getUserid() != null ? getUserid().hashCode() : 0);
        result = 31 * result + getPos();
        result = 31 * result + (getSearchMode() ? 1 : 0);
        result = 31 * result + (getHasStories() ? 1 : 0);
        result = 31 * result + (getUsername() != null ? getUsername().hashCode() : 0);
        result = 31 * result + (getFullname() != null ? getFullname().hashCode() : 0);
        result = 31 * result + (getProfilelink() != null ? getProfilelink().hashCode() : 0);
        result = 31 * result + (getSearchSelectedLiveTray() != null ? getSearchSelectedLiveTray().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        // Each getter's value is concatenated as text, so a null tray prints as "null".
        return "ActionSearchStoriesOnIgFragmentToSingleUserStoryPostPreview(actionId=" + R.id.action_searchStoriesOnIgFragment_to_singleUserStory_Post_Preview + "){"
                + "userid=" + getUserid()
                + ", pos=" + getPos()
                + ", searchMode=" + getSearchMode()
                + ", hasStories=" + getHasStories()
                + ", username=" + getUsername()
                + ", fullname=" + getFullname()
                + ", profilelink=" + getProfilelink()
                + ", searchSelectedLiveTray=" + getSearchSelectedLiveTray()
                + "}";
    }
}
