/*
 * Injection entry point that the bottom sheet base casts its generated component to.
 */
package app.presentation.ui.main.bottomsheet;

import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.storylinks;

public interface StorylinksInjector {
    void injectStorylinks(storylinks fragment);
}
