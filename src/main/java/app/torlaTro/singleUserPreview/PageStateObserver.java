/*
 * Renders each DataState emitted for the single-user story preview. It first forwards the state to
 * the banner-ad hook, then shows or hides the progress bar from the loading flag. A non-empty
 * story list and its last id are copied into the view model's story state, which StoryListObserver
 * renders. A message string is mapped onto the error, retry and empty-text views.
 */
package app.torlaTro.singleUserPreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.billing.dialog.Event;
import com.app.instastorytale.business.domain.DataState.DataState;

import com.app.instastorytale.R;
import com.app.instastorytale.business.domain.Models.ReelsModel.StoryMediaContent;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SingleUserStoryPreview.SingleUserStoryPreviewViewModel;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SingleUserStoryPreview.Singlestorypreview;

import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SingleUserStoryPreview.state.SingleUserStoryPreviewViewState;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final  class PageStateObserver implements Observer {
    public final Singlestorypreview fragment;

    @Override
    public final void onChanged(Object obj) {

        final Singlestorypreview singlestorypreview = fragment;
        final DataState dataState = (DataState) obj;
        int i = Singlestorypreview.TAG_VALUE;
        Intrinsics.checkNotNullParameter(singlestorypreview, "this$0");
        // This runs even for a null dataState, because it comes before the null check.
        singlestorypreview.uiListener().showBannerAdOnLoadingFinished(dataState, false);
        if (dataState != null) {
            if (dataState.loading) {
                ProgressBar progressBar2 = singlestorypreview.progressBar;
                if (progressBar2 != null) {
                    progressBar2.setVisibility(View.VISIBLE);
                }
            } else {
                ProgressBar progressBar3 = singlestorypreview.progressBar;
                if (progressBar3 != null) {
                    progressBar3.setVisibility(View.GONE);
                }
            }
            Event event = dataState.data;
            if (event != null) {
                final SingleUserStoryPreviewViewState singleUserStoryPreviewState = (SingleUserStoryPreviewViewState) event.getContent();
                if (singleUserStoryPreviewState != null) {
                    final List<StoryMediaContent> list = singleUserStoryPreviewState.storyList;
                    // Null or empty lists leave the stored state as it is, so an empty result
                    // never wipes a list already shown.
                    if (list != null && !list.isEmpty()) {
                        final Long l = singleUserStoryPreviewState.lastId;
                        SingleUserStoryPreviewViewModel viewModel = singlestorypreview.viewModel();
                        // The current state object is reused when present and changed in place.
                        // postValue then delivers it on the main thread later, while the stored
                        // object already holds the new list.
                        SingleUserStoryPreviewViewState d = viewModel.storyState.getValue();
                        if (d == null) {
                            d = new SingleUserStoryPreviewViewState();
                        }
                        d.storyList = list;
                        d.lastId = l;
                        viewModel.storyStateMutable.postValue(d);
                    }
                }
            }
            Event event2 = dataState.message;
            if (event2 != null) {
                String str = (String) event2.getContent();
                if (str != null) {
                    // A missing-stories message shows the error text with the stories_failed
                    // string and shows the retry image.
                    if (Intrinsics.areEqual(str, "NoStoriesFoundIndb")) {
                        ImageView imageView2 = null;
                        // Every view lookup checks itemBinding, so a message that arrives without
                        // a binding changes nothing.
                        TextView textView3 = singlestorypreview.itemBinding == null ? null : singlestorypreview.itemBinding.errorText;
                        if (textView3 != null) {
                            textView3.setVisibility(View.VISIBLE);
                        }
                        TextView textView4 = singlestorypreview.itemBinding == null ? null : singlestorypreview.itemBinding.errorText;
                        if (textView4 != null) {
                            textView4.setText(singlestorypreview.getString(R.string.stories_failed));
                        }
                        if(singlestorypreview.itemBinding != null)
                            imageView2 = singlestorypreview.itemBinding.retryImage;

                        if (imageView2 != null) {
                            imageView2.setVisibility(View.VISIBLE);
                        }
                    } else if (Intrinsics.areEqual(str, "Empty")) {
                        TextView textView5 = singlestorypreview.itemBinding == null ? null : singlestorypreview.itemBinding.errorText;
                        if (textView5 != null) {
                            textView5.setVisibility(View.GONE);
                        }

                        ImageView imageView6 = singlestorypreview.itemBinding == null ? null : singlestorypreview.itemBinding.retryImage;

                        if (imageView6 != null) {
                            imageView6.setVisibility(View.GONE);
                        }

                        TextView textView7 = singlestorypreview.emptyText;
                        if (textView7 != null) {
                            textView7.setVisibility(View.VISIBLE);
                        }
                        TextView textView8 = singlestorypreview.emptyText;
                        if (textView8 != null) {
                            textView8.setText(singlestorypreview.subInnerDir() + singlestorypreview.getString(R.string.hasnostoriees));
                        }
                    } else {

                        // Any other message hides the error and retry views but leaves emptyText
                        // as it is.
                        TextView textView9 = singlestorypreview.itemBinding == null ? null : singlestorypreview.itemBinding.errorText;

                        if (textView9 != null) {
                            textView9.setVisibility(View.GONE);
                        }
                        ImageView imageView10 = singlestorypreview.itemBinding == null ? null : singlestorypreview.itemBinding.retryImage;
                        if (imageView10 != null) {
                            imageView10.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    public PageStateObserver(Singlestorypreview singlestorypreview) {

        this.fragment = singlestorypreview;
    }
}
