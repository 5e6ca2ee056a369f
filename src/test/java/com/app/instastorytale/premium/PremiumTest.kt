package com.app.instastorytale.premium

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.android.instastorytale.Application
import com.app.instastorytale.R
import com.app.instastorytale.Utils.PremiumFeaturesService
import com.app.instastorytale.framework.AdsManager.GeneralAdsManager
import com.app.instastorytale.framework.presentation.ui.main.MainActivity
import com.app.instastorytale.framework.presentation.ui.main.Payment.Payment
import com.app.instastorytale.search.blankStartScreen
import com.app.instastorytale.search.idleUntil
import com.qonversion.android.sdk.Qonversion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The Qonversion start, the plan screen and the premium state, through the stand-in (unpaid). */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {

    @Before
    fun setUp() {
        blankStartScreen()
        // The plans are asked for afresh on each screen
        PremiumFeaturesService.prices.value = hashMapOf()
        PremiumFeaturesService.store.plans = null
    }

    @After
    fun tearDown() {
        Qonversion.setStoreReachable(true)
        Qonversion.revokePermissions()
        GeneralAdsManager.premiumActive = false
    }

    /** PREM-1: the main screen's premium card opens the plan screen. */
    private fun openPlans(): Payment {
        // The premium channel is static: a fresh one keeps the card's step from screens left open
        MainActivity.premiumChannel = kotlinx.coroutines.channels.Channel()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val card = activity.findViewById<View>(R.id.goadsfreesmall)
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!
        idleUntil { card.hasOnClickListeners() }
        card.performClick()
        idleUntil { host.childFragmentManager.primaryNavigationFragment is Payment }
        return host.childFragmentManager.primaryNavigationFragment as Payment
    }

    private fun Payment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    // START-1: the Application's onCreate launches Qonversion, which answers
    @Test
    fun applicationStartLaunchesQonversion() {
        assertTrue(RuntimeEnvironment.getApplication() is Application)
        Payment.initFailed = true
        val statuses = mutableListOf<Boolean>()
        CoroutineScope(Dispatchers.Main).launch { MainActivity.adsInfoLoadingStatus.collect { statuses += it } }
        idleUntil { statuses.isNotEmpty() }
        assertEquals(listOf(true), statuses)
        assertFalse(Payment.initFailed)
    }

    // PREM-2 and PREM-6: prices from the store (yearly per month, savings), no plan held
    @Test
    fun plansScreenShowsPricesAndNoPlan() {
        val plans = openPlans()
        idleUntil { plans.text(R.id.yprice).isNotEmpty() }
        assertEquals("$4.99/Month", plans.text(R.id.mprice))
        assertEquals("$2.49/Month", plans.text(R.id.yprice))
        assertEquals("Save 50%", plans.text(R.id.savingstext))
        assertEquals(View.GONE, plans.requireView().findViewById<View>(R.id.yshimmer).visibility)
        assertEquals(plans.getString(R.string.plan_none), plans.text(R.id.planstatus))
        assertFalse(GeneralAdsManager.premiumActive)
    }

    // PREM-3: the annual and monthly cards select their plan and toggle the indicators
    @Test
    fun pickingAPlanTogglesTheIndicators() {
        val plans = openPlans()
        val view = plans.requireView()
        view.findViewById<View>(R.id.ycard).performClick()
        assertEquals(4, plans.purchaseChoosenByUser)
        assertTrue(view.findViewById<View>(R.id.yearlyplan).isEnabled)
        assertFalse(view.findViewById<View>(R.id.monthlyplan).isEnabled)
        assertEquals(plans.getString(R.string.buyannualplan), plans.text(R.id.buybt))
        view.findViewById<View>(R.id.mcard).performClick()
        assertEquals(1, plans.purchaseChoosenByUser)
        assertFalse(view.findViewById<View>(R.id.yearlyplan).isEnabled)
        assertTrue(view.findViewById<View>(R.id.monthlyplan).isEnabled)
        assertEquals(plans.getString(R.string.buymonthlyplan), plans.text(R.id.buybt))
    }

    // PREM-4 and PREM-5: no plan picked asks for one; a purchase goes unpaid and offers a gift card
    @Test
    fun purchaseIsUnpaidAndOffersGiftCard() {
        val plans = openPlans()
        val view = plans.requireView()
        view.findViewById<View>(R.id.buycard).performClick()
        assertEquals("Select a Plan", ShadowToast.getTextOfLatestToast())

        view.findViewById<View>(R.id.mcard).performClick()
        view.findViewById<View>(R.id.buycard).performClick()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.buyingpb).visibility)
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true && plans.purchaseChoosenByUser == -1 }
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        assertEquals(View.GONE, view.findViewById<View>(R.id.buyingpb).visibility)
        assertFalse(plans.paymentUnderProcessing)
        assertFalse(GeneralAdsManager.premiumActive)

        dialog.findViewById<View>(R.id.wherebuy).performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://play.google.com/intl/en_in/about/giftcards/#where-to-buy", started.dataString)
    }

    // Error paths: an unreachable store shows the load error, and a purchase stops with a toast
    @Test
    fun unreachableStoreShowsLoadError() {
        Qonversion.setStoreReachable(false)
        val plans = openPlans()
        idleUntil { plans.text(R.id.buybt) == plans.getString(R.string.planloaderror) }
        assertEquals(plans.getString(R.string.planloaderror), plans.text(R.id.buybt))
        assertEquals(View.GONE, plans.requireView().findViewById<View>(R.id.ycard).visibility)
        assertEquals(View.GONE, plans.requireView().findViewById<View>(R.id.mcard).visibility)

        plans.purchaseChoosenByUser = 1
        plans.requireView().findViewById<View>(R.id.buycard).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "Unknown Error Try Again" }
        assertEquals("Unknown Error Try Again", ShadowToast.getTextOfLatestToast())
        assertEquals(-1, plans.purchaseChoosenByUser)
    }

    // A plan held (set by this test) shows its name; changing it goes unpaid and keeps it
    @Test
    fun heldPlanShowsAndPlanChangeIsNotPaid() {
        Qonversion.grantPermission("premium_plan_1_yearly")
        val plans = openPlans()
        idleUntil { plans.text(R.id.planstatus) == "Yearly Premium" }
        assertTrue(GeneralAdsManager.premiumActive)

        plans.requireView().findViewById<View>(R.id.mcard).performClick()
        plans.requireView().findViewById<View>(R.id.buycard).performClick()
        idleUntil { !plans.paymentUnderProcessing }
        assertEquals(View.GONE, plans.requireView().findViewById<View>(R.id.buyingpb).visibility)
        assertEquals("Yearly Premium", plans.text(R.id.planstatus))
    }

    // PREM-6 through Play Billing: with no Play Store on the device the state is unknown (-1)
    @Test
    fun playBillingWithoutStoreCannotTell() {
        var plan: Int? = null
        CoroutineScope(Dispatchers.Main).launch {
            plan = PremiumFeaturesService.getCurrentPlan(false, RuntimeEnvironment.getApplication())
        }
        idleUntil { plan != null }
        assertEquals(-1, plan)
    }
}
