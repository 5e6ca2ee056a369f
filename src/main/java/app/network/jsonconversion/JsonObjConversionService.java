package app.network.jsonconversion;

import app.models.following.InstagramUserModel;
import app.models.highlights.HighlightReelsCount;
import app.posts.preview.PostPreviewViewState;
import app.room.TrayUserMedia;

import com.app.instastorytale.RoomComponents.livedatafortray;
import com.app.instastorytale.business.domain.Models.HighlightedReels.highlightdiff;
import com.app.instastorytale.business.domain.Models.PostsModel.lifetimevolleymodel;
import com.app.instastorytale.business.domain.Models.PostsModel.singlePostModelFromLink;

import kotlin.Metadata;

@Metadata(d1 = {"\0d\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\t\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0005\bf\u0018\u00002\u00020\u0001J\u001b\u0010\u0002\u001a\u0004\u0018\u00010\u00032\u0006\u0010\u0004\u001a\u00020\u0005H\u00a6@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\u0006J!\u0010\u0007\u001a\n\u0012\u0004\u0012\u00020\t\u0018\u00010\b2\u0006\u0010\u0004\u001a\u00020\u0005H\u00a6@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\u0006J)\u0010\n\u001a\n\u0012\u0004\u0012\u00020\u000b\u0018\u00010\b2\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\f\u001a\u00020\u0003H\u00a6@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\rJ!\u0010\u000e\u001a\n\u0012\u0004\u0012\u00020\u000f\u0018\u00010\b2\u0006\u0010\u0004\u001a\u00020\u0005H\u00a6@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\u0006J)\u0010\u0010\u001a\u0004\u0018\u00010\u00112\u0006\u0010\u0004\u001a\u00020\u00052\f\u0010\u0012\u001a\b\u0012\u0004\u0012\u00020\u00130\bH\u00a6@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\u0014J\u001b\u0010\u0015\u001a\u0004\u0018\u00010\u00032\u0006\u0010\u0004\u001a\u00020\u0005H\u00a6@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\u0006J\u001b\u0010\u0016\u001a\u0004\u0018\u00010\u00032\u0006\u0010\u0004\u001a\u00020\u0005H\u00a6@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\u0006J\u001b\u0010\u0017\u001a\u0004\u0018\u00010\u00182\u0006\u0010\u0004\u001a\u00020\u0005H\u00a6@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\u0006J\u001b\u0010\u0019\u001a\u0004\u0018\u00010\u001a2\u0006\u0010\u0004\u001a\u00020\u0005H\u00a6@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\u0006J\u0099\u0001\u0010\u001b\u001a.\u0012\u0004\u0012\u00020\u001d\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u001e0\b\u0018\u00010\u001cj\u0016\u0012\u0004\u0012\u00020\u001d\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u001e0\b\u0018\u0001`\u001f2\u0006\u0010\u0004\u001a\u00020\u00052\"\u0010 \u001a\u001e\u0012\u0004\u0012\u00020!\u0012\u0004\u0012\u00020\u001d0\u001cj\u000e\u0012\u0004\u0012\u00020!\u0012\u0004\u0012\u00020\u001d`\u001f2\"\u0010\"\u001a\u001e\u0012\u0004\u0012\u00020!\u0012\u0004\u0012\u00020\u001d0\u001cj\u000e\u0012\u0004\u0012\u00020!\u0012\u0004\u0012\u00020\u001d`\u001f2\n\b\u0002\u0010#\u001a\u0004\u0018\u00010\u000fH\u00a6@\u00f8\u0001\0\u00a2\u0006\u0002\u0010$J!\u0010%\u001a\n\u0012\u0004\u0012\u00020\u000f\u0018\u00010\b2\u0006\u0010\u0004\u001a\u00020\u0005H\u00a6@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\u0006\u0082\u0002\u0004\n\u0002\b\u0019\u00a8\u0006&"}, d2 = {"Lcom/app/instastorytale/business/data/network/Volley/JsonObjConversion/JsonObjConversionService;", "", "convertJsonObjToMediaUrlFromSc", "", "jsonObject", "Lorg/json/JSONObject;", "(Lorg/json/JSONObject;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", "convertJsonObjTo_List_Instagram_User_Model", "", "Lcom/app/instastorytale/business/domain/Models/FollowingModel/Instagram_User_Model;", "convertJsonObjTo_List_highlightdiff", "Lcom/app/instastorytale/business/domain/Models/HighlightedReels/highlightdiff;", "reelid", "(Lorg/json/JSONObject;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", "convertJsonObjTo_List_livedatafortray", "Lcom/app/instastorytale/RoomComponents/livedatafortray;", "convertJsonObjTo_PostPreviewViewState", "Lcom/app/instastorytale/framework/presentation/ui/main/Posts_IGTV_Reels_Highlights/posts_reels_igtv/Previews/PostsPreview/PostsPreviewViewState/PostPreviewViewState;", "listt", "Lcom/app/instastorytale/business/domain/Models/PostsModel/lifetimevolleymodel;", "(Lorg/json/JSONObject;Ljava/util/List;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", "convertJsonObjTo_gMediaVideoUrl", "convertJsonObjTo_getMediaCaption", "convertJsonObjTo_highlightreelscount", "Lcom/app/instastorytale/business/domain/Models/HighlightedReels/highlightreelscount;", "convertJsonObjTo_singlePostModelFromLink", "Lcom/app/instastorytale/business/domain/Models/PostsModel/singlePostModelFromLink;", "convertJsonObj_ReelsTrayMediaTo_MappedId", "Ljava/util/HashMap;", "", "Lcom/app/instastorytale/RoomComponents/trayusermedia;", "Lkotlin/collections/HashMap;", "list", "", "liveUserIdsList", "searchLivedatafortray", "(Lorg/json/JSONObject;Ljava/util/HashMap;Ljava/util/HashMap;Lcom/app/instastorytale/RoomComponents/livedatafortray;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", "convertJsonObj_ReelsTrayResponseTo_List_livedatatray", "app_release"}, mv = {1, 6, 0}, xi = 48)
public abstract interface JsonObjConversionService {
    
