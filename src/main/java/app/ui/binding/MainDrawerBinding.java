package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;

public final class MainDrawerBinding {
    public final DrawerLayout drawButtons;
    public final ConstraintLayout llAds;
    public final AppBarLayout appLayoutBar;
    public final TabsBinding llButtons;
    public final CollapsingToolbarLayout llCollapsible;
    public final DrawerLayout llTop;
    public final NativeAdBinding nativeAd;
    public final NavigationView navigationView;
    public final TextView t1;
    public final LinearLayout t2;
    public final MaterialToolbar toolbar;

    /**
     * Fields take their values by argument position, not by parameter name. nativeAd takes
     * navigationView, navigationView takes t1, t1 takes cvShowTab, t2 takes details and toolbar
     * takes drawerContainer. The CardView, the AppCompatButton and the t2 argument are not kept.
     */
    public MainDrawerBinding(DrawerLayout rootView, CardView drawerLayout, ConstraintLayout llAds, AppBarLayout appLayoutBar, TabsBinding llButtons, CollapsingToolbarLayout llCollapsible, DrawerLayout llTop, AppCompatButton nativeAd, NativeAdBinding navigationView, NavigationView t1, TextView t2, TextView cvShowTab, LinearLayout details, MaterialToolbar drawerContainer) {
        this.drawButtons = rootView;
        this.llAds = llAds;
        this.appLayoutBar = appLayoutBar;
        this.llButtons = llButtons;
        this.llCollapsible = llCollapsible;
        this.llTop = llTop;
        this.nativeAd = navigationView;
        this.navigationView = t1;
        this.t1 = cvShowTab;
        this.t2 = details;
        this.toolbar = drawerContainer;
    }
}
