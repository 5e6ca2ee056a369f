/*
 * Publishes whether the plan pager is idle to the Payment screen's scrollstatus LiveData, so
 * observers can react when swiping stops or starts.
 */
package app.payment.plans;

import androidx.viewpager2.widget.ViewPager2;

import com.app.instastorytale.framework.presentation.ui.main.Payment.Payment;

import androidx.lifecycle.MutableLiveData;

/** Publishes whether the plan pager is idle (state 0) to the payment screen's scroll status. */
public final class PlanPageScrollCallback extends ViewPager2.OnPageChangeCallback {
    public final Payment payment;

    public PlanPageScrollCallback(Payment payment) {
        this.payment = payment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        MutableLiveData<Boolean> scrollStatus;
        Boolean bool;
        // State 0 is ViewPager2.SCROLL_STATE_IDLE and publishes true. Dragging and settling
        // publish false. setValue must run on the main thread, which is where ViewPager2 invokes
        // this callback.
        if (state == 0) {
            scrollStatus = this.payment.scrollstatus;
            bool = Boolean.TRUE;
        } else {
            scrollStatus = this.payment.scrollstatus;
            bool = Boolean.FALSE;
        }
        scrollStatus.setValue(bool);
    }
}
