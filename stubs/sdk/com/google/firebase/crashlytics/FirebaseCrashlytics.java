// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics). The real one is
// served but cannot run here: it needs a FirebaseApp, which the app never initialises (the
// library's start-up provider is not merged). Reports go to the log instead of the service.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.i("Crashlytics", message);
    }

    public void recordException(Throwable throwable) {
        Log.w("Crashlytics", "non-fatal", throwable);
    }
}
