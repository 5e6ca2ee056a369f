/*
 * LiveData observer that shows or hides seven of the host's views together from one Boolean: the
 * three overlays, the three labels and the actions layout. True makes each one VISIBLE and false
 * makes each one GONE. Every view field is checked for null first, so a field that is not set is
 * skipped rather than causing a NullPointerException.
 */
package app.offline.media.preview.host;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Player.Host.AllSingleMediaPreviewHost;

import androidx.lifecycle.Observer;

public final class VisibilityObserver implements Observer<Object> {
    public final AllSingleMediaPreviewHost host;

    public VisibilityObserver(AllSingleMediaPreviewHost allSingleMediaPreviewHost) {
        this.host = allSingleMediaPreviewHost;
    }

    @Override
    public final void onChanged(Object obj) {
        AllSingleMediaPreviewHost host = this.host;
        // The cast is followed by auto-unboxing in the if below, so a null value throws
        // NullPointerException there.
        Boolean visible = (Boolean) obj;
        if (visible) {
            // Each field is read into a local once, so the null check and the setVisibility call
            // use the same reference.
            ViewGroup primaryOverlay = host.primaryOverlay;
            if (primaryOverlay != null) {
                primaryOverlay.setVisibility(View.VISIBLE);
            }
            ViewGroup secondaryOverlay = host.secondaryOverlay;
            if (secondaryOverlay != null) {
                secondaryOverlay.setVisibility(View.VISIBLE);
            }
            ViewGroup tertiaryOverlay = host.tertiaryOverlay;
            if (tertiaryOverlay != null) {
                tertiaryOverlay.setVisibility(View.VISIBLE);
            }
            // The labels are updated in the order primary, tertiary, secondary. Each call is
            // independent, so the order does not change the result.
            TextView primaryLabel = host.primaryLabel;
            if (primaryLabel != null) {
                primaryLabel.setVisibility(View.VISIBLE);
            }
            TextView tertiaryLabel = host.tertiaryLabel;
            if (tertiaryLabel != null) {
                tertiaryLabel.setVisibility(View.VISIBLE);
            }
            TextView secondaryLabel = host.secondaryLabel;
            if (secondaryLabel != null) {
                secondaryLabel.setVisibility(View.VISIBLE);
            }
            LinearLayout actionsLayout = host.actionsLayout;
            if (actionsLayout != null) {
                actionsLayout.setVisibility(View.VISIBLE);
            }
        } else {
            ViewGroup primaryOverlay = host.primaryOverlay;
            if (primaryOverlay != null) {
                primaryOverlay.setVisibility(View.GONE);
            }
            ViewGroup secondaryOverlay = host.secondaryOverlay;
            if (secondaryOverlay != null) {
                secondaryOverlay.setVisibility(View.GONE);
            }
            ViewGroup tertiaryOverlay = host.tertiaryOverlay;
            if (tertiaryOverlay != null) {
                tertiaryOverlay.setVisibility(View.GONE);
            }
            TextView primaryLabel = host.primaryLabel;
            if (primaryLabel != null) {
                primaryLabel.setVisibility(View.GONE);
            }
            TextView tertiaryLabel = host.tertiaryLabel;
            if (tertiaryLabel != null) {
                tertiaryLabel.setVisibility(View.GONE);
            }
            TextView secondaryLabel = host.secondaryLabel;
            if (secondaryLabel != null) {
                secondaryLabel.setVisibility(View.GONE);
            }
            // The actions layout follows the same rule as the overlays and labels, so all seven
            // views always end in the same state.
            LinearLayout actionsLayout = host.actionsLayout;
            if (actionsLayout != null) {
                actionsLayout.setVisibility(View.GONE);
            }
        }
    }
}
