/*
 * A ViewModel that feeds a story-search screen from two sources: recently searched entries stored
 * through AppDao, and results of a SearchIgRepository query. On construction it loads the stored
 * recents, keeps those whose reel time is under 24 hours old, publishes them, deletes the others
 * from the database and caches profile pictures for the kept ones. Loading and search state go out
 * through searchStoriesDataState, the shown list through searchStoriesResultList, and
 * showRecentMessage turns true when kept recents exist. Each new query cancels the collection of
 * the previous one.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SearchStoriesOnIg

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.cache.database.AppDao
import app.torlaTro.searchIg.SearchIgRepository
import com.app.instastorytale.business.data.network.Volley.Response_ApiResult.volleyInstagramApiService
import com.app.instastorytale.business.domain.DataState.DataState
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.CacheManager.TorlaTroCacheManager

import com.app.instastorytale.RoomComponents.livedatafortray
import com.app.instastorytale.RoomComponents.recentSearchedStories

import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchStoriesOnIgViewModel
@Inject
constructor(
    val appDao: AppDao,
    @JvmField val volleyInstagramApiService: volleyInstagramApiService,
    private val torlaTroCacheManager: TorlaTroCacheManager

) : ViewModel() {

    @JvmField
    var recentMode : Boolean = true

    var prevtext : String = ""

    // These lateinit fields are never set here, so reading one before another caller assigns it
    // throws UninitializedPropertyAccessException.
    lateinit var storyprofileurl : String

    lateinit var full_name : String

    lateinit var userid : String

    lateinit var toupdateuserpkSearchMode : HashMap<Int,Long>

    private val _searchStoriesDataState = MutableLiveData<DataState<List<livedatafortray>>>()
    val searchStoriesDataState : LiveData<DataState<List<livedatafortray>>>
        get() = _searchStoriesDataState

    private val _searchStoriesResultList = MutableLiveData<List<livedatafortray>>()
    val searchStoriesResultList : LiveData<List<livedatafortray>> = _searchStoriesResultList

    private val _showRecentMessage = MutableLiveData<Boolean>()
    val showRecentMessage : LiveData<Boolean> = _showRecentMessage

    init {
        // With a null callback no loading state is posted and nothing runs when the kept list is
        // empty.
        initRecentlySearched(null)
    }

    // Assigns with value rather than postValue, so this must be called on the main thread.
    fun setSearchResults(list: List<livedatafortray>) {
        _searchStoriesResultList.value = list
    }

    // A non-null job first posts a loading state with a direct value assignment, so callers must
    // be on the main thread; the job itself runs on Main only when no unexpired recents remain.
    fun initRecentlySearched(job: (() -> Unit)? = null) {

        //since this process would take time notify UI by loading state
        if (job!= null){
            _searchStoriesDataState.value = DataState(null, null, loading = true)
        }
        viewModelScope.launch (Dispatchers.IO){
            val recentList = appDao.getRecentSearchedStoriesList().map {
                livedatafortray(
                    rankingposition = it.rankingposition,
                    userpk = it.userpk,
                    username = it.username,
                    fullname = it.fullname,
                    userprofileurl = it.userprofileurl,
                    mediacount = it.mediacount,
                    latestreeltime = it.latestreeltime,
                    seenByUser = it.seenByUser,
                    isVerified = it.isVerified,
                    isPrivate = it.isPrivate,
                    following = it.following,
                    hasStories = it.hasStories
                )
            }
            val updatedList : ArrayList<livedatafortray> = ArrayList()
            val recentListWorkable : ArrayList<livedatafortray> = ArrayList()

            // keep only entries whose reel time is within the last 24 hours
            for (item in recentList) {
                // Reel time is in seconds: with now at 1,000,100,000 and a reel at 1,000,000,000,
                // the limit is 1,000,086,400, which is not greater than now, so the entry is
                // dropped.
                if (System.currentTimeMillis() / 1000 < item.latestreeltime + (24 * 60 * 60)) {
                    recentListWorkable.add(item)
                }
            }
            updatedList.addAll(recentListWorkable)
            // The coroutine runs on IO, so postValue is needed here instead of value.
            _searchStoriesResultList.postValue(updatedList)

            //notify UI about success result
            _searchStoriesDataState.postValue(DataState(null, null, loading = false))

            if (updatedList.isNotEmpty()){
                _showRecentMessage.postValue(true)
            }else {
                withContext(Dispatchers.Main){
                    job?.invoke()
                }
            }
            // Both child coroutines inherit the IO context and run concurrently with each other
            // after results are already published.
            launch {
                // List minus removes every element equal to one in updatedList, leaving the
                // expired entries, which are deleted by userpk.
                for (item in recentList-updatedList){
                    appDao.deleteRecentSearchedStoriesList(item.userpk)
                }
            }

            launch {
                for (item in updatedList){
                    torlaTroCacheManager.insertUserProfilePicInCache(item.username,item.userprofileurl)
                }
            }
        }
    }

    // Entries whose saveToRecent flag is false are ignored.
    fun insertRecentStories(it: livedatafortray){
        viewModelScope.launch(Dispatchers.IO) {
            if (it.saveToRecent) {
                appDao.insertrecentSearchedStories(
                    recentSearchedStories(
                        rankingposition = it.rankingposition,
                        userpk = it.userpk,
                        username = it.username,
                        fullname = it.fullname,
                        userprofileurl = it.userprofileurl,
                        mediacount = it.mediacount,
                        latestreeltime = it.latestreeltime,
                        seenByUser = it.seenByUser,
                        isVerified = it.isVerified,
                        isPrivate = it.isPrivate,
                        following = it.following,
                        hasStories = it.hasStories
                    )
                )
            }
        }
    }

    private var searchJob: Job? = null

    fun searchusersOnIgRepository(query: String) {
        // Cancelling the earlier collection keeps an older query's results from overwriting those
        // of a newer one.
        searchJob?.cancel()
        // The flow is collected in viewModelScope, so collection stops when the ViewModel is
        // cleared; the repository receives this ViewModel itself along with the query.
        searchJob = SearchIgRepository(this, query).result.onEach {
            @Suppress("UNCHECKED_CAST")
            _searchStoriesDataState.value = it as DataState<List<livedatafortray>>
        }.launchIn(viewModelScope)
    }
}
