/*
 * Reports a tap on a story row to the adapter's clickListener, passing only the holder's binding
 * position.
 */
package app.autodownload.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class StoryClickListener implements View.OnClickListener {
    public final StoriesAdapter adapter;
    public final StoryViewHolder holder;

    @Override
    public final void onClick(View view) {
        StoriesAdapter storiesAdapter = this.adapter;
        StoryViewHolder storyViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(storiesAdapter, "this$0");
        Intrinsics.checkNotNullParameter(storyViewHolder, "$holder");
        // The position is read at tap time, so it follows the row's place after list changes;
        // RecyclerView gives NO_POSITION (-1) for a row that is not bound.
        storiesAdapter.clickListener.onItemClicked(storyViewHolder.getBindingAdapterPosition());
    }

    public StoryClickListener(StoriesAdapter storiesAdapter, StoryViewHolder storyViewHolder) {
        this.adapter = storiesAdapter;
        this.holder = storyViewHolder;
    }
}
