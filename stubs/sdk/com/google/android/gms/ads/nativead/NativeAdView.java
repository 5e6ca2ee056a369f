// Stand-in for the ad SDK's native-ad container (com.google.android.gms:play-services-ads; ad
// services are not rebuilt): an empty container that no ad ever fills.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
