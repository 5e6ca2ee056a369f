// Stand-in for the Audience Network native-ad layout (com.facebook.android:audience-network-sdk;
// 5.8.0 asks for play-services-basement 11.0.4, which is not served): an empty container.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {
    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
