package com.android.instastorytale;

import android.app.Activity;
import android.app.Application;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.instastorytale.business.data.cache.AppDatabase;
import com.app.instastorytale.business.data.network.ServiceUrl;
import com.app.instastorytale.business.data.network.Volley.JsonObjConversion.JsonObjConversionServiceImpl;
import com.app.instastorytale.business.data.network.Volley.Response_ApiResult.volleyInsragramApiServiceImpl;
import com.app.instastorytale.business.data.network.Volley.Response_ApiResult.volleyInstagramApiService;
import com.app.instastorytale.business.data.sharedDataSource.SharedPreferencesRepository.SharedPrefRepository;
import com.app.instastorytale.business.data.torlaTroCache.TorlaTroCacheStorageService;
import com.app.instastorytale.business.data.torlaTroCache.TorlaTroCacheStorageServiceImpl;
import com.app.instastorytale.framework.AdsManager.GeneralAdsManager;
import com.app.instastorytale.framework.InAppUpdatesManager.InAppUpdatesManager;
import com.app.instastorytale.framework.presentation.ui.InstagramAuth.AuthSessionManager.InstagramAuthSessionManager;
import com.app.instastorytale.framework.presentation.ui.StartUp.StartupActivity;
import com.app.instastorytale.framework.presentation.ui.main.MainActivity;
import com.app.instastorytale.framework.presentation.ui.main.MainViewModel;
import com.app.instastorytale.framework.presentation.ui.main.Settings.Main.Settings;
import com.app.instastorytale.framework.presentation.ui.main.Settings.SettingsViewModel;
import com.app.instastorytale.framework.presentation.ui.main.Settings.torlaTroSettings.TorlaTroSettings;
import com.app.instastorytale.framework.presentation.ui.main.fragments.NavigationHostFragment.MainNavigationHostFragment;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.CacheManager.TorlaTroCacheManager;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.CacheManager.TorlaTroCacheManagerImpl;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SearchStoriesOnIg.SearchStoriesOnIgFragment;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SearchStoriesOnIg.SearchStoriesOnIgViewModel;
import com.app.instastorytale.framework.presentation.ui.main.UserProfile.SearchUserForProfileOnIg;
import com.app.instastorytale.framework.presentation.ui.main.UserProfile.UserProfileScreenViewModel;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import app.billing.dialog.VibrateExtension;
import app.framework.context.ContextDependentMethods;
import app.framework.context.ContextDependentMethodsImpl;
import app.glide.GlideManager;
import app.tray.playerhost.PlayerHostInjector;
import com.app.instastorytale.business.interactors.storiesTray.GetCachedStoriesTrayList;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.PlayerHost.TrayFashionPlayerHost;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.PlayerHost.TrayFashionPlayerHostViewModel;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen.TrayFashionSingleUserPlayer;
import app.glide.GlideManagerImpl;
import app.main.navigation.MainActivityEntryPoint;
import app.presentation.ui.main.fragments.hilt.NavigationHostFragmentInjector;
import app.settings.listeners.SettingsInjector;
import app.ui.settings.torlatro.TorlaTroSettingsInjector;
import app.interactors.EpochDateFormatter;
import app.offline.media.OfflineStorageService;
import app.offline.media.TalreZoStore;
import app.posts.offlinechoice.ui.OfflineStoryInjector;
import app.talrezo.preview.listeners.AllMediaShowInjector;
import app.offline.media.preview.host.HostInjector;
import app.offline.media.preview.single.PreviewInjector;
import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Player.Host.AllSingleMediaPreviewHost;
import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Player.Host.TalreZoHostViewModel;
import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Player.SingleScreenPlayer.AllMediaSinglePreview;
import app.talrezo.preview.listeners.UserwiseMediaShowInjector;
import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow.userwiseallmediashow;
import com.app.instastorytale.Utils.SharedFunctionsProvider;
import com.app.instastorytale.business.interactors.getProfileLinkStatus;
import com.app.instastorytale.framework.presentation.ui.main.UserProfile.FetchAndViewProfilePic;
import app.ui.userprofile.FetchAndViewProfilePicInjector;
import app.torveto.listeners.SingleUserStoryPlayerInjector;
import app.ui.zoomstory.ZoomImageStoryInjector;
import app.story.mentions.MentionedUsersInjector;
import app.story.music.StoryMusicInjector;
import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.StoryMusicPlayer.StoryMusicInfoAndPlayer;
import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.StoriyMentionedUsers.StoryMentionedUsers;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.ZoomImageStory.ZoomImageStory;
import app.settings.viewpager.ViewPagerInjector;
import com.app.instastorytale.framework.presentation.ui.main.Settings.Viewpagersetandpreview.ViewpagerSetAndPreview;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.SingleUserPlayer.SingleUserStoryPlayer;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.SingleUserPlayer.SingleUserStoryPlayerViewModel;
import com.app.instastorytale.business.interactors.TalreZo.GetSingleUserMediaListForPreview;
import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow.UserwiseAllMediaPreviewViewModel;
import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow.repository.UserwiseAllMediaShowRepositoryImpl;
import com.app.instastorytale.Utils.CoroutineDispatchers.CoroutineDispatcherProvider;
import com.app.instastorytale.business.interactors.TalreZo.GetAllUsersMediaListForPreview;
import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.AllMediaShow.AllMediaPreviewViewModel;
import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.AllMediaShow.repository.AllMediaShowRepositoryImpl;
import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow.allmediashow;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Previews.choseAutodownloadOrManualdownload.choose_Offline_Story_Posts;
import app.presentation.ui.main.fragments.factory.MainFragmentFactory;
import app.rating.dialog.PlayStoreRatingFlow;
import app.posts.preview.callback.PostPreviewCallback;
import app.highlights.media.repository.AllHighlightsRepositoryImpl;
import com.app.instastorytale.business.data.network.Volley.Response_LiveData_ApiResult.volleyInsragramApiImpl;
import com.app.instastorytale.business.interactors.HighlightMediaContent.GetAllIndividualHighlightList;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights.AllHighlightMedia.AllHighlightsOfIndividualViewModel;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights.AllHighlightMedia.AllhighlightsOfIndividual;
import app.posts.preview.repository.PostPreviewRepositoryImpl;
import app.ui.main.tablayout.actions.TabLayoutInjector;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.InstagramPreviewsViewModel;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Previews.PostsPreview.PostPreview;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.postsIgtvReelsHost.Tab_layout;
import app.download.service.ServiceInjector;
import app.home.ui.HomeFragmentInjector;
import app.singlemedia.home.HomeInjector;
import app.ui.showcaption.ShowCaptionInjector;
import app.ui.translation.listeners.TranslationFragmentInjector;
import app.ui.translation.listeners.TranslationActivityInjector;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation.TranslationActivity;
import app.ui.mediacontentmenu.MediaContentMenuInjector;
import app.ui.player.listeners.GeneralMediaPlayerInjector;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Player.GeneralMediaPlayer;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Player.GeneralMediaPlayerViewModel;
import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.MediaContentMenuItems.MediaContentMenu;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation.Translation;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.showCaptionDialog.Showcaption;
import com.app.instastorytale.framework.presentation.ui.main.DefaultHomeScreen.DefaultHomeScreenViewModel;
import com.app.instastorytale.framework.presentation.ui.main.DefaultHomeScreen.Home_fragment;
import com.app.instastorytale.framework.presentation.ui.main.LargeMediaFilesDownloadService.LargeMediaDownloadService;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing.SingleMediaHome;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing.SingleMediaPostFromLinkViewModel;
import app.torlaTro.searchIg.FragmentInjector;
import app.billing.dialog.LiveNetworkConnection;
import app.stories.mode.selector.StoriesModeSelectorInjector;
import app.presentation.followinglist.FollowingListScreenInjector;
import app.presentation.followinglist.search.FollowingSearchRepositoryImpl;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.userFollowingListScreen.FollowingListScreenViewModel;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.userFollowingListScreen.followingListScreen;
import app.ui.storiestray.StoriesTrayInjector;
import com.app.instastorytale.business.data.sharedDataSource.MainRepository.MainRepositoryImpl;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.Storiestray.Storiestray;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SingleUserStoryPreview.Singlestorypreview;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SingleUserStoryPreview.SingleUserStoryPreviewViewModel;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SingleUserStoryPreview.repository.SingleUserStoryPreviewRepositoryImpl;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.Storiestray.StoriesTrayViewModel;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.Storiestray.repository.StoriesTrayRepositoryImpl;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.storiesSearchModeSelector.StoriesModeSelector;
import app.ui.userprofile.SearchUserForProfileOnIgInjector;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import app.ui.startup.di.StartupEntryPoint;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The dependency-injection component of the app, written by hand in place of the one Hilt would
 * generate. The Application holds the singleton part; the runtime's managers (hilt-android) build
 * the retained, activity, fragment, view-model and service parts from it through the builder entry
 * points. Each part implements the injector interfaces of the screens it serves and fills their
 * injected fields; the view-model part creates the view models that take constructor parameters.
 */
