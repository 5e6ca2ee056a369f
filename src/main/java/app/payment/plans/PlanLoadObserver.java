/*
 * Turns the observed plan map into the Payment screen's pricing UI, in one of three ways. A null
 * value empties the shared PremiumFeaturesService store and shows the plan load error instead of
 * the cards. An empty map hands off to waitForPlansThenLoadPricing. A non-empty map stops the
 * loading shimmers and fills the monthly label, the annual label (as a per-month price) and a
 * savings badge. Prices are read from the store under the keys premium_plan_1 and
 * premium_plan_1_yearly, not from the observed map. They are parsed from their display strings by
 * keeping only digit characters.
 */
package app.payment.plans;

import android.widget.FrameLayout;
import android.widget.TextView;

import app.billing.model.PremiumPlan;
import app.ui.binding.ShimmerListBinding;

import com.app.instastorytale.R;
import com.app.instastorytale.Utils.PremiumFeaturesService;
import com.app.instastorytale.framework.presentation.ui.main.Payment.Payment;
import com.app.instastorytale.framework.presentation.ui.main.Payment.PricingLoaderKt;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Collection;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.text.StringsKt;


/**
 * Fires when premium-plan list is delivered. Populates monthly / annual price labels and hides the
 * loading shimmer. A missing list clears the stored plans and shows the plan load error.
 */
public final class PlanLoadObserver implements Observer<Object> {

    public final Payment payment;

    public PlanLoadObserver(Payment payment) {
        this.payment = payment;
    }

