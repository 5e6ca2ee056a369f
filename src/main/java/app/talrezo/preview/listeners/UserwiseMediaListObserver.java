/*
 * Handles each load result for one user's media. It passes the state to the banner-ad hook, shows
 * or hides the loading bar from the loading flag, and stores any media list from the payload in
 * the view model's view state. Tile lists and empty results are not handled here.
 */
package app.talrezo.preview.listeners;

import android.widget.ProgressBar;

import com.app.instastorytale.business.domain.DataState.DataState;
import com.app.instastorytale.business.domain.model.offline.CustomModelForAdapter;
import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow.UserwiseAllMediaPreviewViewModel;
import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow.userwiseallmediashow;
import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow.state.UserwiseAllMediaShowViewState;
import app.billing.dialog.Event;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * Shows loading progress and stores the loaded media of one user in the view model.
 */
public final class UserwiseMediaListObserver implements Observer<Object> {
    public final userwiseallmediashow fragment;

    public UserwiseMediaListObserver(userwiseallmediashow fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        userwiseallmediashow fragment = this.fragment;
        DataState dataState = (DataState) o;
        // The banner hook is called first, even when the state is null.
        fragment.getUICommunicationListener().showBannerAdOnLoadingFinished(dataState, false);
        if (dataState != null) {
            if (dataState.loading) {
                // The loading flag shows the bar (VISIBLE), and a finished load hides it (GONE). A
                // null bar is left alone.
                ProgressBar progressBar = fragment.loadingpb;
                if (progressBar != null) {
                    progressBar.setVisibility(0);
                }
            } else {
                ProgressBar progressBar2 = fragment.loadingpb;
                if (progressBar2 != null) {
                    progressBar2.setVisibility(8);
                }
            }
        }

        if (dataState != null) {
            Event event = dataState.data;
            if (event != null) {
                // The event payload is cast to the per-user view state. A null payload leaves the
                // view state untouched.
                UserwiseAllMediaShowViewState dataState2 = (UserwiseAllMediaShowViewState) event.getContentIfNotHandled();
                if (dataState2 != null) {
                    List<CustomModelForAdapter> adapterList = dataState2.custommodelforadapterautoList;
                    if (adapterList != null) {
                        UserwiseAllMediaPreviewViewModel viewModel = fragment.getViewModel();
                        // The existing view state is changed in place, or a new one with a null
                        // list is created. It is then posted, so observers receive it on a later
                        // main-thread pass.
                        UserwiseAllMediaShowViewState value = viewModel.getViewState().getValue();
                        if (value == null) {
                            value = new UserwiseAllMediaShowViewState(null);
                        }
                        value.custommodelforadapterautoList = adapterList;
                        viewModel.getMutableViewState().postValue(value);
                    }
                }
            }
        }
    }
}
