/*
 * Inflates fragment_storylinks and looks up its four child views once, in the constructor. The
 * root stays private and is read through getRoot.
 */
package com.app.instastorytale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.instastorytale.R;

/** The views of fragment_storylinks: a sticker's picture, names and its button. */
public final class FragmentStorylinksBinding {
    private final View root;
    public final ImageView profilepic;
    public final TextView username;
    public final TextView fullname;
    public final TextView storylinkbt;

    private FragmentStorylinksBinding(View root) {
        this.root = root;
        profilepic = root.findViewById(R.id.profilepic);
        username = root.findViewById(R.id.username);
        fullname = root.findViewById(R.id.fullname);
        storylinkbt = root.findViewById(R.id.storylinkbt);
    }

    public View getRoot() {
        return root;
    }

    /**
     * As with LayoutInflater.inflate, attach set to true with a parent returns the parent, not the
     * layout's root. The constructor's lookups and getRoot then work from the parent.
     */
    public static FragmentStorylinksBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new FragmentStorylinksBinding(inflater.inflate(R.layout.fragment_storylinks, parent, attach));
    }
}
