package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.billing.dialog.LiveNetworkConnection
import app.framework.context.ContextDependentMethods
import app.interactors.StoryLinkParser
import app.ui.binding.WebViewBinding
import app.ui.translation.listeners.ConnectionStateObserver
import app.ui.translation.listeners.StartLoadClickListener
import app.ui.translation.listeners.TranslationActivityInjector
import app.ui.translation.listeners.TranslationResultObserver
import app.ui.translation.listeners.UrlInputObserver
import com.app.instastorytale.R
import com.app.instastorytale.business.data.network.Volley.Response_LiveData_ApiResult.volleyInstagramApi
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.InstagramPreviewsViewModel
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject

/**
 * A post's caption translated full screen, opened with a link shared to the app (ACTION_SEND
 * text): it loads the caption of the post that the link names from the service and shows it over
 * a sheet whose language list and Translate put it into the picked language through the web
 * translator, as the translation sheet does. A text that names no post asks for a valid link.
 */
class TranslationActivity : AppCompatActivity() {

    @Inject lateinit var contextDependentMethods: ContextDependentMethods
    @Inject lateinit var volleyInstagramApi: volleyInstagramApi
    // The component's factory, filled with the injected fields
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: InstagramPreviewsViewModel by ViewModelLazy(InstagramPreviewsViewModel::class,
        viewModelStoreTranslation(), viewModelFactoryTranslation(), creationExtrasTranslation())

    @JvmField var binding: WebViewBinding? = null
    @JvmField var placeholderLayout: ViewGroup? = null
    @JvmField var loadingProgress: ProgressBar? = null
    @JvmField var errorImage: ImageView? = null
    @JvmField var errorText: TextView? = null
    @JvmField var contentScroll: ScrollView? = null
    @JvmField var languageDropdown: AutoCompleteTextView? = null
    @JvmField var originalCaption: TextView? = null
    @JvmField var translateProgress: ProgressBar? = null

    // The loaded caption ("" until it is there)
    @JvmField val translationData = MutableLiveData<Any>("")
    @JvmField var caption: String? = null
    lateinit var liveNetworkConnection: LiveData<Boolean>
    @JvmField var wasDisconnected = false

    // Position of the picked language in R.array.langarray
    @JvmField var selectedPosition = 0
    val currentIndex: Int
        get() = selectedPosition

    // The shared link, or "Invalid_Link" when the shared text names no post
    var postUrl = "Invalid_Link"

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        ((application as GeneratedComponentManager<*>).generatedComponent() as TranslationActivityInjector).injectActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_translation)
        val binding = WebViewBinding.bind(findViewById(R.id.translationroot))
        this.binding = binding
        placeholderLayout = findViewById(R.id.placeholder)
        loadingProgress = findViewById(R.id.loadingprogress)
        errorImage = findViewById(R.id.errorimage)
        errorText = findViewById(R.id.errortext)
        contentScroll = findViewById(R.id.contentscroll)
        binding.cardView.setOnClickListener(StartLoadClickListener(binding, this))
        val text = intent.getStringExtra(Intent.EXTRA_TEXT).orEmpty()
        postUrl = if (StoryLinkParser().parseLink(text) == "Invalid_Link") "Invalid_Link" else text
        liveNetworkConnection = LiveNetworkConnection(this)
        liveNetworkConnection.observe(this, ConnectionStateObserver(this))
        translationData.observe(this, UrlInputObserver(this))
    }

    /**
     * Loads the caption of the post that [url] names, by its shortcode (the graphql query that the
     * link screen asks too); offline, the error shows until the network is back.
     */
    fun loadPost(url: String) {
        if (!viewModel.networkAvailable) {
            loadingProgress?.visibility = View.GONE
            errorImage?.visibility = View.VISIBLE
            errorText?.visibility = View.VISIBLE
            return
        }
        volleyInstagramApi.getMediaCaption(
            "https://www.instagram.com/graphql/query/?query_hash=1f950d414a6e11c98c556aa007b3157d&variables=%7B%22shortcode%22%3A%22" +
                StoryLinkParser().parseLink(url) + "%22%2C%22child_comment_count%22%3A3%2C%22fetch_comment_count%22%3A40%2C%22parent_comment_count%22%3A24%2C%22has_threaded_comments%22%3Atrue%7D"
        ).observe(this, TranslationResultObserver(this))
    }

    /** Translates the caption into the language at [index] and shows it in the sheet. */
    suspend fun translateComponent(index: Int) {
        val binding = binding ?: return
        translateProgress?.visibility = View.VISIBLE
        // getTranslatedText reads the translator's language codes through a Translation's field
        val codes = Translation().also { it.contextDependentMethods = contextDependentMethods }
        val translated = getTranslatedText(caption.orEmpty(), binding.ll1, codes, index)
        binding.resultText.text = translated ?: caption
        translateProgress?.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
    }

    companion object {
        @JvmField var CLASS_INIT = 0
    }
}
