package app.cache.torlatro;

import kotlin.Metadata;

@Metadata(d1 = {"\u00006\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0004\bf\u0018\u00002\u00020\u0001J\u0011\u0010\u0002\u001a\u00020\u0003H\u00a6@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\u0004J!\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\nH\u00a6@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\u000bJ!\u0010\f\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\nH\u00a6@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\u000bJ\u0011\u0010\r\u001a\u00020\u0003H\u00a6@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\u0004J\u0011\u0010\u000e\u001a\u00020\u000fH\u00a6@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\u0004J\u0011\u0010\u0010\u001a\u00020\u000fH\u00a6@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\u0004J\u0011\u0010\u0011\u001a\u00020\u000fH\u00a6@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\u0004J\u0011\u0010\u0012\u001a\u00020\u000fH\u00a6@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\u0004J\u001b\u0010\u0013\u001a\u0004\u0018\u00010\u00142\u0006\u0010\u0007\u001a\u00020\bH\u00a6@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\u0015J\u001b\u0010\u0016\u001a\u0004\u0018\u00010\u00032\u0006\u0010\u0007\u001a\u00020\bH\u00a6@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\u0015J\u0011\u0010\u0017\u001a\u00020\u000fH\u00a6@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\u0004\u0082\u0002\u0004\n\u0002\b\u0019\u00a8\u0006\u0018"}, d2 = {"Lcom/app/instastorytale/business/data/torlaTroCache/TorlaTroCacheStorageService;", "", "createMainCacheDirectory", "Ljava/io/File;", "(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", "createStoryCacheFile", "", "name", "", "ips", "Ljava/io/InputStream;", "(Ljava/lang/String;Ljava/io/InputStream;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", "createUserProfielCacheFile", "createUserProfileCacheDirectory", "deleteAll", "", "deleteAllStories", "deleteExpiredStories", "deleteMainCacheDirectory", "getStoryCacheFile", "Landroid/net/Uri;", "(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", "getUserProfileCacheFile", "handleTorlaTroInsertionStorage", "app_release"}, mv = {1, 6, 0}, xi = 48)
public abstract interface TorlaTroCacheStorageService {
    
    public abstract java.lang.Object createStoryCacheFile(java.lang.String name,
    java.io.InputStream ips, kotlin.coroutines.Continuation<? super java.lang.Boolean> continuation);
    
    public abstract java.lang.Object createUserProfielCacheFile(java.lang.String name,
    java.io.InputStream ips, kotlin.coroutines.Continuation<? super java.lang.Boolean> continuation);
    
    public abstract java.lang.Object getStoryCacheFile(java.lang.String name,
    kotlin.coroutines.Continuation<? super android.net.Uri> continuation);
    
    public abstract java.lang.Object getUserProfileCacheFile(java.lang.String name,
    kotlin.coroutines.Continuation<? super java.io.File> continuation);
    
    public abstract java.lang.Object deleteAll(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    
    public abstract java.lang.Object deleteAllStories(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    
    public abstract java.lang.Object deleteExpiredStories(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    
    public abstract java.lang.Object handleTorlaTroInsertionStorage(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
