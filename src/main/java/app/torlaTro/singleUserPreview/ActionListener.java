/*
 * Callback interface that passes a chosen Singlestorypreview item to whoever implements it.
 */
package app.torlaTro.singleUserPreview;

import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SingleUserStoryPreview.Singlestorypreview;

public interface ActionListener {
    void onPreviewSelected(Singlestorypreview reelItem);
}
