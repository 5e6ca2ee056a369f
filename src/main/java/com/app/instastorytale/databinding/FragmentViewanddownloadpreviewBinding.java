/*
 * Wraps an already inflated preview page view. It keeps the view as root and looks up its cover
 * image by id, so the page sets the cover through the field.
 */
package com.app.instastorytale.databinding;

import android.view.View;
import android.widget.ImageView;

import com.app.instastorytale.R;

/** The views of fragment_viewanddownloadpreview the page binds: a video's cover. */
public final class FragmentViewanddownloadpreviewBinding {
    public final View root;
    public final ImageView immthumbnail;

    private FragmentViewanddownloadpreviewBinding(View root, ImageView immthumbnail) {
        this.root = root;
        this.immthumbnail = immthumbnail;
    }

    public static FragmentViewanddownloadpreviewBinding bind(View view) {
        return new FragmentViewanddownloadpreviewBinding(view, view.findViewById(R.id.immthumbnail));
    }
}
