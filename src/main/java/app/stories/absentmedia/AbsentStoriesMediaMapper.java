package app.stories.absentmedia;

import com.app.instastorytale.business.interactors.storiesTray.GetCachedStoriesTrayList;

import app.cache.database.AppDao;
import app.cache.shared.prefs.SharedPrefRepository;
import k.Metadata;
import k.k.b.Intrinsics;

@Metadata(
   d1 = {"\0>\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\b\n\u0002\u0010\t\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u001d\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJC\u0010\t\u001a\u001e\u0012\u0004\u0012\u00020\u000b\u0012\u0004\u0012\u00020\f0\nj\u000e\u0012\u0004\u0012\u00020\u000b\u0012\u0004\u0012\u00020\f`\r2\b\b\u0002\u0010\u000e\u001a\u00020\u000f2\n\b\u0002\u0010\u0010\u001a\u0004\u0018\u00010\u0011H\u0086B\u00f8\u0001\0\u00a2\u0006\u0002\u0010\u0012R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0\u0082\u0002\u0004\n\u0002\b\u0019\u00a8\u0006\u0013"},
   d2 = {"Lcom/app/instastorytale/business/interactors/storiesTray/GetMapOfUserIdsWithAbsentStoriesMediaContent;", "", "repository", "Lcom/app/instastorytale/business/data/cache/AppDao;", "getCachedStoriesTrayList", "Lcom/app/instastorytale/business/interactors/storiesTray/GetCachedStoriesTrayList;", "sharedPrefRepository", "Lcom/app/instastorytale/business/data/sharedDataSource/SharedPreferencesRepository/SharedPrefRepository;", "(Lcom/app/instastorytale/business/data/cache/AppDao;Lcom/app/instastorytale/business/interactors/storiesTray/GetCachedStoriesTrayList;Lcom/app/instastorytale/business/data/sharedDataSource/SharedPreferencesRepository/SharedPrefRepository;)V", "invoke", "Ljava/util/HashMap;", "", "", "Lkotlin/collections/HashMap;", "searchMode", "", "searchedSelectedLiveTray", "Lcom/app/instastorytale/RoomComponents/livedatafortray;", "(ZLcom/app/instastorytale/RoomComponents/livedatafortray;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", "app_release"},
   mv = {1, 6, 0},
   xi = 48
)
public final class AbsentStoriesMediaMapper {
   public final AppDao appDao;
   public final GetCachedStoriesTrayList cachedStoriesTrayList;
   public final SharedPrefRepository sharedPrefRepository;

   public AbsentStoriesMediaMapper(AppDao repository, GetCachedStoriesTrayList getCachedStoriesTrayList, SharedPrefRepository sharedPrefRepository) {
      Intrinsics.e(repository, "repository");
      Intrinsics.e(getCachedStoriesTrayList, "getCachedStoriesTrayList");
      Intrinsics.e(sharedPrefRepository, "sharedPrefRepository");
      this.appDao = repository;
      this.cachedStoriesTrayList = getCachedStoriesTrayList;
      this.sharedPrefRepository = sharedPrefRepository;
   }
}
