package app.ui.mediacontentmenu;

import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.MediaContentMenuItems.MediaContentMenu;

/**
 * Injects dependencies into an instance of {@code MediaContentMenu}.
 */
public interface MediaContentMenuInjector {
    /**
     * Injects dependencies into the fragment.
     */
    void inject(final MediaContentMenu fragment);
}
