/*
 * Takes the highlights screen out of multiselection when its Boolean signal fires.
 */
package app.ui.highlights.observers;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights.AllHighlightMedia.AllhighlightsOfIndividual;

import androidx.lifecycle.Observer;

public final class ResetOnSignalObserver implements Observer {
    public final AllhighlightsOfIndividual fragment;

    public ResetOnSignalObserver(AllhighlightsOfIndividual fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        AllhighlightsOfIndividual fragment = this.fragment;
        Boolean it = (Boolean) o;
        // A false value does nothing. True clears the adapter's selection, lowers both
        // multiselection flags and restores the toolbar title to the view model's full name
        // followed by " Highlights".
        if (it) {
            fragment.getAdapter().clearSelection();
            Boolean falseValue = Boolean.FALSE;
            fragment.getViewModel().getMultistartdelete().setValue(falseValue);
            fragment.getViewModel().getMulticlear().setValue(falseValue);
            fragment.getMainActivity().setToolbarTitleText(fragment.getViewModel().getFull_name() + " Highlights");
        }

    }
}