    @Override
    public final void onChanged(Object obj) {
        Payment host = this.payment;
        HashMap it = (HashMap) obj;
        Payment.Companion paymentCompanion = Payment.Companion;
        // The observed map only selects the branch. Its contents are never read beyond the
        // emptiness check.
        if (it != null) {
            if (!it.keySet().isEmpty()) {
                ShimmerListBinding shimmerListBinding = host.binding;
                if (shimmerListBinding != null) {
                    // Every binding and view read is null-checked. This lets the shimmer teardown
                    // run safely even when the binding is absent.
                    ShimmerFrameLayout shimmerFrameLayout = shimmerListBinding.firstPlanShimmer;
                    if (shimmerFrameLayout != null) {
                        shimmerFrameLayout.stopShimmer();
                    }
                }
                ShimmerListBinding shimmerListBinding2 = host.binding;
                if (shimmerListBinding2 != null) {
                    ShimmerFrameLayout shimmerFrameLayout2 = shimmerListBinding2.secondPlanShimmer;
                    if (shimmerFrameLayout2 != null) {
                        shimmerFrameLayout2.stopShimmer();
                    }
                }
                ShimmerListBinding shimmerListBinding3 = host.binding;
                FrameLayout firstShimmer = shimmerListBinding3 != null ? shimmerListBinding3.firstPlanShimmer : null;
                if (firstShimmer != null) {
                    // 8 is View.GONE, so the hidden shimmers also take up no layout space.
                    firstShimmer.setVisibility(8);
                }
                ShimmerListBinding shimmerListBinding4 = host.binding;
                FrameLayout secondShimmer = shimmerListBinding4 != null ? shimmerListBinding4.secondPlanShimmer : null;
                if (secondShimmer != null) {
                    secondShimmer.setVisibility(8);
                }
                ShimmerListBinding shimmerListBinding5 = host.binding;
                TextView titletext = shimmerListBinding5 != null ? shimmerListBinding5.titleText : null;
                if (titletext != null) {
                    titletext.setVisibility(0);
                }
                PremiumFeaturesService premiumFeaturesService = PremiumFeaturesService.INSTANCE;
                HashMap<String, PremiumPlan> plans = PremiumFeaturesService.store.getPlans();
                Collection planKeys;
                // hasPlans is null when the store map or its key set is null, and FALSE when the
                // map is empty. The areEqual test below proceeds only on TRUE, so both other cases
                // leave the price labels untouched.
                Boolean hasPlans = (plans == null || (planKeys = plans.keySet()) == null) ? null : (!planKeys.isEmpty() ? Boolean.TRUE : Boolean.FALSE);
                if (Intrinsics.areEqual(hasPlans, Boolean.TRUE)) {
                    ShimmerListBinding shimmerListBinding6 = host.binding;
                    Intrinsics.checkNotNull(shimmerListBinding6);
                    TextView textView = shimmerListBinding6.monthlyPriceText;
                    StringBuilder sb = new StringBuilder();
                    HashMap<String, PremiumPlan> labelPlans = PremiumFeaturesService.store.getPlans();
                    PremiumPlan monthplanPlan;
                    // A missing premium_plan_1 entry appends null, so the label reads
                    // "null/Month". With a price of "$9.99" it reads "$9.99/Month".
                    sb.append((labelPlans == null || (monthplanPlan = labelPlans.get("premium_plan_1")) == null) ? null : monthplanPlan.price);
                    sb.append("/Month");
                    textView.setText(sb.toString());
                    ShimmerListBinding shimmerListBinding8 = host.binding;
                    Intrinsics.checkNotNull(shimmerListBinding8);
                    TextView textView2 = shimmerListBinding8.yearlyPriceText;
                    HashMap<String, PremiumPlan> yearlyPlans = PremiumFeaturesService.store.getPlans();
                    PremiumPlan yearlyPlan;
                    String yearlyText;
                    // A missing yearly plan leaves yearlyText null, and the label is set to null.
                    if (yearlyPlans == null || (yearlyPlan = yearlyPlans.get("premium_plan_1_yearly")) == null) {
                        yearlyText = null;
                    } else {
                        yearlyText = yearlyPlan.price;
                        if (yearlyText != null) {
                            // Shows the yearly price per month; falls back to the yearly price when it can't be parsed.
                            try {
                                StringBuilder sb2_yearly_dollar = new StringBuilder();
                                int i = 0;
                                // Scans for the index of the first digit; -1 means there is none.
                                // In that case append(yearlyText, 0, -1) throws
                                // IndexOutOfBoundsException, and the catch below produces
                                // "price/Year".
                                int length = yearlyText.length();
                                int firstDigit = 0;
                                while (true) {
                                    if (firstDigit >= length) {
                                        firstDigit = -1;
                                        break;
                                    } else if (Character.isDigit(yearlyText.charAt(firstDigit))) {
                                        break;
                                    } else {
                                        firstDigit++;
                                    }
                                }
                                // currency prefix: everything before the first digit
                                sb2_yearly_dollar.append(yearlyText, 0, firstDigit);
                                String yearlyDollar = sb2_yearly_dollar.toString();
                                // substringBefore returns the whole string when there is no ".".
                                // Filtering it to digits drops the currency sign and any grouping
                                // commas, so "$1,199.99" gives "1199".
                                String yearlyPriceResidual = StringsKt.substringBefore(yearlyText, ".", yearlyText);
                                StringBuilder sb2_yearly_dollar1 = new StringBuilder();
                                int length2 = yearlyPriceResidual.length();
                                while (i < length2) {
                                    char charAt = yearlyPriceResidual.charAt(i);
                                    if (Character.isDigit(charAt)) {
                                        sb2_yearly_dollar1.append(charAt);
                                    }
                                    i++;
                                }
                                String yearlyPriceResidualNos = sb2_yearly_dollar1.toString();
                                String yearlyCents = "";
                                // Without a "." the cents stay empty, and the number parsed below
                                // is "60." for "$60". parseDouble accepts that as 60.0.
                                if (StringsKt.contains(yearlyText, ".", false)) {
                                    String yearlyCentsPart = StringsKt.substringAfter(yearlyText, ".", yearlyText);
                                    StringBuilder sb3 = new StringBuilder();
                                    int length3 = yearlyCentsPart.length();
                                    for (int i3 = 0; i3 < length3; i3++) {
                                        char charAt2 = yearlyCentsPart.charAt(i3);
                                        if (Character.isDigit(charAt2)) {
                                            sb3.append(charAt2);
                                        }
                                    }
                                    String centsDigits = sb3.toString();
                                    yearlyCents = centsDigits;
                                }
                                DecimalFormat decimalFormat = new DecimalFormat("#.##");
                                decimalFormat.setRoundingMode(RoundingMode.DOWN);
                                // DOWN rounding truncates to two decimals. For example, "$59.99"
                                // parses as 59.99, divided by 12 gives 4.99916…, which formats as
                                // "4.99". The result is "$4.99/Month".
                                String format = decimalFormat.format(Double.parseDouble(yearlyPriceResidualNos + "." + yearlyCents) / 12.0d);
                                // "#.##" drops a zero fraction. A "$60" plan gives 60 / 12 = 5,
                                // formatted "5", padded here to "5.00" to show "$5.00/Month". A
                                // one-decimal result such as "4.5" is not padded.
                                String monthlyPriceString = !StringsKt.contains(format, ".", false) ? new StringBuilder().append(format).append(".00").toString() : format;
                                StringBuilder yearlyDollar_string = new StringBuilder().append(yearlyDollar).append(monthlyPriceString).append("/");
                                yearlyDollar_string.append("Month");
                                yearlyText = yearlyDollar_string.toString();
                            } catch (Exception e) {
                                // Any parse failure, such as a price with no digits, shows the raw
                                // yearly price with "/Year" instead of a per-month figure.
                                yearlyText = yearlyText + "/" + "Year";
                            }
                        }
                    }

                    textView2.setText(yearlyText);
                    PremiumFeaturesService premiumFeaturesService4 = PremiumFeaturesService.INSTANCE;
                    HashMap<String, PremiumPlan> monthlyPlans = PremiumFeaturesService.store.getPlans();
                    PremiumPlan monthlyPlan;
                    String monthlyPrice = (monthlyPlans == null || (monthlyPlan = monthlyPlans.get("premium_plan_1")) == null) ? null : monthlyPlan.price;
                    // The savings badge is computed only when both the monthly and the yearly
                    // price strings exist. Otherwise the badge keeps whatever visibility it
                    // already had.
                    if (monthlyPrice != null) {
                        HashMap<String, PremiumPlan> annualPlans = PremiumFeaturesService.store.getPlans();
                        PremiumPlan annualPlan;
                        String annualPrice = (annualPlans == null || (annualPlan = annualPlans.get("premium_plan_1_yearly")) == null) ? null : annualPlan.price;
                        if (annualPrice != null) {
                            ShimmerListBinding shimmerListBinding9 = host.binding;
                            Intrinsics.checkNotNull(shimmerListBinding9);
                            // The badge is made visible before parsing. If the savings label can't
                            // be built, the else branch below hides it again.
                            shimmerListBinding9.savingsBadge.setVisibility(0);
                            String savingsLabel = null;
                            try {
                                // The annual and monthly prices are split into digit-only whole
                                // and cents parts. This uses the same rules as the yearly label
                                // above.
                                String annualWholePart = StringsKt.substringBefore(annualPrice, ".", annualPrice);
                                StringBuilder sb6 = new StringBuilder();
                                int length4 = annualWholePart.length();
                                for (int i4 = 0; i4 < length4; i4++) {
                                    char charAt3 = annualWholePart.charAt(i4);
                                    if (Character.isDigit(charAt3)) {
                                        sb6.append(charAt3);
                                    }
                                }
                                String annualWhole = sb6.toString();
                                String yearlyCents = "";
                                if (StringsKt.contains(annualPrice, ".", false)) {
                                    String annualCentsPart = StringsKt.substringAfter(annualPrice, ".", annualPrice);
                                    StringBuilder sb8 = new StringBuilder();
                                    int length6 = annualCentsPart.length();
                                    for (int i5 = 0; i5 < length6; i5++) {
                                        char charAt4 = annualCentsPart.charAt(i5);
                                        if (Character.isDigit(charAt4)) {
                                            sb8.append(charAt4);
                                        }
                                    }
                                    String annualCentsDigits = sb8.toString();
                                    yearlyCents = annualCentsDigits;
                                }
                                String monthlyWholePart = StringsKt.substringBefore(monthlyPrice, ".", monthlyPrice);
                                StringBuilder sb10 = new StringBuilder();
                                int length5 = monthlyWholePart.length();
                                for (int i6 = 0; i6 < length5; i6++) {
                                    char charAt5 = monthlyWholePart.charAt(i6);
                                    if (Character.isDigit(charAt5)) {
                                        sb10.append(charAt5);
                                    }
                                }
                                String monthlyWhole = sb10.toString();
                                String monthlyCents = "";
                                if (StringsKt.contains(monthlyPrice, ".", false)) {
                                    String monthlyCentsPart = StringsKt.substringAfter(monthlyPrice, ".", monthlyPrice);
                                    StringBuilder sb12 = new StringBuilder();
                                    int length7 = monthlyCentsPart.length();
                                    for (int i7 = 0; i7 < length7; i7++) {
                                        char charAt6 = monthlyCentsPart.charAt(i7);
                                        if (Character.isDigit(charAt6)) {
                                            sb12.append(charAt6);
                                        }
                                    }
                                    String monthlyCentsDigits = sb12.toString();
                                    monthlyCents = monthlyCentsDigits;
                                }
                                DecimalFormat decimalFormat2 = new DecimalFormat("#.##");
                                decimalFormat2.setRoundingMode(RoundingMode.UP);
                                // Converts the annual price to a per-month figure without
                                // rounding. This is what the savings percentage compares against
                                // the monthly price.
                                double monthlyPriceDec = Double.parseDouble(annualWhole + "." + yearlyCents) / 12.0d;
                                double monthlyPlanPrice = Double.parseDouble(monthlyWhole + "." + monthlyCents);
                                // Savings are the share of the monthly price saved by paying
                                // annually. For monthly "$9.99" and annual "$59.99", the per-month
                                // cost is 59.99 / 12 ≈ 4.9992, so savings are (9.99 − 4.9992) /
                                // 9.99 × 100 ≈ 49.96. This rounds to "Save 50%".
                                double savePercent = ((monthlyPlanPrice - monthlyPriceDec) / monthlyPlanPrice) * 100.0d;
                                // Both prices at zero give 0/0 = NaN. The throw routes this case
                                // to the catch, which leaves savingsLabel null and hides the
                                // badge.
                                if (Double.isNaN(savePercent)) {
                                    throw new IllegalArgumentException("Cannot round NaN value.");
                                }
                                // Rounds half up to an int and clamps to the int range. For
                                // example, a zero monthly price with a non-zero annual price gives
                                // −Infinity, which becomes Integer.MIN_VALUE.
                                savingsLabel = "Save " + (savePercent > 2.147483647E9 ? Integer.MAX_VALUE
                                        : savePercent < -2.147483648E9 ? Integer.MIN_VALUE
                                        : (int) Math.round(savePercent)) + "%";
                            } catch (Exception e2) {
                                // no savings label when a price can't be parsed
                            }
                            // A null label means parsing failed. In that case the badge set
                            // visible above is hidden again.
                            if (savingsLabel != null) {
                                ShimmerListBinding shimmerListBinding11 = host.binding;
                                Intrinsics.checkNotNull(shimmerListBinding11);
                                shimmerListBinding11.savingsText.setText(savingsLabel);
                            } else {
                                ShimmerListBinding shimmerListBinding12 = host.binding;
                                Intrinsics.checkNotNull(shimmerListBinding12);
                                shimmerListBinding12.savingsBadge.setVisibility(8);
                            }
                        }
                    }
                }
            } else {
                // An empty map launches a coroutine on the IO dispatcher in the host's lifecycle
                // scope, so it is cancelled along with that lifecycle. waitForPlansThenLoadPricing
                // takes over loading from there.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(host), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> PricingLoaderKt.waitForPlansThenLoadPricing(host, continuation));
            }
        } else {
            PremiumFeaturesService premiumFeaturesService6 = PremiumFeaturesService.INSTANCE;
            // Replacing the store with an empty map makes later plan checks here and in
            // PlanAvailabilityObserver see no plans.
            PremiumFeaturesService.store.setPlans(new HashMap());
            ShimmerListBinding shimmerListBinding15 = host.binding;
            // The error message reuses the title text view and makes it visible. Both plan cards
            // are removed from the layout.
            TextView textView3 = shimmerListBinding15 != null ? shimmerListBinding15.titleText : null;
            if (textView3 != null) {
                textView3.setText(host.getString(R.string.planloaderror));
            }
            ShimmerListBinding shimmerListBinding17 = host.binding;
            TextView textView4 = shimmerListBinding17 != null ? shimmerListBinding17.titleText : null;
            if (textView4 != null) {
                textView4.setVisibility(0);
            }
            ShimmerListBinding shimmerListBinding18 = host.binding;
            FrameLayout cardView = shimmerListBinding18 != null ? shimmerListBinding18.firstPlanCard : null;
            if (cardView != null) {
                cardView.setVisibility(8);
            }
            ShimmerListBinding shimmerListBinding19 = host.binding;
            FrameLayout cardView2 = shimmerListBinding19 != null ? shimmerListBinding19.secondPlanCard : null;
            if (cardView2 != null) {
                cardView2.setVisibility(8);
            }
        }
    }
}
