/*
 * Holds the single required listforviewpager argument for the user posts screen, rebuilt from a
 * Bundle by fromBundle and kept under the "listforviewpager" key of a HashMap. The getter, equals,
 * hashCode and toString all read that one entry. The public no-argument constructor leaves the map
 * empty, so an instance made that way returns null from the getter.
 */
package app.ui.userpostspreview;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.app.instastorytale.business.domain.Models.PostsModel.listforviewpager;

import java.io.Serializable;
import java.util.HashMap;

public class UserPostsViewAndDownloadArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public UserPostsViewAndDownloadArgs() {
    }

    @NonNull
    public static UserPostsViewAndDownloadArgs fromBundle(@NonNull Bundle bundle) {
        UserPostsViewAndDownloadArgs __result = new UserPostsViewAndDownloadArgs();
        // Setting the class loader lets the Bundle unmarshal the app's own Parcelable or
        // Serializable class.
        bundle.setClassLoader(UserPostsViewAndDownloadArgs.class.getClassLoader());
        if (bundle.containsKey("listforviewpager")) {
            listforviewpager listforviewpager;
            // This test depends only on the listforviewpager class, not on the stored value, so it
            // passes or fails the same way on every call.
            if (Parcelable.class.isAssignableFrom(listforviewpager.class) || Serializable.class.isAssignableFrom(listforviewpager.class)) {
                listforviewpager = (listforviewpager) bundle.get("listforviewpager");
            } else {
                throw new UnsupportedOperationException(listforviewpager.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            if (listforviewpager == null) {
                // A key that is present but null is rejected just like a missing key, both with
                // IllegalArgumentException.
                throw new IllegalArgumentException("Argument \"listforviewpager\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("listforviewpager", listforviewpager);
                return __result;
            }

        } else {
            throw new IllegalArgumentException("Required argument \"listforviewpager\" is missing and does not have an android:defaultValue");
        }

    }


    @Nullable
    public listforviewpager getListforviewpager() {
        return (listforviewpager) this.arguments.get("listforviewpager");
    }

    @SuppressWarnings("unchecked")
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (object != null && UserPostsViewAndDownloadArgs.class == object.getClass()) {
            UserPostsViewAndDownloadArgs that = (UserPostsViewAndDownloadArgs) object;
            if (this.arguments.containsKey("listforviewpager") != that.arguments.containsKey("listforviewpager")) {
                return false;
            } else {
                // Instances holding the key compare their values with equals, and two null values
                // count as equal.
                return (this.getListforviewpager() == null) ? that.getListforviewpager() == null : (this.getListforviewpager().equals(that.getListforviewpager()));
            }

        } else {
            return false;
        }
    }

    public int hashCode() {
        int result = 1;
        // An instance without a value hashes to 31 * 1 + 0 = 31.
        result = 31 * result + (this.getListforviewpager() != null ? this.getListforviewpager().hashCode() : 0);
        return result;
    }

    @NonNull
    public String toString() {
        return "UserPostsViewAndDownloadArgs{listforviewpager=" + this.getListforviewpager() + "}";
    }
}
