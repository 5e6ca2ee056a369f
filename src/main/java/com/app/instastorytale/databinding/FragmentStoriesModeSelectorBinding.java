/*
 * Holds the views of the stories mode selector layout. bind looks up each view by id once on an
 * already inflated view, and callers then read the public fields.
 */
package com.app.instastorytale.databinding;

import android.view.View;
import android.widget.Button;

import com.app.instastorytale.R;

/** The views of fragment_stories_mode_selector: two animated cards, each with its mode's button. */
public final class FragmentStoriesModeSelectorBinding {
    public final View root;
    public final View firstt;
    public final View secondd;
    public final Button followingstoriesbt;
    public final Button searchstoriesbt;

    private FragmentStoriesModeSelectorBinding(View root, View firstt, View secondd, Button followingstoriesbt,
            Button searchstoriesbt) {
        this.root = root;
        this.firstt = firstt;
        this.secondd = secondd;
        this.followingstoriesbt = followingstoriesbt;
        this.searchstoriesbt = searchstoriesbt;
    }

    /**
     * findViewById returns null for an id the given view does not contain, so that field would be
     * null; nothing here checks for it.
     */
    public static FragmentStoriesModeSelectorBinding bind(View view) {
        return new FragmentStoriesModeSelectorBinding(view, view.findViewById(R.id.firstt), view.findViewById(R.id.secondd),
                view.findViewById(R.id.followingstoriesbt), view.findViewById(R.id.searchstoriesbt));
    }
}
