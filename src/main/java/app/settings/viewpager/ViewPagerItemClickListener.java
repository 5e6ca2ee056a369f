/*
 * Item-click handler for ViewpagerSetAndPreview that takes the name at the clicked position in the
 * viewpagertransformations array. In "storyeffect" mode it writes that name to the static
 * TrayFashionPlayerHostViewModel.pageTransformation and to the view model's story setting. In
 * "offlineeffect" mode it saves only the offline setting, and other modes save nothing. Then,
 * whatever the mode, it resets the pager with the matching page transformer.
 */
package app.settings.viewpager;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import androidx.viewpager2.widget.ViewPager2;

import com.app.instastorytale.R;
import com.app.instastorytale.Utils.SharedFunctionsProvider;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.PlayerHost.TrayFashionPlayerHostViewModel;
import com.app.instastorytale.framework.presentation.ui.main.Settings.Viewpagersetandpreview.ViewpagerSetAndPreview;

import kotlin.jvm.internal.Intrinsics;

public final class ViewPagerItemClickListener implements AdapterView.OnItemClickListener {
  public final ViewpagerSetAndPreview fragment;

  public ViewPagerItemClickListener(ViewpagerSetAndPreview fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id) {
    ViewpagerSetAndPreview this$0 = this.fragment;
    int defaultIndex = ViewpagerSetAndPreview.defaultIndex;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    // areEqual compares by value and accepts null, so a null mode matches neither branch and goes
    // straight to the pager reset.
    if (Intrinsics.areEqual(this$0.mode, "storyeffect")) {
      Context context = this$0.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      // The position indexes the resource array directly, so the clicked list must follow the
      // array's order and length. For example, position 2 takes the third name, and a position
      // past the end throws ArrayIndexOutOfBoundsException.
      TrayFashionPlayerHostViewModel.pageTransformation = context.getResources().getStringArray(R.array.viewpagertransformations)[position];
      Context context2 = this$0.requireContext();
      Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
      this$0.getViewModel().setStoryTransformation(context2.getResources().getStringArray(R.array.viewpagertransformations)[position]);
    } else if (Intrinsics.areEqual(this$0.mode, "offlineeffect")) {
      Context context3 = this$0.requireContext();
      Intrinsics.checkNotNullExpressionValue(context3, "requireContext()");
      this$0.getViewModel().setOfflineTransformation(context3.getResources().getStringArray(R.array.viewpagertransformations)[position]);
    }
    // The adapter is removed before the new transformer is set and put back after it. This makes
    // the pager recreate its pages with the new transformer in place.
    this$0.getViewPager().setAdapter(null);
    ViewPager2 pager = this$0.getViewPager();
    SharedFunctionsProvider sharedFunctionsProvider = this$0.sharedFunctionsProvider;
    // If the provider is null, the pager is left with no adapter, because it was already cleared
    // above. The uninitialized-property exception is then thrown.
    if (sharedFunctionsProvider != null) {
      Context context4 = this$0.requireContext();
      Intrinsics.checkNotNullExpressionValue(context4, "requireContext()");
      pager.setPageTransformer(sharedFunctionsProvider.getPageTransformer(context4.getResources().getStringArray(R.array.viewpagertransformations)[position]));
      this$0.getViewPager().setAdapter(this$0.getPagerAdapter());
      return;
    }
    Intrinsics.throwUninitializedPropertyAccessException("sharedFunctionsProvider");
    throw null;
  }
}
