package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import com.app.instastorytale.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the views of the plan screen (fragment_on_boarding8). The outer ScrollView root is not
 * among them.
 */
public final class ShimmerListBinding {
    public final TextView titleText;
    public final CardView firstPlanCard;
    public final ProgressBar progressBar;
    public final CardView secondPlanCard;
    public final TextView monthlyPriceText;
    public final TextView yearlyPriceText;
    public final TextView savingsText;
    public final CardView savingsBadge;
    public final TextView planstatus;
    public final ShimmerFrameLayout firstPlanShimmer;
    public final ShimmerFrameLayout secondPlanShimmer;
    public final ViewPager2 viewpager2;
    public final CardView buycard;
    public final TextView annualPlanIndicator;
    public final TextView monthlyPlanIndicator;
    public final CardView planInfoLayout;

    /**
     * Fields are assigned by position: the buy button's text, the yearly card, the buying progress,
     * the monthly card, the two price labels, the savings label and badge, the plan status, the two
     * price shimmers, the pager, the buy card, the two plan indicators and the plan info card.
     */
    public ShimmerListBinding(ScrollView root, TextView buybt, CardView ycard, ProgressBar buyingpb, CardView planInfo, CardView mcard, TextView mprice, TextView yprice, TextView savingsLabel, CardView savings, TextView planstatus, ShimmerFrameLayout yshimmer, ShimmerFrameLayout mshimmer, ViewPager2 viewpager2, CardView buycard, TextView yearlyplan, TextView monthlyplan) {
        this.titleText = buybt;
        this.firstPlanCard = ycard;
        this.progressBar = buyingpb;
        this.secondPlanCard = mcard;
        this.monthlyPriceText = mprice;
        this.yearlyPriceText = yprice;
        this.savingsText = savingsLabel;
        this.savingsBadge = savings;
        this.planstatus = planstatus;
        this.firstPlanShimmer = yshimmer;
        this.secondPlanShimmer = mshimmer;
        this.viewpager2 = viewpager2;
        this.buycard = buycard;
        this.annualPlanIndicator = yearlyplan;
        this.monthlyPlanIndicator = monthlyplan;
        this.planInfoLayout = planInfo;
    }

    public static ShimmerListBinding bind(View view) {
        return new ShimmerListBinding((ScrollView) view, view.findViewById(R.id.buybt), view.findViewById(R.id.ycard),
                view.findViewById(R.id.buyingpb), view.findViewById(R.id.planinfo), view.findViewById(R.id.mcard),
                view.findViewById(R.id.mprice), view.findViewById(R.id.yprice), view.findViewById(R.id.savingstext),
                view.findViewById(R.id.savings), view.findViewById(R.id.planstatus), view.findViewById(R.id.yshimmer),
                view.findViewById(R.id.mshimmer), view.findViewById(R.id.viewpager2), view.findViewById(R.id.buycard),
                view.findViewById(R.id.yearlyplan), view.findViewById(R.id.monthlyplan));
    }
}
