/*
 * Consumes the load results for the all-media screen. The loading flag of each DataState first
 * drives the progress bar. The payload is then taken from the event, and any tile or media list it
 * carries is written into the view model's current view state. When either loaded list is empty,
 * the adapter is reset to an empty list and the fragment's empty-storage handling runs.
 */
package app.talrezo.preview.listeners;

import android.widget.ProgressBar;

import com.app.instastorytale.business.domain.DataState.DataState;
import com.app.instastorytale.business.domain.model.offline.AutoDownloadTile;
import com.app.instastorytale.business.domain.model.offline.CustomModelForAdapter;
import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.AllMediaShow.AllMediaPreviewViewModel;
import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.AllMediaShow.state.AllMediShowViewState;
import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow.allmediashow;
import app.billing.dialog.Event;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Shows loading progress, stores the loaded lists in the view model and handles empty storage.
 */
public final class StorageEmptyObserver implements Observer<Object> {
    public final allmediashow fragment;

    public StorageEmptyObserver(allmediashow fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        allmediashow fragment = this.fragment;
        DataState dataState = (DataState) o;
        if (dataState != null) {
            // Loading shows the bar (VISIBLE, 0) and anything else hides it (GONE, 8). A null bar
            // is left alone.
            if (dataState.loading) {
                ProgressBar progressBar = fragment.progressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(0);
                }
            } else {
                ProgressBar progressBar2 = fragment.progressBar;
                if (progressBar2 != null) {
                    progressBar2.setVisibility(8);
                }
            }
        }

        if (dataState != null) {
            Event event = dataState.data;
            if (event != null) {
                // The payload from getContentIfNotHandled is cast to AllMediShowViewState. A null
                // result skips everything below.
                AllMediShowViewState dataState2 = (AllMediShowViewState) event.getContentIfNotHandled();
                if (dataState2 != null) {
                    List<AutoDownloadTile> tiles = dataState2.autodownloadtilesList;
                    if (tiles != null) {
                        AllMediaPreviewViewModel viewModel = fragment.getViewModel();
                        // The current view state object is changed in place and set back, so the
                        // other list it holds is kept. When no view state exists yet, a new one
                        // with both lists null is made.
                        AllMediShowViewState value = viewModel.getViewState().getValue();
                        if (value == null) {
                            value = new AllMediShowViewState(null, null);
                        }
                        value.autodownloadtilesList = tiles;
                        // setValue must run on the main thread and notifies observers at once. The
                        // media list below uses postValue, which delivers on a later main-thread
                        // pass.
                        viewModel.getMutableViewState().setValue(value);
                    }

                    List<CustomModelForAdapter> mediaList = dataState2.custommodelforadapterautoList;
                    if (mediaList != null) {
                        AllMediaPreviewViewModel viewModel2 = fragment.getViewModel();
                        AllMediShowViewState value = viewModel2.getViewState().getValue();
                        if (value == null) {
                            value = new AllMediShowViewState(null, null);
                        }
                        value.custommodelforadapterautoList = mediaList;
                        viewModel2.getMutableViewState().postValue(value);
                    }

                    // Either loaded list being empty means there is nothing stored to show
                    List<CustomModelForAdapter> loadedMedia = dataState2.custommodelforadapterautoList;
                    // Example: an empty media list with a null tile list counts as empty, while a
                    // null media list with a non-empty tile list does not.
                    boolean empty = false;
                    if ((loadedMedia != null && loadedMedia.isEmpty())
                            || (dataState2.autodownloadtilesList != null && dataState2.autodownloadtilesList.isEmpty())) {
                        empty = true;
                    }

                    if (empty) {
                        ProgressBar progressBar3 = fragment.progressBar;
                        if (progressBar3 != null) {
                            progressBar3.setVisibility(8);
                        }
                        // An empty list with no commit callback clears whatever the adapter showed
                        // before the empty-storage handling runs.
                        fragment.getAdapter().differ.submitList(CollectionsKt.emptyList(), null);
                        fragment.handleemptysizeinstorage();
                    }
                }
            }
        }
    }
}
