/*
 * Navigation action to the user posts view that keeps its listforviewpager argument in a map,
 * turns it into a Bundle in c(), and reports its navigation action id from d(). The constructor
 * rejects null. Equality depends on whether the argument key is present and on the stored values
 * being equal.
 */
package app.ui.main.tablayout.actions;

import android.os.Bundle;
import android.os.Parcelable;

import com.app.instastorytale.R;
import com.app.instastorytale.business.domain.Models.PostsModel.listforviewpager;

import g.v.l_2;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation action from the tab layout to the user posts view, carrying a {@link listforviewpager}.
 */
public class TabLayoutToUserPostsAction implements l_2 {

    /**
     * Filled by the constructor under the key "listforviewpager", which the getter and c() read
     * back.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public TabLayoutToUserPostsAction(listforviewpager listforviewpager, EmptyNavArgs marker) {

        // A null listforviewpager throws IllegalArgumentException here; the marker argument is not
        // used.
        if (listforviewpager == null) throw new IllegalArgumentException("Argument \"listforviewpager\" is marked as non-null but was passed a null value.");

        this.arguments.put("listforviewpager",  listforviewpager );
    }

    @SuppressWarnings("unchecked")
    public listforviewpager getListforviewpager() {
        return (listforviewpager) arguments.get("listforviewpager");
    }

    @Override
    public Bundle c() {

        Bundle bundle = new Bundle();
        if (arguments.containsKey("listforviewpager")) {
            listforviewpager listforviewpagerItem = (listforviewpager)arguments.get("listforviewpager");
            // A Parcelable class or a null value is written with putParcelable and a Serializable
            // one with putSerializable; any other type throws UnsupportedOperationException when
            // the bundle is built.
            if (Parcelable.class.isAssignableFrom(listforviewpager.class) || listforviewpagerItem == null) {
                bundle.putParcelable("listforviewpager", (Parcelable) Parcelable.class.cast(listforviewpagerItem));
            } else if (Serializable.class.isAssignableFrom(listforviewpager.class)) {
                bundle.putSerializable("listforviewpager", (Serializable) Serializable.class.cast(listforviewpagerItem));
            } else {
                throw new UnsupportedOperationException(listforviewpager.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }

        return bundle;
    }

    @Override
    public int d() {
        return R.id.action_tab_layout_to_userPostsViewAndDownload;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {

        if (this == object) {
            return true;
        }
        else if (object == null || TabLayoutToUserPostsAction.class != object.getClass()) {
            return false;
        }

        TabLayoutToUserPostsAction that = (TabLayoutToUserPostsAction) object;

        if (arguments.containsKey("listforviewpager") != that.arguments.containsKey("listforviewpager")) {
            return false;
        }
        // Null-aware comparison: two null values are equal, otherwise listforviewpager.equals
        // decides.
        if (getListforviewpager() != null ? !getListforviewpager().equals(that.getListforviewpager()) : that.getListforviewpager() != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {

        int result = 1;
        // Starts from 1 and multiplies by 31 at each step; a null argument contributes 0.
        result = 31 * result + (getListforviewpager() != null ? getListforviewpager().s : 0);
        result = 31 * result + 2131361910;
        return result;
    }

    @Override
    public String toString() {
        return "ActionTabLayoutToUserPostsViewAndDownload(actionId=" + R.id.action_tab_layout_to_userPostsViewAndDownload + "){" + "listforviewpager=" + getListforviewpager() + "}";
    }
}
