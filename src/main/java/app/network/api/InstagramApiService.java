package app.network.api;

import com.app.instastorytale.RoomComponents.livedatafortray;
import com.app.instastorytale.RoomComponents.trayusermedia;
import com.app.instastorytale.business.data.network.ApiResponses.InstagramApiResult.InstagramApiResult;
import com.app.instastorytale.business.domain.Models.FollowingModel.Instagram_User_Model;
import com.app.instastorytale.business.domain.Models.HighlightedReels.highlightdiff;
import com.app.instastorytale.business.domain.Models.PostsModel.lifetimevolleymodel;
import com.app.instastorytale.business.domain.Models.PostsModel.singlePostModelFromLink;
import com.app.instastorytale.business.domain.Models.ReelsTrayModels.ReelsTrayModels;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Previews.PostsPreview.PostsPreviewViewState.PostPreviewViewState;

import java.util.HashMap;
import java.util.List;

import kotlin.Metadata;

@Metadata(d1 = {"\0\u0080\u0001\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\t\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J-\u0010\u0002\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00050\u00040\u00032\u0006\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\u0007H\u00a6@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\tJ\u001f\u0010\n\u001a\b\u0012\u0004\u0012\u00020\u000b0\u00032\u0006\u0010\u0006\u001a\u00020\u0007H\u00a6@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\fJ\u001f\u0010\r\u001a\b\u0012\u0004\u0012\u00020\u00070\u00032\u0006\u0010\u0006\u001a\u00020\u0007H\u00a6@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\fJ\u001f\u0010\u000e\u001a\b\u0012\u0004\u0012\u00020\u000f0\u00032\u0006\u0010\u0006\u001a\u00020\u0007H\u00a6@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\fJ%\u0010\u0010\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00110\u00040\u00032\u0006\u0010\u0006\u001a\u00020\u0007H\u00a6@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\fJ\u001f\u0010\u0012\u001a\b\u0012\u0004\u0012\u00020\u00070\u00032\u0006\u0010\u0006\u001a\u00020\u0007H\u00a6@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\fJ\u001f\u0010\u0013\u001a\b\u0012\u0004\u0012\u00020\u00070\u00032\u0006\u0010\u0006\u001a\u00020\u0007H\u00a6@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\fJ-\u0010\u0014\u001a\b\u0012\u0004\u0012\u00020\u00150\u00032\u0006\u0010\u0006\u001a\u00020\u00072\f\u0010\u0016\u001a\b\u0012\u0004\u0012\u00020\u00170\u0004H\u00a6@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\u0018J\u00ab\u0001\u0010\u0019\u001a0\u0012,\u0012*\u0012\u0004\u0012\u00020\u001b\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u001c0\u00040\u001aj\u0014\u0012\u0004\u0012\u00020\u001b\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u001c0\u0004`\u001d0\u00032\u0006\u0010\u0006\u001a\u00020\u00072\"\u0010\u0016\u001a\u001e\u0012\u0004\u0012\u00020\u001e\u0012\u0004\u0012\u00020\u001b0\u001aj\u000e\u0012\u0004\u0012\u00020\u001e\u0012\u0004\u0012\u00020\u001b`\u001d2\"\u0010\u001f\u001a\u001e\u0012\u0004\u0012\u00020\u001e\u0012\u0004\u0012\u00020\u001b0\u001aj\u000e\u0012\u0004\u0012\u00020\u001e\u0012\u0004\u0012\u00020\u001b`\u001d2\u0006\u0010 \u001a\u00020!2\u0006\u0010\"\u001a\u00020#2\n\b\u0002\u0010$\u001a\u0004\u0018\u00010\u0011H\u00a6@\u00f8\u0001\0\u00a2\u0006\u0002\u0010%J!\u0010&\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010'0\u00032\u0006\u0010\u0006\u001a\u00020\u0007H\u00a6@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\fJ%\u0010(\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020)0\u00040\u00032\u0006\u0010\u0006\u001a\u00020\u0007H\u00a6@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\fJ%\u0010*\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00110\u00040\u00032\u0006\u0010\u0006\u001a\u00020\u0007H\u00a6@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\fJ-\u0010+\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00110\u00040\u00032\u0006\u0010\u0006\u001a\u00020\u00072\u0006\u0010,\u001a\u00020-H\u00a6@\u00f8\u0001\0\u00a2\u0006\u0002\u0010.\u0082\u0002\u0004\n\u0002\b\u0019\u00a8\u0006/"}, d2 = {"Lcom/app/instastorytale/business/data/network/Volley/Response_ApiResult/volleyInstagramApiService;", "", "getAllHighlights", "Lcom/app/instastorytale/business/data/network/ApiResponses/InstagramApiResult/InstagramApiResult;", "", "Lcom/app/instastorytale/business/domain/Models/HighlightedReels/highlightdiff;", "url", "", "reelid", "(Ljava/lang/String;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", "getHighlightPreviews", "Lcom/app/instastorytale/business/domain/Models/HighlightedReels/highlightreelscount;", "(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", "getIgMediaVideoUrl", "getLatestStoriesTray", "Lcom/app/instastorytale/business/domain/Models/ReelsTrayModels/ReelsTrayModels;", "getLatestStoriesTrayList", "Lcom/app/instastorytale/RoomComponents/livedatafortray;", "getMediaCaption", "getMediaUrlFromSc", "getPostsMedia", "Lcom/app/instastorytale/framework/presentation/ui/main/Posts_IGTV_Reels_Highlights/posts_reels_igtv/Previews/PostsPreview/PostsPreviewViewState/PostPreviewViewState;", "list", "Lcom/app/instastorytale/business/domain/Models/PostsModel/lifetimevolleymodel;", "(Ljava/lang/String;Ljava/util/List;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", "getReelsList", "Ljava/util/HashMap;", "", "Lcom/app/instastorytale/RoomComponents/trayusermedia;", "Lkotlin/collections/HashMap;", "", "liveUserIdsList", "repository", "Lcom/app/instastorytale/business/data/sharedDataSource/MainRepository/MainRepository;", "scope", "Lkotlinx/coroutines/CoroutineScope;", "searchLivedatafortray", "(Ljava/lang/String;Ljava/util/HashMap;Ljava/util/HashMap;Lcom/app/instastorytale/business/data/sharedDataSource/MainRepository/MainRepository;Lkotlinx/coroutines/CoroutineScope;Lcom/app/instastorytale/RoomComponents/livedatafortray;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", "getSingleIgMedia", "Lcom/app/instastorytale/business/domain/Models/PostsModel/singlePostModelFromLink;", "searchUserByQueryForMedia", "Lcom/app/instastorytale/business/domain/Models/FollowingModel/Instagram_User_Model;", "searchUserByQueryForStories", "userSearchForStories", "appDao", "Lcom/app/instastorytale/business/data/cache/AppDao;", "(Ljava/lang/String;Lcom/app/instastorytale/business/data/cache/AppDao;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", "app_release"}, mv = {1, 6, 0}, xi = 48)
public abstract interface InstagramApiService
{
    
