/*
 * Navigation directions for the action from the home screen to the single-user story preview. They
 * carry the user's id, a position, search and has-stories flags, names, a profile link and an
 * optional selected tray item. The constructor fills a string-keyed map, typed getters read it
 * back, and getArguments copies it into a Bundle for the navigation library. equals, hashCode and
 * toString are built from the same getters, so two directions holding equal values compare equal.
 */
package app.ui.storiestray;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.app.instastorytale.R;
import com.app.instastorytale.RoomComponents.livedatafortray;

import java.io.Serializable;
import java.util.HashMap;

public class StoriesTrayFragmentArgs implements NavDirections {
  /**
   * Raw map keyed by argument name. Getters and getArguments cast entries back to their declared
   * types, so a value of another type under a known key fails with ClassCastException when read.
   */
  public final HashMap arguments = new HashMap();

  /**
   * Rejects null for userid, username, fullname and profilelink with IllegalArgumentException,
   * while searchSelectedLiveTray may be null. pos and the two flags are boxed into the map, so
   * their getters unbox a value the constructor always stores.
   */
  @SuppressWarnings("unchecked")
  public StoriesTrayFragmentArgs(String userid, int pos, boolean searchMode, boolean hasStories,
      String username, String fullname, String profilelink, livedatafortray searchSelectedLiveTray,
      StoriesTrayPlaceholder placeholder) {
    // Checked before any put. Later checks can fail after earlier values are stored, but the
    // exception aborts construction, so no half-filled instance is returned.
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
    // Stored even when null, so the key is present and getArguments writes it.
    this.arguments.put("searchSelectedLiveTray", searchSelectedLiveTray);
  }

  
  public String getUserid() {
    return (String) arguments.get("userid");
  }

  
  public int getPos() {
    // Unboxes the stored Integer; the constructor always stores pos, so the entry is present
    // unless the public map has been changed.
    return (Integer) arguments.get("pos");
  }

  
  public boolean getSearchMode() {
    return (Boolean) arguments.get("searchMode");
  }

  
  public boolean getHasStories() {
    return (Boolean) arguments.get("hasStories");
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

  
  public livedatafortray getSearchSelectedLiveTray() {
    return (livedatafortray) arguments.get("searchSelectedLiveTray");
  }

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    // Each key is copied only when it is present in the map, under the same name, using the Bundle
    // method that matches its type.
    Bundle __result = new Bundle();
    if (arguments.containsKey("userid")) {
      String userid = (String) arguments.get("userid");
      __result.putString("userid", userid);
    }
    if (arguments.containsKey("pos")) {
      int pos = (Integer) arguments.get("pos");
      __result.putInt("pos", pos);
    }
    if (arguments.containsKey("searchMode")) {
      boolean searchMode = (Boolean) arguments.get("searchMode");
      __result.putBoolean("searchMode", searchMode);
    }
    if (arguments.containsKey("hasStories")) {
      boolean hasStories = (Boolean) arguments.get("hasStories");
      __result.putBoolean("hasStories", hasStories);
    }
    if (arguments.containsKey("username")) {
      String username = (String) arguments.get("username");
      __result.putString("username", username);
    }
    if (arguments.containsKey("fullname")) {
      String fullname = (String) arguments.get("fullname");
      __result.putString("fullname", fullname);
    }
    if (arguments.containsKey("profilelink")) {
      String profilelink = (String) arguments.get("profilelink");
      __result.putString("profilelink", profilelink);
    }
    if (arguments.containsKey("searchSelectedLiveTray")) {
      livedatafortray searchSelectedLiveTray = (livedatafortray) arguments.get("searchSelectedLiveTray");
      // The choice tests the class, not the value. A null value is written as a null Parcelable
      // whatever the class implements, and Parcelable wins over Serializable. A class with neither
      // interface throws UnsupportedOperationException when the bundle is built.
      if (Parcelable.class.isAssignableFrom(livedatafortray.class) || searchSelectedLiveTray == null) {
        __result.putParcelable("searchSelectedLiveTray", (Parcelable) Parcelable.class.cast(searchSelectedLiveTray));
      } else if (Serializable.class.isAssignableFrom(livedatafortray.class)) {
        __result.putSerializable("searchSelectedLiveTray", (Serializable) Serializable.class.cast(searchSelectedLiveTray));
      } else {
        throw new UnsupportedOperationException(livedatafortray.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    // Fixed navigation action id, the same for every instance and folded into hashCode.
    return R.id.action_newHome_to_singleUserStory_Post_Preview;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Requires the exact class, so a subclass instance never compares equal to this class.
    if (object == null || StoriesTrayFragmentArgs.class != object.getClass()) {
        return false;
    }
    StoriesTrayFragmentArgs that = (StoriesTrayFragmentArgs) object;
    // For each argument, key presence must match before the values are compared, and a null value
    // equals only another null.
    if (arguments.containsKey("userid") != that.arguments.containsKey("userid")) {
      return false;
    }
    if (getUserid() != null ? !getUserid().equals(that.getUserid()) : that.getUserid() != null) {
      return false;
    }
    if (arguments.containsKey("pos") != that.arguments.containsKey("pos")) {
      return false;
    }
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
    int result = 1;
    // 31-multiplier hash over each value in declaration order, then the action id; nulls add 0 and
    // booleans add 1 or 0. For example, userid "a" (hash 97) makes the first step 31 * 1 + 97 =
    // 128.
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
    // The label names the navigation action, followed by all values in declaration order.
    return "ActionNewHomeToSingleUserStoryPostPreview(actionId=" + getActionId() + "){"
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
