/*
 * Reads the arguments of the single-story preview destination out of a Bundle and exposes them
 * through typed getters. fromBundle is the only shown way to fill an instance: it checks eight
 * keys in a fixed order, throws IllegalArgumentException on the first missing key or null string,
 * and stores each value in the arguments map. The getters cast map entries back to their types.
 * equals, hashCode and toString are built on those getters, so they expect a fully filled map.
 */
package app.torlaTro.singleUserPreview;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.app.instastorytale.RoomComponents.livedatafortray;

import java.io.Serializable;
import java.util.HashMap;

public class SinglestorypreviewArgs implements NavArgs {
    /**
     * Raw map from argument name to value; fromBundle fills all eight keys and the getters read
     * them back by the same names.
     */
    public final HashMap arguments = new HashMap();

    public static SinglestorypreviewArgs fromBundle(Bundle bundle) {
        SinglestorypreviewArgs __result = new SinglestorypreviewArgs();
        // Sets the Bundle's class loader to this class's loader before any read, so Parcelable or
        // Serializable values of app classes, such as the tray object below, can be unmarshalled.
        bundle.setClassLoader(SinglestorypreviewArgs.class.getClassLoader());
        // Each key follows the same pattern, and a missing key throws at once, so the caller sees
        // only the first one missing in the order userid, pos, searchMode, hasStories, username,
        // fullname, profilelink, searchSelectedLiveTray.
        if (bundle.containsKey("userid")) {
            String userid;
            userid = bundle.getString("userid");
            // getString also returns null when the key holds null or a non-String value, so the
            // key being present is not enough for the string arguments.
            if (userid == null) {
                throw new IllegalArgumentException("Argument \"userid\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("userid", userid);
        } else {
            throw new IllegalArgumentException("Required argument \"userid\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("pos")) {
            int pos;
            // No range check: any int, including a negative one, is accepted and stored boxed.
            pos = bundle.getInt("pos");
            __result.arguments.put("pos", pos);
        } else {
            throw new IllegalArgumentException("Required argument \"pos\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("searchMode")) {
            boolean searchMode;
            // Stored as a boxed Boolean; getBoolean yields false if the entry is not a boolean.
            searchMode = bundle.getBoolean("searchMode");
            __result.arguments.put("searchMode", searchMode);
        } else {
            throw new IllegalArgumentException("Required argument \"searchMode\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("hasStories")) {
            boolean hasStories;
            hasStories = bundle.getBoolean("hasStories");
            __result.arguments.put("hasStories", hasStories);
        } else {
            throw new IllegalArgumentException("Required argument \"hasStories\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("username")) {
            String username;
            username = bundle.getString("username");
            if (username == null) {
                throw new IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("username", username);
        } else {
            throw new IllegalArgumentException("Required argument \"username\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("fullname")) {
            String fullname;
            fullname = bundle.getString("fullname");
            if (fullname == null) {
                throw new IllegalArgumentException("Argument \"fullname\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("fullname", fullname);
        } else {
            throw new IllegalArgumentException("Required argument \"fullname\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("profilelink")) {
            String profilelink;
            profilelink = bundle.getString("profilelink");
            if (profilelink == null) {
                throw new IllegalArgumentException("Argument \"profilelink\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("profilelink", profilelink);
        } else {
            throw new IllegalArgumentException("Required argument \"profilelink\" is missing and does not have an android:defaultValue");
        }
        // Unlike the strings, this value gets no null check, so a key present with a null value
        // stores null and getSearchSelectedLiveTray then returns null.
        if (bundle.containsKey("searchSelectedLiveTray")) {
            livedatafortray searchSelectedLiveTray;
            // The test is on the class, so it gives the same answer on every call; if
            // livedatafortray implements neither interface, every bundle carrying this key throws
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(livedatafortray.class) ||
                    Serializable.class.isAssignableFrom(livedatafortray.class)) {
                // bundle.get returns the stored object as it is, and the cast throws
                // ClassCastException if the entry holds another type.
                searchSelectedLiveTray = (livedatafortray) bundle.get("searchSelectedLiveTray");
            } else {
                throw new UnsupportedOperationException(livedatafortray.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("searchSelectedLiveTray", searchSelectedLiveTray);
        } else {
            throw new IllegalArgumentException("Required argument \"searchSelectedLiveTray\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Non-null on any instance built by fromBundle, which rejected a null userid.
     */
    public String getUserid() {
        return (String) arguments.get("userid");
    }

    /**
     * Unboxes the stored Integer; if the map lacks the key this throws NullPointerException, so it
     * must be called only on objects from fromBundle. The boolean getters below follow the same
     * rule.
     */
    public int getPos() {
        return (int) arguments.get("pos");
    }

    public boolean getSearchMode() {
        return (boolean) arguments.get("searchMode");
    }

    public boolean getHasStories() {
        return (boolean) arguments.get("hasStories");
    }

    public String getUsername() {
        return (String) arguments.get("username");
    }

    public String getFullname() {
        return (String) arguments.get("fullname");
    }

    public String getProfilelink() {
        return (String) arguments.get("profilelink");
    }

    /**
     * May return null, as allowed by fromBundle.
     */
    @SuppressWarnings("unchecked")
    public livedatafortray getSearchSelectedLiveTray() {
        return (livedatafortray) arguments.get("searchSelectedLiveTray");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || SinglestorypreviewArgs.class != object.getClass()) {
            return false;
        }
        SinglestorypreviewArgs that = (SinglestorypreviewArgs) object;
        // Every key is checked the same two ways: its presence must match on both sides, then the
        // values must be equal, with two nulls counting as equal for object values.
        if (arguments.containsKey("userid") != that.arguments.containsKey("userid")) {
            return false;
        }
        if (getUserid() != null ? !getUserid().equals(that.getUserid()) : that.getUserid() != null) {
            return false;
        }
        if (arguments.containsKey("pos") != that.arguments.containsKey("pos")) {
            return false;
        }
        // Primitive arguments compare by value after unboxing.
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
        if (getSearchSelectedLiveTray() != null ? !getSearchSelectedLiveTray().equals(that.getSearchSelectedLiveTray()) : that.getSearchSelectedLiveTray() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds every argument with multiplier 31, so equal arguments give equal hashes. Example
        // with pos = 2 and every other entry null or false: start at 1, userid gives 31, pos gives
        // 31*31+2 = 963, searchMode gives 963*31+0 = 29853, and so on.
        int result = 1;
        result = 31 * result + (getUserid() != null ? getUserid().hashCode() : 0);
        result = 31 * result + getPos();
        // A boolean adds 1 when true and 0 when false.
        result = 31 * result + (getSearchMode() ? 1 : 0);
        result = 31 * result + (getHasStories() ? 1 : 0);
        result = 31 * result + (getUsername() != null ? getUsername().hashCode() : 0);
        result = 31 * result + (getFullname() != null ? getFullname().hashCode() : 0);
        result = 31 * result + (getProfilelink() != null ? getProfilelink().hashCode() : 0);
        result = 31 * result + (getSearchSelectedLiveTray() != null ? getSearchSelectedLiveTray().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Builds its text through the getters, so it throws the same NullPointerException as
        // getPos when a primitive entry is missing.
        return "SinglestorypreviewArgs{"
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
