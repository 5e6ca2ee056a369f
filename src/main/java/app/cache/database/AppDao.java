/*
 * Declares the data-access operations over the app's local cache: per-user story reel items and
 * their counts, tray live data, profile URLs, cached JSON metadata, recent searches and highlight
 * lists. Most methods take a Kotlin Continuation and return Object, so they are suspend functions
 * that callers must run from a coroutine. The two methods without one run synchronously on the
 * calling thread. The interface itself imposes no call order.
 */
package app.cache.database;

import app.stub.CachedStory;
import app.stub.IgProfileUrl;
import app.stub.JsonCache;
import app.stub.ReelItem;

import com.app.instastorytale.RoomComponents.livedatafortray;
import com.app.instastorytale.RoomComponents.recentSearchedStories;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AppDao {

    Object gettrayusermediabyuserpkandreeltimefordeletion(int offset, Continuation<? super List<ReelItem>> continuation);

    Object gettrayusermediaCountbyuserpkandreeltimeforplayer(long userpk, Continuation<? super Integer> continuation);

    Object gettrayusermediabyuserpkandreeltimeforplayer(long userpk, Continuation<? super List<ReelItem>> continuation);

    /**
     * Suspends until the update finishes and resumes with Unit, so callers get no affected-row
     * count back.
     */
    Object updatetraymediacount(long userpk, int count, Continuation<? super Unit> continuation);

    Object getlivedatatrayById(long userid, Continuation<? super livedatafortray> continuation);

    Object getlivedatatray(Continuation<? super List<livedatafortray>> continuation);

    Object inserttrayusermedia(ReelItem trayusermedia, Continuation<? super Long> continuation);

    /**
     * Returns the JsonCache directly instead of suspending, so it blocks the calling thread until
     * the lookup completes.
     */
    JsonCache getstoryMetadataInfoByUsernameAndTime(String username, long time);

    Object updatedfetchedposts(long userpk, Continuation<? super Unit> continuation);

    Object gettraymediacount1(long userpk, Continuation<? super Integer> continuation);

    Object insertigProfileUrl(IgProfileUrl igProfileUrl, Continuation<? super Long> continuation);

    Object gettrayusermediabyuserpkandreeltime(long userpk, long time, Continuation<? super ReelItem> continuation);

    Object gettraymediacount(long userpk, Continuation<? super Integer> continuation);

    /**
     * Here seen is an int, while updatestoryMediaSeenField writes the seen flag as a boolean.
     */
    Object getLastSeenStoryMedia(long userpk, int seen, Continuation<? super ReelItem> continuation);

    Object deletelivedatatray1(Continuation<? super Unit> continuation);

    Object updatestoryMediaSeenField(boolean seen, long mediapk, Continuation<? super Unit> continuation);

    Object getRecentSearchedStoriesList(Continuation<? super List<recentSearchedStories>> continuation);

    Object deleteAllIndividualHighlights(Continuation<? super Unit> continuation);

    Object insertrecentSearchedStories(recentSearchedStories searchedStories, Continuation<? super Long> continuation);

    Object getAllIndividualsHighlight(Continuation<? super List<CachedStory>> continuation);

    Object deleteTorlaTroData(Continuation<? super Unit> continuation);

    Object getIgProfileUrlByUsername(String username, Continuation<? super IgProfileUrl> continuation);

    Object updatetrayHasStories(long userpk, boolean hasStories, Continuation<? super Unit> continuation);

    Object deletetrayusermedia(ReelItem trayusermedia, Continuation<? super Unit> continuation);

    /**
     * Runs synchronously like getstoryMetadataInfoByUsernameAndTime and takes the same username
     * and time pair as its key.
     */
    void deleteTraymedia(String username, long time);

    Object deletelivedatatray(Continuation<? super Unit> continuation);

    Object insertstoryMetadataInfo(JsonCache storymetadatainfo, Continuation<? super Long> continuation);

    /**
     * Inserts the whole list in one call and resumes with Unit, so it gives no per-row ids, unlike
     * the single-item inserts that yield a Long.
     */
    Object insertlivedatatrayList(List<livedatafortray> list, Continuation<? super Unit> continuation);

    Object deleteRecentSearchedStoriesList(long userid, Continuation<? super Unit> continuation);

    Object insertAllIndividualsHighlihts(List<CachedStory> list, Continuation<? super Unit> continuation);

    Object deleteTorlaTroTrayData(Continuation<? super Unit> continuation);
}
