package app.payment.plans;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.app.instastorytale.framework.presentation.ui.main.Payment.Payment;

/**
 * Carousel effect for the ViewPager2 plan switcher.
 * float factor for translation, lower = card move less on swipe.
 */
public final class CarouselPageTransformer implements ViewPager2.PageTransformer {
    public final float translationFactor;

    public CarouselPageTransformer(float factor) {
        this.translationFactor = factor;
    }

    @Override
    public final void transformPage(View view, float position) {
        float factor = this.translationFactor;
        Payment.Companion companion = Payment.Companion;
        // Position 0 is the centred page and ±1 its neighbours: with factor 100 at position 1,
        // translationX is -100 and scaleY 0.75; at 0.5 they are -50 and 0.875.
        view.setTranslationX((-factor) * position);
        view.setScaleY(1 - (Math.abs(position) * 0.25f));
    }
}
