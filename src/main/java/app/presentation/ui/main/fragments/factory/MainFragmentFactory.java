/*
 * Lets the fragment manager build three fragments that take constructor arguments. The default
 * factory, which needs a no-argument constructor, cannot create these, including when it recreates
 * fragments by class name after a configuration change or process restart. The dependencies are
 * checked and held once. Then instantiate matches the requested class name against each special
 * class in turn and falls back to the superclass for any other name.
 */
package app.presentation.ui.main.fragments.factory;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.work.WorkManager;

import app.billing.dialog.LiveNetworkConnection;
import app.billing.dialog.VibrateExtension;

import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SearchStoriesOnIg.SearchStoriesOnIgFragment;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.Storiestray.Storiestray;
import com.app.instastorytale.framework.presentation.ui.main.UserProfile.SearchUserForProfileOnIg;

import com.app.instastorytale.business.data.sharedDataSource.SharedPreferencesRepository.SharedPrefRepository;
import app.glide.GlideManager;

import kotlin.jvm.internal.Intrinsics;

// Creates the fragments that need constructor dependencies; all others use the default factory.
public final class MainFragmentFactory extends FragmentFactory {
    public final GlideManager glideManager;
    public final VibrateExtension vibrateExtension;
    public final LiveNetworkConnection liveNetworkConnection;
    public final SharedPrefRepository sharedPrefRepository;

    public MainFragmentFactory(GlideManager glideManager, VibrateExtension vibrateExtension, LiveNetworkConnection liveNetworkConnection, WorkManager workManager,
                               SharedPrefRepository sharedPrefRepository) {
        // Each dependency is null-checked up front, so a missing one fails when the factory is
        // built rather than later inside a fragment.
        super();
        Intrinsics.checkNotNullParameter(glideManager, "glideManager");
        Intrinsics.checkNotNullParameter(vibrateExtension, "vibrateExtension");
        Intrinsics.checkNotNullParameter(liveNetworkConnection, "liveNetworkConnection");
        Intrinsics.checkNotNullParameter(workManager, "workManager");
        Intrinsics.checkNotNullParameter(sharedPrefRepository, "sharedPrefRepository");
        this.glideManager = glideManager;
        this.vibrateExtension = vibrateExtension;
        this.liveNetworkConnection = liveNetworkConnection;
        this.sharedPrefRepository = sharedPrefRepository;
    }

    @Override
    public Fragment instantiate(ClassLoader classLoader, String className) {
        Intrinsics.checkNotNullParameter(classLoader, "classLoader");
        Intrinsics.checkNotNullParameter(className, "className");
        // Names are compared exactly. For example, the Storiestray class name returns a new
        // Storiestray built from glideManager, vibrateExtension and liveNetworkConnection, so
        // every fragment made here shares the same dependency objects.
        if (Intrinsics.areEqual(className, SearchStoriesOnIgFragment.class.getName()))
            return new SearchStoriesOnIgFragment(glideManager);
        else if (Intrinsics.areEqual(className, com.app.instastorytale.framework.presentation.ui.main.TorlaTro.Storiestray.Storiestray.class.getName()))
            return new Storiestray(glideManager, vibrateExtension, liveNetworkConnection);
        else if (Intrinsics.areEqual(className, SearchUserForProfileOnIg.class.getName()))
            return new SearchUserForProfileOnIg(glideManager);
        else
            return super.instantiate(classLoader, className);
    }
}
