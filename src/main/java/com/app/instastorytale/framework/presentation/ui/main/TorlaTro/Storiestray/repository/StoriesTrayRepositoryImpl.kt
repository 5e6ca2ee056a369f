/*
 * Builds a cold flow of stories-tray states by setting up a StoriesTrayFetchFromDbImpl with a
 * network call for the reels tray and a local read of tray rows, then letting it emit into the
 * flow. When a network result is handled, its tray entries drive a per-user profile picture cache
 * refresh while the main cache directory is deleted at the same time.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.Storiestray.repository

import app.cache.database.AppDao
import com.app.instastorytale.business.data.torlaTroCache.TorlaTroCacheStorageService
import com.app.instastorytale.business.data.network.Volley.Response_ApiResult.volleyInstagramApiService
import com.app.instastorytale.business.data.network.ApiResponses.InstagramApiResult.InstagramApiResult as ApiResult
import com.app.instastorytale.business.data.sharedDataSource.MainRepository.MainRepository
import com.app.instastorytale.business.domain.DataState.DataState
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.CacheManager.TorlaTroCacheManager
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.Storiestray.state.StoriesTrayViewState
import com.app.instastorytale.RoomComponents.livedatafortray
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class StoriesTrayRepositoryImpl constructor(private val appDao: AppDao,private val repository: MainRepository,private val volleyInstagramApiService: volleyInstagramApiService,private val torlaTroCacheStorageService: TorlaTroCacheStorageService,private val torlaTroCacheManager: TorlaTroCacheManager) :
    StoriesTrayRepository {


    override suspend fun getStoriesTrayDataFromDb(updateFromNetwork: Boolean ,refreshedByGesture:Boolean): Flow<DataState<StoriesTrayViewState>> {

        // Nothing below runs until the returned flow is collected, and each collection builds a
        // new fetcher.
        return flow  {


            // checkNetwork is passed as true; cacheCall and loadLiveDataTrays both read the same
            // repository tray rows.
            val trayFetcher=object:StoriesTrayFetchFromDbImpl<List<livedatafortray>?,StoriesTrayViewState>(appDao = appDao,checkNetwork = true,apiCall = {
                // The tray of the people the session's user follows
                volleyInstagramApiService.getLatestStoriesTrayList(
                    "https://i.instagram.com/api/v1/feed/reels_tray/"
                )


            },cacheCall = {


               repository.getlivedatatray()

            }) {


                                // Fills the caller-supplied Ref in place rather than returning the
                                // list, so callers read the rows through result.element.
                                override suspend fun loadLiveDataTrays(result: Ref.ObjectRef<List<livedatafortray>?>) {

                                    result.element= repository.getlivedatatray()

                                }

                                override suspend fun handleApiResult(apiResult: ApiResult<List<livedatafortray>?>) {

                                    // Profile cache refresh and main cache cleanup run in parallel
                                    coroutineScope {

                                        // coroutineScope returns only after both launches finish;
                                        // if one throws, the other is cancelled and the exception
                                        // propagates out of handleApiResult.
                                        launch {

                                            // The casts require apiResult to be an ApiSuccess
                                            // whose data is a non-null tray list; otherwise the
                                            // cast throws.
                                            userProfileCache((apiResult as ApiResult.ApiSuccess<*>).data as List<livedatafortray>)

                                        }


                                        launch {

                                            torlaTroCacheStorageService.deleteMainCacheDirectory()

                                        }

                                    }


                                }


            }

            // Passes this flow's collector so the fetcher emits into it; the trailing lambda
            // receives each state and message but does nothing with them.
            trayFetcher.POSITIONRESULT.emitResult(this) { data: DataState<StoriesTrayViewState>?, message: PlusViewStateMessage<StoriesTrayViewState>? ->



            }
        }

    }


    // Refreshes the cached profile of every tray user whose cache has expired
    private suspend fun userProfileCache(list:List<livedatafortray>){

        // Entries are handled one after another, each suspending on its expiry check before the
        // next starts.
        list.forEach {


            // Expiry is keyed by username, so a username that appears twice is checked once per
            // occurrence.
            val expired=torlaTroCacheManager.getUserProfileExpired(it.username)

            if(expired) {
                StringBuilder("646466 ")
                .append(it.username)
                .append(" profile cache expired....")
                .toString()


                // Only expired entries are written, storing the tray entry's profile picture URL
                // under its username.
                torlaTroCacheManager.insertUserProfilePicInCache(it.username,it.userprofileurl)
            }else{


                StringBuilder("646466 ")
                    .append(it.username)
                    .append(" profile cache not expired....////")
                    .toString()


            }

        }



    }



}
