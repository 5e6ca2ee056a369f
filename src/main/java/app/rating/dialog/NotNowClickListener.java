/*
 * Handles the not-now button of the rating dialog run by PlayStoreRatingFlow. The dialog is always
 * dismissed. When remindLater is false, it also records in the flow's preferences that the user
 * declined and turns off showing the rating dialog. It then stores the time of the click and
 * reports the click to Crashlytics. When remindLater is true, only the dismissal happens and the
 * preferences are left unchanged.
 */
package app.rating.dialog;

import android.view.View;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.internal.Intrinsics;

public final class NotNowClickListener implements View.OnClickListener {
    public final MaterialDialog dialog;
    public final boolean remindLater;
    public final PlayStoreRatingFlow controller;

    @Override
    public final void onClick(View view) {
        MaterialDialog dialog = this.dialog;
        boolean remindLater = this.remindLater;
        PlayStoreRatingFlow controller = this.controller;
        Intrinsics.checkNotNullParameter(dialog, "$rd");
        Intrinsics.checkNotNullParameter(controller, "this$0");
        dialog.dismiss();
        if (!remindLater) {
            controller.preferences.setNotNowClicked(true);
            controller.preferences.setRatingDialogSeen(true);


            controller.preferences.setShowRatingDialog(false);

            // The stored time is in epoch milliseconds from System.currentTimeMillis.
            long currentTime = System.currentTimeMillis();
            controller.preferences.setNotNowTime(currentTime);

            FirebaseCrashlytics.getInstance().log("Clicked Not Now Rating button");
            // Thrown and caught on purpose so the click is recorded as a non-fatal report
            try {
                throw new Exception("Firebase Logger Exception message : Clicked Not Now Rating button");
            }
            catch(Exception e)
            {
                // The message is a fixed literal and so is never null, which means recordException
                // always runs.
                if(e.getMessage() != null)
                    FirebaseCrashlytics.getInstance().recordException(e);
            }

        }
    }

    public NotNowClickListener(MaterialDialog dialog, boolean remindLater, PlayStoreRatingFlow controller) {
        this.dialog = dialog;
        this.remindLater = remindLater;
        this.controller = controller;
    }
}
