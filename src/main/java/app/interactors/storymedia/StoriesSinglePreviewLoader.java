package app.interactors.storymedia;

import com.app.storyviewer.business.data.shared.prefs.SharedPrefRepository;
import app.data.repository.dao.StoryDao;

import k.Metadata;
import k.k.b.Intrinsics;

@Metadata(d1 = {"\u00004\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u000b\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J-\u0010\u0007\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\n0\t0\b2\u0006\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\u000eH\u0086B\u00f8\u0001\u0000\u00a2\u0006\u0002\u0010\u000fR\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\u0000\u0082\u0002\u0004\n\u0002\b\u0019\u00a8\u0006\u0010"}, d2 = {"Lcom/app/instastorytale/business/interactors/storiesMediaContent/getAllStoriesMediaByUserIdForSinglePreview;", "", "sharedPrefRepository", "Lcom/app/instastorytale/business/data/sharedDataSource/SharedPreferencesRepository/SharedPrefRepository;", "repository", "Lcom/app/instastorytale/business/data/sharedDataSource/MainRepository/MainRepository;", "(Lcom/app/instastorytale/business/data/sharedDataSource/SharedPreferencesRepository/SharedPrefRepository;Lcom/app/instastorytale/business/data/sharedDataSource/MainRepository/MainRepository;)V", "invoke", "Lcom/app/instastorytale/business/domain/DataState/Resource;", "", "Lcom/app/instastorytale/RoomComponents/trayusermedia;", "livedatafortray", "Lcom/app/instastorytale/RoomComponents/livedatafortray;", "searchMode", "", "(Lcom/app/instastorytale/RoomComponents/livedatafortray;ZLkotlin/coroutines/Continuation;)Ljava/lang/Object;", "app_release"}, mv = {1, 6, 0}, xi = 48)
public final class StoriesSinglePreviewLoader {
    public final StoryDao repository;
    public final SharedPrefRepository sharedPrefRepository;

    public StoriesSinglePreviewLoader(SharedPrefRepository sharedPrefRepository, StoryDao repository) {
        Intrinsics.e(sharedPrefRepository, "sharedPrefRepository");
        Intrinsics.e(repository, "repository");
        this.sharedPrefRepository = sharedPrefRepository;
        this.repository = repository;
    }
}