    public abstract java.lang.Object convertJsonObjToInstagramUserModelList(org.json.JSONObject jsonObject,
    kotlin.coroutines.Continuation<? super java.util.List<InstagramUserModel>> continuation);
    
    public abstract java.lang.Object convertJsonObjToLiveDataForTrayList(org.json.JSONObject jsonObject,
    kotlin.coroutines.Continuation<? super java.util.List<livedatafortray>> continuation);
    
    public abstract java.lang.Object convertJsonObjToHighlightDiffList(org.json.JSONObject jsonObject,
    java.lang.String reelid, kotlin.coroutines.Continuation<? super java.util.List<highlightdiff>> continuation);
    
    public abstract java.lang.Object convertJsonObjToSinglePostModelFromLink(org.json.JSONObject jsonObject,
    kotlin.coroutines.Continuation<? super singlePostModelFromLink> continuation);
    
    public abstract java.lang.Object convertJsonObjToPostPreviewViewState(org.json.JSONObject jsonObject,
    java.util.List<lifetimevolleymodel> listt, kotlin.coroutines.Continuation<? super PostPreviewViewState> continuation);
    
    public abstract java.lang.Object convertJsonObjToMediaUrlFromSc(org.json.JSONObject jsonObject,
    kotlin.coroutines.Continuation<? super java.lang.String> continuation);
    
    public abstract java.lang.Object convertJsonObjToMediaCaption(org.json.JSONObject jsonObject,
    kotlin.coroutines.Continuation<? super java.lang.String> continuation);
    
    public abstract java.lang.Object convertJsonObjToMediaVideoUrl(org.json.JSONObject jsonObject,
    kotlin.coroutines.Continuation<? super java.lang.String> continuation);
    
    public abstract java.lang.Object convertJsonObjToHighlightReelsCount(org.json.JSONObject jsonObject,
    kotlin.coroutines.Continuation<? super HighlightReelsCount> continuation);
    
    public abstract java.lang.Object convertJsonObjToReelsTrayMappedId(org.json.JSONObject jsonObject,
    java.util.HashMap<java.lang.Integer, java.lang.Long> list,
    java.util.HashMap<java.lang.Integer, java.lang.Long> liveUserIdsList,
    livedatafortray searchLivedatafortray,
    kotlin.coroutines.Continuation<? super java.util.HashMap<java.lang.Long, java.util.List<TrayUserMedia>>> continuation);
    
    public abstract java.lang.Object convertJsonObjReelsTrayResponseToLiveDataTrayList(org.json.JSONObject jsonObject,
    kotlin.coroutines.Continuation<? super java.util.List<livedatafortray>> continuation);
}