public final class AppComponent implements GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint, FetchAndViewProfilePicInjector,
        SingleUserStoryPlayerInjector, ZoomImageStoryInjector, ViewPagerInjector,
        MentionedUsersInjector, StoryMusicInjector, TranslationActivityInjector {

    public final Application application;

    public AppComponent(Application application) {
        this.application = application;
    }

    // ── Singletons, created once on first use ─────────────────────────

    private FragmentFactory fragmentFactory;
    private SharedPrefRepository sharedPrefRepository;
    private AppDatabase database;
    private TorlaTroCacheStorageService torlaTroCacheStorageService;
    private ContextDependentMethods contextDependentMethods;
    private InstagramAuthSessionManager instagramAuthSessionManager;
    private GeneralAdsManager generalAdsManager;
    private VibrateExtension vibrateExtension;
    private InAppUpdatesManager inAppUpdatesManager;
    private GlideManager glideManager;
    private PlayStoreRatingFlow playStoreRatingFlow;
    private TorlaTroCacheManager torlaTroCacheManager;
    private volleyInstagramApiService volleyInstagramApiService;

    public synchronized SharedPrefRepository sharedPrefRepository() {
        if (sharedPrefRepository == null) sharedPrefRepository = new SharedPrefRepository(application);
        return sharedPrefRepository;
    }

    public synchronized AppDatabase database() {
        if (database == null) database = AppDatabase.Companion.create(application);
        return database;
    }

    public synchronized TorlaTroCacheStorageService torlaTroCacheStorageService() {
        if (torlaTroCacheStorageService == null) torlaTroCacheStorageService = new TorlaTroCacheStorageServiceImpl(application);
        return torlaTroCacheStorageService;
    }

    public synchronized ContextDependentMethods contextDependentMethods() {
        if (contextDependentMethods == null) contextDependentMethods = new ContextDependentMethodsImpl(application);
        return contextDependentMethods;
    }

    public synchronized InstagramAuthSessionManager instagramAuthSessionManager() {
        if (instagramAuthSessionManager == null) instagramAuthSessionManager = new InstagramAuthSessionManager();
        return instagramAuthSessionManager;
    }

    public synchronized GeneralAdsManager generalAdsManager() {
        if (generalAdsManager == null) generalAdsManager = new GeneralAdsManager();
        return generalAdsManager;
    }

    public synchronized VibrateExtension vibrateExtension() {
        if (vibrateExtension == null) vibrateExtension = new VibrateExtension(application, sharedPrefRepository());
        return vibrateExtension;
    }

    public synchronized InAppUpdatesManager inAppUpdatesManager() {
        if (inAppUpdatesManager == null) inAppUpdatesManager = new InAppUpdatesManager(application);
        return inAppUpdatesManager;
    }

    public synchronized GlideManager glideManager() {
        if (glideManager == null) glideManager = new GlideManagerImpl(application);
        return glideManager;
    }

    public synchronized PlayStoreRatingFlow playStoreRatingFlow() {
        if (playStoreRatingFlow == null) playStoreRatingFlow = new PlayStoreRatingFlow(sharedPrefRepository());
        return playStoreRatingFlow;
    }

    public synchronized FragmentFactory fragmentFactory() {
        if (fragmentFactory == null) {
            FragmentFactory screens = new MainFragmentFactory(glideManager(), vibrateExtension(),
                    new LiveNetworkConnection(application), workManager(), sharedPrefRepository());
            fragmentFactory = new FragmentFactory() {
                @Override
                public Fragment instantiate(ClassLoader classLoader, String className) {
                    Fragment fragment = screens.instantiate(classLoader, className);
                    // Plain Fragments (their Hilt bases stay out of the build): their fields are filled here
                    if (fragment instanceof FetchAndViewProfilePic)
                        injectFetchAndViewProfilePic((FetchAndViewProfilePic) fragment);
                    if (fragment instanceof SingleUserStoryPlayer) inject((SingleUserStoryPlayer) fragment);
                    if (fragment instanceof ZoomImageStory) injectZoomImageStory((ZoomImageStory) fragment);
                    if (fragment instanceof ViewpagerSetAndPreview) inject((ViewpagerSetAndPreview) fragment);
                    if (fragment instanceof StoryMentionedUsers) inject((StoryMentionedUsers) fragment);
                    if (fragment instanceof StoryMusicInfoAndPlayer) inject((StoryMusicInfoAndPlayer) fragment);
                    return fragment;
                }
            };
        }
        return fragmentFactory;
    }

    @Override
    public void injectFetchAndViewProfilePic(FetchAndViewProfilePic fragment) {
        fragment.glideManager = glideManager();
        fragment.sharedPrefRepository = sharedPrefRepository();
        fragment.sharedFunctionsProvider = sharedFunctionsProvider();
        fragment.generalAdsManager = generalAdsManager();
    }

    @Override
    public void injectZoomImageStory(ZoomImageStory fragment) {
        fragment.glideManager = glideManager();
        fragment.sharedPrefRepository = sharedPrefRepository();
    }

    @Override
    public void inject(SingleUserStoryPlayer player) {
        player.glideManager = glideManager();
        player.generalAdsManager = generalAdsManager();
        player.coroutineDispatcherProvider = coroutineDispatcherProvider();
    }

    @Override
    public void inject(ViewpagerSetAndPreview screen) {
        screen.sharedFunctionsProvider = sharedFunctionsProvider();
    }

    @Override
    public void inject(StoryMentionedUsers fragment) {
        fragment.contextDependentMethods = contextDependentMethods();
    }

    @Override
    public void inject(StoryMusicInfoAndPlayer fragment) {
        fragment.glideManager = glideManager();
        fragment.contextDependentMethods = contextDependentMethods();
    }

    /** TranslationActivity is a plain activity (its Hilt base stays out): it asks for this on create. */
    @Override
    public void injectActivity(TranslationActivity activity) {
        activity.contextDependentMethods = contextDependentMethods();
        activity.volleyInstagramApi = new volleyInsragramApiImpl(ServiceUrl.newRequestQueue(application),
                new JsonObjConversionServiceImpl(database().storyDao(), instagramAuthSessionManager()),
                instagramAuthSessionManager());
        activity.viewModelFactory = new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> type) {
                return type.cast(viewModels(null).get(type).get());
            }
        };
    }

    public synchronized WorkManager workManager() {
        // The app has no start-up provider, so WorkManager is set up here on first use.
        if (!WorkManager.isInitialized()) WorkManager.initialize(application, new Configuration.Builder().build());
        return WorkManager.getInstance(application);
    }

    public synchronized volleyInstagramApiService volleyInstagramApiService() {
        if (volleyInstagramApiService == null) volleyInstagramApiService = new volleyInsragramApiServiceImpl(
                ServiceUrl.newRequestQueue(application),
                new JsonObjConversionServiceImpl(database().storyDao(), instagramAuthSessionManager()),
                instagramAuthSessionManager());
        return volleyInstagramApiService;
    }

    public synchronized TorlaTroCacheManager torlaTroCacheManager() {
        if (torlaTroCacheManager == null) torlaTroCacheManager = new TorlaTroCacheManagerImpl(torlaTroCacheStorageService(),
                workManager(), sharedPrefRepository());
        return torlaTroCacheManager;
    }

    private OfflineStorageService offlineStorageService;
    private SharedFunctionsProvider sharedFunctionsProvider;

    public synchronized SharedFunctionsProvider sharedFunctionsProvider() {
        if (sharedFunctionsProvider == null) sharedFunctionsProvider = new SharedFunctionsProvider(offlineStorageService(), application,
                coroutineDispatcherProvider(), database().storyDao(), workManager(), torlaTroCacheManager());
        return sharedFunctionsProvider;
    }

    private CoroutineDispatcherProvider coroutineDispatcherProvider;

    /** The app's downloaded media in shared storage. */
    public synchronized OfflineStorageService offlineStorageService() {
        if (offlineStorageService == null) offlineStorageService = new TalreZoStore(application.getContentResolver(), application);
        return offlineStorageService;
    }

    public synchronized CoroutineDispatcherProvider coroutineDispatcherProvider() {
        if (coroutineDispatcherProvider == null) coroutineDispatcherProvider = new CoroutineDispatcherProvider();
        return coroutineDispatcherProvider;
    }

    // ── View models with constructor parameters ───────────────────────

    /** The classes the view-model part creates; HiltViewModelFactory hands every other class on. */
    Map<Class<?>, Boolean> viewModelKeys() {
        Map<Class<?>, Boolean> keys = new HashMap<>();
        for (Class<?> type : viewModels(null).keySet()) keys.put(type, Boolean.TRUE);
        return keys;
    }

    Map<Class<?>, Provider<ViewModel>> viewModels(SavedStateHandle handle) {
        Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
        map.put(AllMediaPreviewViewModel.class, () -> new AllMediaPreviewViewModel(
                new AllMediaShowRepositoryImpl(offlineStorageService(),
                        new GetAllUsersMediaListForPreview(offlineStorageService(), new EpochDateFormatter())),
                sharedPrefRepository(), contextDependentMethods()));
        map.put(TalreZoHostViewModel.class, () -> new TalreZoHostViewModel(
                new GetAllUsersMediaListForPreview(offlineStorageService(), new EpochDateFormatter()),
                new GetSingleUserMediaListForPreview(offlineStorageService(), new EpochDateFormatter())));
        map.put(UserwiseAllMediaPreviewViewModel.class, () -> new UserwiseAllMediaPreviewViewModel(
                new UserwiseAllMediaShowRepositoryImpl(
                        new GetSingleUserMediaListForPreview(offlineStorageService(), new EpochDateFormatter())),
                sharedPrefRepository(), contextDependentMethods(), new EpochDateFormatter()));
        map.put(MainViewModel.class, () -> new MainViewModel(sharedPrefRepository(), contextDependentMethods(),
                instagramAuthSessionManager(), database().storyDao(), torlaTroCacheStorageService()));
        map.put(DefaultHomeScreenViewModel.class, () -> new DefaultHomeScreenViewModel(contextDependentMethods()));
        map.put(SingleMediaPostFromLinkViewModel.class, () -> new SingleMediaPostFromLinkViewModel(volleyInstagramApiService()));
        map.put(SettingsViewModel.class, () -> new SettingsViewModel(sharedPrefRepository()));
        map.put(UserProfileScreenViewModel.class, () -> new UserProfileScreenViewModel(volleyInstagramApiService(),
                sharedFunctionsProvider(), new getProfileLinkStatus(ServiceUrl.newRequestQueue(application))));
        map.put(FollowingListScreenViewModel.class, () -> new FollowingListScreenViewModel(
                new FollowingSearchRepositoryImpl(volleyInstagramApiService(), sharedPrefRepository())));

        map.put(SearchStoriesOnIgViewModel.class, () -> new SearchStoriesOnIgViewModel(database().storyDao(),
                volleyInstagramApiService(), torlaTroCacheManager()));
        map.put(StoriesTrayViewModel.class, () -> new StoriesTrayViewModel(new MainRepositoryImpl(database().storyDao()),
                new StoriesTrayRepositoryImpl(database().storyDao(), new MainRepositoryImpl(database().storyDao()),
                        volleyInstagramApiService(), torlaTroCacheStorageService(), torlaTroCacheManager()),
                sharedPrefRepository()));
        map.put(AllHighlightsOfIndividualViewModel.class, () -> new AllHighlightsOfIndividualViewModel(
                new AllHighlightsRepositoryImpl(new volleyInsragramApiImpl(ServiceUrl.newRequestQueue(application),
                        new JsonObjConversionServiceImpl(database().storyDao(), instagramAuthSessionManager()),
                        instagramAuthSessionManager()), volleyInstagramApiService()),
                contextDependentMethods(), new GetAllIndividualHighlightList(database().storyDao()),
                sharedPrefRepository(), handle));

        map.put(com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights.AllHighlightMedia.Players.HighlightMediaPlayerViewModel.class,
                () -> new com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights.AllHighlightMedia.Players.HighlightMediaPlayerViewModel(
                        sharedPrefRepository(), new GetAllIndividualHighlightList(database().storyDao())));

        map.put(InstagramPreviewsViewModel.class, () -> new InstagramPreviewsViewModel(
                new PostPreviewRepositoryImpl(volleyInstagramApiService()), volleyInstagramApiService(),
                sharedPrefRepository(), new app.reels.repository.ReelsRepositoryImpl(volleyInstagramApiService())));

        map.put(SingleUserStoryPreviewViewModel.class, () -> new SingleUserStoryPreviewViewModel(
                new SingleUserStoryPreviewRepositoryImpl(volleyInstagramApiService(), new MainRepositoryImpl(database().storyDao())),
                sharedPrefRepository()));
        map.put(SingleUserStoryPlayerViewModel.class, () -> new SingleUserStoryPlayerViewModel(
                new SingleUserStoryPreviewRepositoryImpl(volleyInstagramApiService(), new MainRepositoryImpl(database().storyDao()))));

        map.put(TrayFashionPlayerHostViewModel.class, () -> new TrayFashionPlayerHostViewModel(
                new GetCachedStoriesTrayList(new MainRepositoryImpl(database().storyDao())), volleyInstagramApiService(),
                new MainRepositoryImpl(database().storyDao()), torlaTroCacheManager(), offlineStorageService(),
                new EpochDateFormatter(), sharedPrefRepository()));

        // Media menu and players (menu)
        map.put(GeneralMediaPlayerViewModel.class, () -> new GeneralMediaPlayerViewModel(volleyInstagramApiService()));

        return map;
    }

    // ── Builders the runtime's managers call ──────────────────────────

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                return new RetainedPart();
            }
        };
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder() {
            private Service service;

            @Override
            public ServiceComponentBuilder service(Service service) {
                this.service = service;
                return this;
            }

            @Override
            public ServiceComponent build() {
                return new ServicePart(service);
            }
        };
    }

    ViewModelComponentBuilder viewModelComponentBuilder() {
        return new ViewModelComponentBuilder() {
            private SavedStateHandle handle;

            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                this.handle = handle;
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                return this;
            }

            @Override
            public ViewModelComponent build() {
                return new ViewModelPart(handle);
            }
        };
    }

    /** Lives as long as an activity across configuration changes. */
    final class RetainedPart implements ActivityRetainedComponent, GeneratedComponent,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint {
        private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder() {
                private Activity activity;

                @Override
                public ActivityComponentBuilder activity(Activity activity) {
                    this.activity = activity;
                    return this;
                }

                @Override
                public ActivityComponent build() {
                    return new ActivityPart(activity);
                }
            };
        }
    }

    /** Injects the activities. */
    final class ActivityPart implements ActivityComponent, GeneratedComponent,
            DefaultViewModelFactories.ActivityEntryPoint,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            StartupEntryPoint, MainActivityEntryPoint {
        final Activity activity;

        ActivityPart(Activity activity) {
            this.activity = activity;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                    viewModelKeys(), viewModelComponentBuilder());
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilder() {
                private Fragment fragment;

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    this.fragment = fragment;
                    return this;
                }

                @Override
                public FragmentComponent build() {
                    return new FragmentPart(fragment);
                }
            };
        }

        @Override
        public void injectStartupActivity(StartupActivity activity) {
        }

        @Override
        public void injectMainActivity(MainActivity activity) {
            activity.sharedPrefRepository = sharedPrefRepository();
            activity.generalAdsManager = generalAdsManager();
            activity.playStoreRatingFlow = playStoreRatingFlow();
            activity.updatesManager = inAppUpdatesManager();
            activity.glideManager = glideManager();
            activity.vibrateExtension = vibrateExtension();
        }
    }

    /** Injects the fragments. */
    final class FragmentPart implements FragmentComponent, GeneratedComponent,
            DefaultViewModelFactories.FragmentEntryPoint,
            NavigationHostFragmentInjector, SearchUserForProfileOnIgInjector, FragmentInjector, StoriesModeSelectorInjector,
            FollowingListScreenInjector,
            OfflineStoryInjector, AllMediaShowInjector,
            SettingsInjector, TorlaTroSettingsInjector,
            UserwiseMediaShowInjector, HostInjector, PreviewInjector,
            TabLayoutInjector, PostPreviewCallback, app.ui.highlights.observers.FragmentInjector,
            HomeFragmentInjector, HomeInjector, ShowCaptionInjector, StoriesTrayInjector,
            app.torlaTro.singleUserPreview.ActionListener,
            TranslationFragmentInjector, MediaContentMenuInjector, GeneralMediaPlayerInjector,
            PlayerHostInjector, app.stories.trayplayer.listeners.FragmentInjector {
        final Fragment fragment;

        FragmentPart(Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                    viewModelKeys(), viewModelComponentBuilder());
        }

        @Override
        public void injectNavigationHostFragment(MainNavigationHostFragment fragment) {
            fragment.fragmentFactory = fragmentFactory();
        }

        @Override
        public void inject(TrayFashionPlayerHost host) {
            host.sharedFunctionsProvider = sharedFunctionsProvider();
        }

        @Override
        public void injectPlayer(TrayFashionSingleUserPlayer player) {
            player.glideManager = glideManager();
            player.generalAdsManager = generalAdsManager();
            player.coroutineDispatcherProvider = coroutineDispatcherProvider();
            player.sharedFunctionsProvider = sharedFunctionsProvider();
            player.appDao = database().storyDao();
        }

        @Override
        public void inject(Settings settings) {
            settings.vibrate = vibrateExtension();
            settings.sharedPrefRepository = sharedPrefRepository();
        }

        @Override
        public void injectTorlaTroSettings(TorlaTroSettings settings) {
            settings.sharedPrefRepository = sharedPrefRepository();
            settings.torlaTroCacheStorageService = torlaTroCacheStorageService();
        }
        public void injectSearchUserForProfileOnIg(SearchUserForProfileOnIg fragment) {
        }

        @Override
        public void injectFragment(SearchStoriesOnIgFragment fragment) {
        }

        @Override
        public void inject(StoriesModeSelector fragment) {
            fragment.generalAdsManager = generalAdsManager();
        }

        @Override
        public void injectScreen(followingListScreen fragment) {
            fragment.glideManager = glideManager();
            fragment.liveNetworkConnection = new LiveNetworkConnection(application);

        }


        @Override
        public void inject(choose_Offline_Story_Posts fragment) {
        }

        @Override
        public void injectStoriesTray(Storiestray fragment) {
        }

        @Override
        public void injectAllMediaShow(allmediashow fragment) {
            fragment.glideManager = glideManager();
            fragment.contextDependentMethods = contextDependentMethods();
            fragment.coroutineDispatcherProvider = coroutineDispatcherProvider();
            fragment.sharedFunctionsProvider = sharedFunctionsProvider();
            fragment.vibrate = vibrateExtension();
        }

        @Override
        public void injectUserwiseMediaShow(userwiseallmediashow fragment) {
            fragment.coroutineDispatcherProvider = coroutineDispatcherProvider();
            fragment.glideManager = glideManager();
            fragment.contextDependentMethods = contextDependentMethods();
            fragment.sharedFunctionsProvider = sharedFunctionsProvider();
            fragment.vibrate = vibrateExtension();
        }

        @Override
        public void injectHomeFragment(Home_fragment fragment) {
            fragment.generalAdsManager = generalAdsManager();
            fragment.sharedFunctionsProvider = sharedFunctionsProvider();
            fragment.vibrate = vibrateExtension();
        }

        @Override
        public void inject(Showcaption fragment) {
            fragment.contextDependentMethods = contextDependentMethods();
        }

        @Override
        public void inject(SingleMediaHome fragment) {
            fragment.sharedFunctionsProvider = sharedFunctionsProvider();
            fragment.vibrateExtension = vibrateExtension();
        }

        @Override
        public void inject(AllSingleMediaPreviewHost fragment) {
            fragment.sharedFunctionsProvider = sharedFunctionsProvider();
            fragment.sharedPrefRepository = sharedPrefRepository();
        }

        @Override
        public void inject(AllMediaSinglePreview fragment) {
            fragment.glideManager = glideManager();
        }

        @Override
        public void injectTabLayout(Tab_layout fragment) {
            fragment.glideManager = glideManager();
        }

        @Override
        public void injectFragment(AllhighlightsOfIndividual fragment) {
            fragment.glideManager = glideManager();
        }

        @Override
        public void deliverPreview(PostPreview fragment) {
            fragment.glideManager = glideManager();
        }

        @Override
        public void onPreviewSelected(Singlestorypreview fragment) {
            fragment.glideManager = glideManager();
        }

        // Media menu, players and caption sheets (menu)
        @Override
        public void injectFragment(Translation fragment) {
            fragment.contextDependentMethods = contextDependentMethods();
        }

        @Override
        public void inject(MediaContentMenu fragment) {
            fragment.sharedFunctionsProvider = sharedFunctionsProvider();
            fragment.vibrate = vibrateExtension();
        }

        @Override
        public void inject(GeneralMediaPlayer fragment) {
            fragment.glideManager = glideManager();
            fragment.generalAdsManager = generalAdsManager();
        }

    }

    /** Injects the services. */
    final class ServicePart implements ServiceComponent, GeneratedComponent, ServiceInjector {
        final Service service;

        ServicePart(Service service) {
            this.service = service;
        }

        @Override
        public void injectService(LargeMediaDownloadService service) {
            service.apiService = volleyInstagramApiService();
        }
    }

    /** Creates the view models that take constructor parameters. */
    final class ViewModelPart implements ViewModelComponent, GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        final SavedStateHandle handle;

        ViewModelPart(SavedStateHandle handle) {
            this.handle = handle;
        }

        @Override
        public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            return viewModels(handle);
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            return new HashMap<>();
        }
    }
}
