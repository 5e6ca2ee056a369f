/*
 * Triggers dependency injection for the owning activity once it has a context, using the owner's
 * injected flag as a one-time guard and casting the component returned by q() to
 * TranslationActivityInjector.
 */
package app.ui.translation.listeners;

import android.content.Context;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation.TranslationActivity;

import g.a.i.OnContextAvailableListener;

public class ActivityContextListener implements OnContextAvailableListener {
    public final GeneratedActivityBase owner;

    public ActivityContextListener(GeneratedActivityBase generatedActivityBase) {
        this.owner = generatedActivityBase;
    }

    @Override
    public void a(Context context) {
        GeneratedActivityBase owner2 = owner;
        // The flag is set before injecting, so a later context callback on the same owner does
        // nothing; the cast to TranslationActivity requires the owner to be that subclass.
        if (!owner2.injected) {
            owner2.injected=true;
            ((TranslationActivityInjector)owner2.q()).injectActivity((TranslationActivity) owner2);
        }
    }
}
