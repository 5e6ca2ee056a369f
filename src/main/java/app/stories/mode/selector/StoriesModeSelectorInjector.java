package app.stories.mode.selector;

import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.storiesSearchModeSelector.StoriesModeSelector;

/**
 * Component entry point that fills a StoriesModeSelector's fields; InjectableFragment calls it
 * once per instance.
 */
public interface StoriesModeSelectorInjector {
    /** Injects the given fragment. */
    void inject(StoriesModeSelector fragment);
}
