/*
 * Reacts to each ApiResult it receives by updating the SingleMediaHome it holds. On error it
 * re-enables and stops the swipe refresh, shows the image and tab title, and for the
 * FREE_LIMIT_ERROR code opens a sign-in dialog. On success it copies the post's two labels to the
 * view model, then either takes the cannot-proceed path or caches the post and hooks coroutine
 * work to the fragment's lifecycle scope and the main view model's eventFlow. Each binding read is
 * null-checked, so a missing binding skips those view changes instead of failing.
 */
package app.singlemedia.home;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.business.state.ApiResult;
import app.presentation.main.UICommunicationListener;
import app.ui.binding.TabPagerBinding;

import com.afollestad.materialdialogs.MaterialDialog;
import com.app.instastorytale.R;
import com.app.instastorytale.business.domain.Models.PostsModel.singlePostModelFromLink;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing.SingleMediaHome;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing.SingleMediaHome$onViewCreated$1$1$1;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing.SingleMediaHome$onViewCreated$1$2;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing.SingleMediaHome$onViewCreated$1$3;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing.SingleMediaHome$onViewCreated$1$4;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing.SingleMediaPostFromLinkViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1;

public final class HomeStateObserver implements Observer {
    public final SingleMediaHome home;

    public HomeStateObserver(SingleMediaHome home) {
        this.home = home;
    }


    @Override
    public final void onChanged(Object value) { SingleMediaHome singleMediaHome = home;
        // Any value that is not an ApiResult throws ClassCastException here.
        ApiResult apiResult = (ApiResult) value;
        // Reads a static field of SingleMediaHome; the value is not used.
        int marker = SingleMediaHome.initMarker;
        // Any non-null error counts as failure; the data path runs only when error is null.
        if (apiResult.error != null) {
            TabPagerBinding tabPagerBinding = singleMediaHome.binding;
            // Stays null when the binding is missing, so setRefreshing(false) is skipped in that
            // case.
            SwipeRefreshLayout swipeRefreshLayout = null;
            SwipeRefreshLayout swipeRefreshLayout2 = (tabPagerBinding != null) ? tabPagerBinding.swipeRefresh : null;
            if (swipeRefreshLayout2 != null) {
                swipeRefreshLayout2.setEnabled(true);
            }
            TabPagerBinding tabPagerBinding2 = singleMediaHome.binding;
            if (tabPagerBinding2 != null) {
                swipeRefreshLayout = tabPagerBinding2.swipeRefresh;
            }
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            TabPagerBinding tabPagerBinding3 = singleMediaHome.binding;
            ImageView imageView = (tabPagerBinding3 != null) ? tabPagerBinding3.image : null;
            if (imageView != null) {
                // 0 is View.VISIBLE, so the placeholder image and title reappear after a failed
                // load.
                imageView.setVisibility(0);
            }
            TabPagerBinding tabPagerBinding4 = singleMediaHome.binding;
            TextView textView = (tabPagerBinding4 != null) ? tabPagerBinding4.tabTitle : null;
            if (textView != null) {
                textView.setVisibility(0);
            }
            // Null-safe string equality; only this exact code opens the dialog, and other errors
            // just reset the views above.
            if (Intrinsics.areEqual(apiResult.error, "FREE_LIMIT_ERROR")) {
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the result arrives.
                Context context = singleMediaHome.requireContext();
                MaterialDialog dialogBuilder = new MaterialDialog(context, null, 2);
                dialogBuilder.h(null, "Sign-In Required");
                MaterialDialog.c(dialogBuilder, null, "Instagram only allows few posts per day without Log-In", null, 4);
                dialogBuilder.e(null, singleMediaHome.U(R.string.ok), SingleMediaHome$onViewCreated$1$1$1.INSTANCE);
                dialogBuilder.show();
            }
        } else {
            singleMediaHome.getViewModel().postResult.k(singleMediaHome.V());
            SingleMediaPostFromLinkViewModel viewModel = singleMediaHome.getViewModel();
            Object data = apiResult.data;
            // A result with neither error nor data throws NullPointerException here, so a success
            // must carry a singlePostModelFromLink.
            Intrinsics.checkNotNull(data);
            // The labels are stored before the canProceed check, so the view model holds them even
            // when the cannot-proceed path returns early.
            String primaryLabel = ((singlePostModelFromLink) data).primaryLabel;
            viewModel.primaryLabel = primaryLabel;
            SingleMediaPostFromLinkViewModel viewModel2 = singleMediaHome.getViewModel();
            String secondaryLabel = ((singlePostModelFromLink) apiResult.data).secondaryLabel;
            viewModel2.secondaryLabel = secondaryLabel;
            // Held as a CompletableJob and later handed to the onEach block and given a completion
            // handler; the cannot-proceed path never uses it.
            CompletableJob scope = TypeUtilsKt.e(null, 1, null);
            // When canProceed is false the listener is told, handleCannotProceed runs, and the
            // method returns before caching or any flow work.
            if (!singleMediaHome.canProceed) {
                UICommunicationListener listener = singleMediaHome.uiCommunicationListener;
                if (listener != null) {
                    listener.onCannotProceed();
                    singleMediaHome.handleCannotProceed();
                    return;
                }
                // A null listener means the property was never assigned; this throws
                // UninitializedPropertyAccessException, so the following throw is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("uiCommunicationListener");
                throw null;
            }
            singlePostModelFromLink post = (singlePostModelFromLink) apiResult.data;
            String postPrimaryLabel = post.primaryLabel;
            String postSecondaryLabel = post.secondaryLabel;
            // cachedPost is static on the view model class, so it is shared by all instances and
            // each successful result overwrites it.
            SingleMediaPostFromLinkViewModel.cachedPost = new SingleMediaPostFromLinkViewModel.CachedPost(post, postPrimaryLabel, postSecondaryLabel);
            TypeUtilsKt.k0(LifecycleOwnerKt.getLifecycleScope(singleMediaHome), null, null, new SingleMediaHome$onViewCreated$1$2(singleMediaHome, null), 3, null);
            Flow downloadResult = TypeUtilsKt.k(singleMediaHome.getMainViewModel().eventFlow);
            SingleMediaHome$onViewCreated$1$3 onEach = new SingleMediaHome$onViewCreated$1$3(scope, null);
            // The eventFlow-derived flow is wrapped in an onEach transform, so every emitted event
            // passes through SingleMediaHome$onViewCreated$1$3 before reaching downstream.
            TypeUtilsKt.l0(new FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1(downloadResult, onEach), LifecycleOwnerKt.getLifecycleScope(singleMediaHome));
            // Registered with onCancelling false and invokeImmediately true: it runs when the job
            // reaches its final state, or right away if it already has.
            SingleMediaHome$onViewCreated$1$4 completeHandler = new SingleMediaHome$onViewCreated$1$4(singleMediaHome);
            ((JobSupport) scope).invokeOnCompletion(false, true, completeHandler);
        }
    }
}