    public abstract java.lang.Object getLatestStoriesTrayList(
    java.lang.String url,
    kotlin.coroutines.Continuation<? super InstagramApiResult<List<livedatafortray>>> continuation);
    
    public abstract java.lang.Object getIgMediaVideoUrl(
    java.lang.String url,
    kotlin.coroutines.Continuation<? super InstagramApiResult<String>> continuation);
    
    public abstract java.lang.Object getAllHighlights(
    java.lang.String url,
    java.lang.String reelid,
    kotlin.coroutines.Continuation<? super InstagramApiResult<List<highlightdiff>>> continuation);
    
    public abstract java.lang.Object getLatestStoriesTray(
    java.lang.String url,
    kotlin.coroutines.Continuation<? super InstagramApiResult<ReelsTrayModels>> continuation);
    
    public abstract java.lang.Object getReelsList(
    java.lang.String url,
    java.util.HashMap<Integer, Long> list,
    java.util.HashMap<Integer, Long> liveUserIdsList,
    com.app.instastorytale.business.data.sharedDataSource.MainRepository.MainRepository repository,
    kotlinx.coroutines.CoroutineScope scope,
    com.app.instastorytale.RoomComponents.livedatafortray searchLivedatafortray,
    kotlin.coroutines.Continuation<? super InstagramApiResult<HashMap<Long, List<trayusermedia>>>> continuation);
    
    public abstract java.lang.Object getPostsMedia(
    java.lang.String url,
    java.util.List<lifetimevolleymodel> list,
    kotlin.coroutines.Continuation<? super InstagramApiResult<PostPreviewViewState>> continuation);
    
    public abstract java.lang.Object getSingleIgMedia(
    java.lang.String url,
    kotlin.coroutines.Continuation<? super InstagramApiResult<singlePostModelFromLink>> continuation);
    
    public abstract java.lang.Object searchUserByQueryForStories(
    java.lang.String url,
    kotlin.coroutines.Continuation<? super InstagramApiResult<List<livedatafortray>>> continuation);
    
    public abstract java.lang.Object searchUserByQueryForMedia(
    java.lang.String url,
    kotlin.coroutines.Continuation<? super InstagramApiResult<List<Instagram_User_Model>>> continuation);
}
