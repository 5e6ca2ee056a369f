/*
 * Wraps an already inflated zoom page view together with its one image view, which bind looks up
 * by id once.
 */
package com.app.instastorytale.databinding;

import android.view.View;
import android.widget.ImageView;

import com.app.instastorytale.R;

/** The views of fragment_zoom_image_stpry: the story's picture, zoomed with two fingers. */
public final class FragmentZoomImageStpryBinding {
    public final View root;
    public final ImageView imageview;

    private FragmentZoomImageStpryBinding(View root, ImageView imageview) {
        this.root = root;
        this.imageview = imageview;
    }

    public static FragmentZoomImageStpryBinding bind(View view) {
        return new FragmentZoomImageStpryBinding(view, view.findViewById(R.id.imageview));
    }
}
