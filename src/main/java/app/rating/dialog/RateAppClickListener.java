/*
 * Handles the rate button of the rating dialog. It dismisses the dialog, marks the app as rated in
 * PlayStoreRatingFlow's preferences and opens the store details page with an ACTION_VIEW intent.
 * It then reports the click to Crashlytics, both as a log line and as a non-fatal exception. The
 * dialog, the flow and the context used to launch the page all come from the constructor.
 */
package app.rating.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.internal.Intrinsics;

public final class RateAppClickListener implements View.OnClickListener {
    public final MaterialDialog dialog;
    public final PlayStoreRatingFlow controller;
    public final Context context;

    @Override
    public final void onClick(View view) {
        MaterialDialog dialog = this.dialog;
        PlayStoreRatingFlow controller = this.controller;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(dialog, "$rd");
        Intrinsics.checkNotNullParameter(controller, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        dialog.dismiss();
        Intent intent = new Intent();
        // ACTION_VIEW with an https Uri lets the system choose any app able to open the link, such
        // as the store app or a browser.
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_ID"));
        // The rated flag is written before startActivity, so it is saved even if the launch
        // throws, for example ActivityNotFoundException when no app can handle the link.
        controller.preferences.setRated(true);
        context.startActivity(intent);
        FirebaseCrashlytics.getInstance().log("Clicked Rating button");
        // Thrown and caught on purpose so the click is recorded as a non-fatal report
        try {
            throw new Exception("Firebase Logger Exception message : Clicked Rating button");
        }
        catch(Exception e)
        {
            // The literal message is never null, so the exception is always recorded.
            if(e.getMessage() != null)
                FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    public RateAppClickListener(MaterialDialog dialog, PlayStoreRatingFlow controller, Context context) {
        this.dialog = dialog;
        this.controller = controller;
        this.context = context;
    }
}
