/*
 * Binds the native ad layout, checking that ten child views exist before building the binding and
 * failing fast on the first one that is missing. The nested checks run in a fixed order, and each
 * step records in id the ID it is about to look up. When a lookup returns null, control falls
 * through to the error, which names that ID. Only the root and the last card are kept in fields,
 * and getRootLayout hands out the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.instastorytale.R;
import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;

public final class NativeAdBinding {
    public final ConstraintLayout llButtons;
    public final CardView cvShowTab;

    /**
     * Keeps only the first argument, as llButtons, and the last, the CardView, as cvShowTab; bind
     * passes the root as both the first and the eighth arguments.
     */
    public NativeAdBinding(ConstraintLayout rootView, TextView adcounter, ConstraintLayout addl, LinearLayout l1, ProgressBar mContainer, ProgressBar pb1, ImageView mCard, ConstraintLayout ll1, TextView message, TemplateView template, NativeAdLayout container, CardView mainRoot) {
        this.llButtons = rootView;
        this.cvShowTab = mainRoot;
    }

    public static NativeAdBinding bind(View rootView) {
        // id starts at the first ID checked, so it always names the lookup that was in progress
        // when a check failed.
        int id = R.id.adcounter;
        TextView adcounter = (TextView) rootView.findViewById(R.id.adcounter);
        if (adcounter != null) {
            id = R.id.addl;
            ConstraintLayout addl = (ConstraintLayout) rootView.findViewById(R.id.addl);
            if (addl != null) {
                id = R.id.adloadingCover;
                LinearLayout plainEndCard = (LinearLayout) rootView.findViewById(R.id.adloadingCover);
                if (plainEndCard != null) {
                    id = R.id.adpb;
                    ProgressBar progressBarA = (ProgressBar) rootView.findViewById(R.id.adpb);
                    if (progressBarA != null) {
                        id = R.id.adprogressbar;
                        ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.adprogressbar);
                        if (progressBar != null) {
                            id = R.id.closead;
                            ImageView closeButton = (ImageView) rootView.findViewById(R.id.closead);
                            if (closeButton != null) {
                                // The root itself is cast, not looked up, so a root that is not a
                                // ConstraintLayout throws ClassCastException here, after the first
                                // six views were found.
                                ConstraintLayout ll = (ConstraintLayout) rootView;
                                id = R.id.m;
                                TextView m = (TextView) rootView.findViewById(R.id.m);
                                if (m != null) {
                                    id = R.id.my_template;
                                    TemplateView myTemplate = (TemplateView) rootView.findViewById(R.id.my_template);
                                    if (myTemplate != null) {
                                        id = R.id.native_ad_container;
                                        NativeAdLayout container = (NativeAdLayout) rootView.findViewById(R.id.native_ad_container);
                                        if (container != null) {
                                            id = R.id.pbt;
                                            CardView pbt = (CardView) rootView.findViewById(R.id.pbt);
                                            if (pbt != null) {
                                                return new NativeAdBinding(ll, adcounter, addl, plainEndCard, progressBarA, progressBar, closeButton, ll, m, myTemplate, container, pbt);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if adprogressbar is found but closead is not, id holds R.id.closead and the
        // message names that resource; getResourceName throws Resources.NotFoundException if id
        // has no resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The ad's root, which the premium step hides
    public ConstraintLayout getRootLayout() {
        return llButtons;
    }
}
