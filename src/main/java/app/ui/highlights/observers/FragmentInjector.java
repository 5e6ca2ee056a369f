/*
 * Injection contract that HiltHighlightsFragment casts its generated component to and calls once
 * with itself.
 */
package app.ui.highlights.observers;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights.AllHighlightMedia.AllhighlightsOfIndividual;

public interface FragmentInjector {
    void injectFragment(AllhighlightsOfIndividual fragment);
}
