/*
 * Binds the main drawer screen (activity_main) and exposes its views under two sets of names:
 * final fields filled by the constructor, and mutable aliases that bind fills afterwards. The
 * constructor's parameter names do not match the fields they fill, so the order of arguments in
 * bind decides which view lands where. Views that no constructor slot receives, such as the
 * ads-free card, the tooltip views and the content layout, are looked up directly in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.app.instastorytale.R;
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
    // The views of activity_main under the names MainActivity and its helpers read
    public ViewGroup root;
    public DrawerLayout drawerLayout;
    public AppBarLayout appBarLayout;
    public MaterialToolbar topAppBar;
    public NavigationView navifationView;
    public CardView adsfreebt;
    public NativeInterstitialAdBinding nativeInterstitialAd;
    public View tooltipplaceholder;
    public View tooltipshadow;
    public TextView adtext;
    public View contentLayout;

    /**
     * Inflates with a null parent and attachToRoot false, so the returned root carries no layout
     * params from a container and the caller has to attach it to a window or parent itself.
     */
    public static MainDrawerBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    public static MainDrawerBinding bind(View view) {
        // The layout's root must be a DrawerLayout, or this cast throws ClassCastException; the
        // same root is passed as both rootView and llTop.
        DrawerLayout root = (DrawerLayout) view;
        MainDrawerBinding binding = new MainDrawerBinding(root, null, view.findViewById(R.id.badd),
                view.findViewById(R.id.appBarLayout), null, null, root, null, null,
                view.findViewById(R.id.navifationView), null, view.findViewById(R.id.adtext), null,
                view.findViewById(R.id.topAppBar));
        binding.root = root;
        binding.drawerLayout = root;
        binding.appBarLayout = binding.appLayoutBar;
        binding.topAppBar = binding.toolbar;
        binding.navifationView = binding.navigationView;
        binding.adsfreebt = view.findViewById(R.id.adsfreebt);
        // A new NativeInterstitialAdBinding is built on each call, wrapping the view found under
        // native_interstitial_ad, or null if that ID is absent.
        binding.nativeInterstitialAd = new NativeInterstitialAdBinding(view.findViewById(R.id.native_interstitial_ad));
        binding.tooltipplaceholder = view.findViewById(R.id.tooltipplaceholder);
        binding.tooltipshadow = view.findViewById(R.id.tooltipshadow);
        binding.adtext = binding.t1;
        binding.contentLayout = view.findViewById(R.id.contentLayout);
        return binding;
    }

    /**
     * Fields are filled by position, not by parameter name. For example, the ninth argument
     * becomes nativeAd, the tenth (a NavigationView) becomes navigationView, and the twelfth (a
     * TextView) becomes t1, which bind then copies into adtext. The second and eighth arguments
     * and t2 are not stored.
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
