package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SingleUserStoryPreview.repository

import app.billing.dialog.Event
import app.stub.ReelItem
import com.app.instastorytale.business.domain.DataState.DataState
import com.app.instastorytale.business.domain.Models.ReelsModel.StoryMediaContent
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SingleUserStoryPreview.state.SingleUserStoryPreviewViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

private suspend fun FlowCollector<DataState<SingleUserStoryPreviewViewState>>.emitReels(
    repository: SingleUserStoryPreviewRepositoryImpl,
    userId: Long,
) {

    // Sent before loading starts; the final emission passes false here.
    emit(DataState(null, null, true))
    var result: List<ReelItem>? = null
    // The list is loaded on the IO dispatcher, but emit stays outside withContext because a Flow
    // must not emit from a different coroutine context.
    withContext(Dispatchers.IO){
           result = repository.fetchUserStories(userId)
    }
    // No answer (an error or no session) shows the retry views; an answer without stories shows
    // the "has no stories" text.
    if (result == null) { emit(DataState(null, Event("NoStoriesFoundIndb"), false)); return }
    else if (result!!.isEmpty()) { emit(DataState(null, Event("Empty"), false)); return }
    // Both checks above return early, so result holds a non-empty list when the chain runs.
    var  userReelsList = result?.map {
        StoryMediaContent(
            it.mediatype,
            it.url,
            it.mediapk,
            it.thumbnail,
            it.reeltime,
            it.username,
            null,
            userId,
            "${it.mediapk}##${it.reeltime}##"
        )
    }?.sortedWith(StoryComparator())

    // The state is emitted only when reels were loaded
    emit(
        DataState(
            Event(
                SingleUserStoryPreviewViewState(
                    userId,
                    userReelsList
                )
            ),
            null,
            false
        )
    )

}

/** The user's stories as the preview shows them: a loading state, then the list or a message. */
fun SingleUserStoryPreviewRepositoryImpl.getReelsModelList(userId: Long): Flow<DataState<SingleUserStoryPreviewViewState>> =
    flow { emitReels(this@getReelsModelList, userId) }
