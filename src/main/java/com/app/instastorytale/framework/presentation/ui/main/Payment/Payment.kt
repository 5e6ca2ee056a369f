/*
 * Shows the subscription screen: a ViewPager2 with a carousel transformer holds a PlanListProvider
 * page, and the plan cards and buy card hand clicks to listener objects that receive the fragment.
 * On start it fetches the user's current plan, and it reacts to price and scroll updates through
 * observers. The companion holds shared launch state and the helpers that other files call to show
 * a bought plan or to reset the screen.
 */
package com.app.instastorytale.framework.presentation.ui.main.Payment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.payment.plans.AnnualPlanClickListener
import app.payment.plans.CarouselPageTransformer
import app.payment.plans.MonthlyPlanClickListener
import app.payment.plans.PaymentSubscribeClickListener
import app.payment.plans.PlanAvailabilityObserver
import app.payment.plans.PlanListProvider
import app.payment.plans.PlanLoadObserver
import app.payment.plans.PlanPageScrollCallback
import com.app.instastorytale.R
import com.app.instastorytale.Utils.PremiumFeaturesService
import app.ui.binding.ShimmerListBinding
import com.app.instastorytale.framework.AdsManager.GeneralAdsManager
import com.app.instastorytale.framework.decoration.ViewPagerItemDecoration
import com.app.instastorytale.framework.presentation.Adapters.OnBoardingStatePagerAdapter
import kotlinx.coroutines.Dispatchers
import com.qonversion.android.sdk.Qonversion
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class Payment : Fragment(R.layout.fragment_on_boarding8) {
    /**
     * Set in onViewCreated and cleared in onDestroyView; the ?. accesses do nothing without a
     * view, while the !! ones need a live view.
     */
    @JvmField
    var binding: ShimmerListBinding? = null
    lateinit var adapter: OnBoardingStatePagerAdapter
    /**
     * Plan number picked by the user; -1 means none, which is the value hideBuyingPb restores.
     */
    @JvmField
    var purchaseChoosenByUser = -1
    @JvmField
    var paymentUnderProcessing = false
    @JvmField
    val scrollstatus = MutableLiveData<Boolean>()

    /**
     * Runs at construction, before any view exists; the empty map is the value PlanLoadObserver
     * gets once it starts observing prices.
     */
    init {
        // Reset the pricing data when the SDK failed to start
        if (initFailed) {
            PremiumFeaturesService.prices.postValue(hashMapOf())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = ShimmerListBinding.bind(view)
        var planer = listOf<Fragment>()
        planer = planer + PlanListProvider()
        adapter = OnBoardingStatePagerAdapter(lifecycle, childFragmentManager, planer)
        binding?.viewpager2?.adapter = adapter
        binding?.viewpager2?.offscreenPageLimit = 1
        val nextItemVisibleDp = requireContext().resources.getDimension(R.dimen.viewpager_next_item_visible)
        val currentItemHorizontalMarginDp = requireContext().resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin)
        // getDimension returns pixels, so for example 20 px visible plus a 16 px margin shifts
        // each neighbouring page by 36 px.
        val pageTranslationX = nextItemVisibleDp + currentItemHorizontalMarginDp
        val pageTransformer = CarouselPageTransformer(pageTranslationX)
        binding?.viewpager2?.setPageTransformer(pageTransformer)

        binding?.viewpager2?.addItemDecoration(ViewPagerItemDecoration(requireContext(), R.dimen.viewpager_current_item_horizontal_margin))
        binding!!.viewpager2.setCurrentItem(1, false)
        binding?.viewpager2?.registerOnPageChangeCallback(PlanPageScrollCallback(this))
        binding!!.firstPlanCard.setOnClickListener(AnnualPlanClickListener(this))
        binding!!.secondPlanCard.setOnClickListener(MonthlyPlanClickListener(this))
        binding!!.buycard.setOnClickListener(PaymentSubscribeClickListener(this))

        // lifecycleScope belongs to the fragment, so this lookup is cancelled if the fragment is
        // destroyed first.
        lifecycleScope.launch(Dispatchers.Main) {

            val purchaseStatus = PremiumFeaturesService.getCurrentPlan(true, requireContext())

            showPurchasedUi(this@Payment, purchaseStatus)
        }

        // Both observers use viewLifecycleOwner, so they stop with the view and are registered
        // again on the next onViewCreated.
        PremiumFeaturesService.prices.observe(viewLifecycleOwner, PlanLoadObserver(this))
        scrollstatus.observe(viewLifecycleOwner, PlanAvailabilityObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        /**
         * A Channel created with no capacity is a rendezvous channel: send suspends until a
         * receiver takes the value.
         */
        var initQonversionSdk = Channel<Boolean>()
        /**
         * The Application (re)starts Qonversion with each new value: at launch, then whenever
         * the SDK is to be set up again.
         */
        val qonversionFunctionality = MutableStateFlow(true)

        // Starts Qonversion; InitQonversionCallback records the outcome and tells MainActivity.
        fun initQonversionSdk(context: Context) {
            Qonversion.launch(context, "YOUR_QONVERSION_PROJECT_KEY", false, InitQonversionCallback())
        }

        /**
         * Written by InitQonversionCallback from the launch result and read by the init block of
         * each new Payment.
         */
        var initFailed = false

        @JvmStatic
        @JvmName("showPurchasedUi")
        internal fun showPurchasedUi(
            pay: Payment,
            currentPlan: Int,
            showToast: Boolean = false
        ) {
            // -1 and 0 leave the label and premiumActive unchanged. Otherwise, plan 4 sets
            // premiumActive true and plan 2 sets it false, and the label shows the name looked up
            // through planIds and then planNames.
            if (currentPlan != -1 && currentPlan != 0) {
                GeneralAdsManager.premiumActive = currentPlan == 1 || currentPlan == 4
                pay.binding?.planstatus?.text =
                    PremiumFeaturesService.planNames[PremiumFeaturesService.planIds[currentPlan]]
            }

            // The toast needs a name for the plan's id, since !! throws when the lookup gives
            // null.
            if (showToast) {

                Toast.makeText(pay.requireContext(), "Purchased ${PremiumFeaturesService.planNames[PremiumFeaturesService.planIds[currentPlan]]!!} successfully",Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Resets the screen after a purchase attempt and clears the selection and processing flag;
         * it needs a live view because of the !! accesses.
         */
        @JvmStatic
        fun hideBuyingPb(pay: Payment) {
            pay.binding?.progressBar?.visibility = View.GONE
            pay.binding?.buycard?.visibility = View.VISIBLE
            pay.binding!!.annualPlanIndicator.isEnabled = false
            pay.binding!!.monthlyPlanIndicator.isEnabled = false
            pay.binding!!.titleText.text = pay.getString(R.string.selectplan)
            pay.purchaseChoosenByUser = -1
            pay.paymentUnderProcessing = false
        }
    }
}
