// Stand-in for the AdMob native-ad template view (com.google.android.ads.nativetemplates), which
// no Maven repository serves: an empty container where the native ad would be drawn.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
