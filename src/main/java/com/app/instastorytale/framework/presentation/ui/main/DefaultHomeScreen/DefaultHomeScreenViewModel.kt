package com.app.instastorytale.framework.presentation.ui.main.DefaultHomeScreen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.framework.context.ContextDependentMethods
import app.interactors.StoryLinkParser

/** State of the home screen: the link on the clipboard, the last downloaded link, the folders. */
class DefaultHomeScreenViewModel(val themeProvider: ContextDependentMethods) : ViewModel() {

    @JvmField val linkParser = StoryLinkParser()

    // The link whose post was last handed to the download service
    @JvmField var lastLink: String? = null

    // The owner's names, sent to the download service as its folder extras
    @JvmField var full_name: String = ""
    @JvmField var useriid: String = ""

    @JvmField val linkState = MutableLiveData<String?>()

    /** The link to open is the text on the clipboard. */
    fun getLink(): String? = themeProvider.getClipboardText()

    companion object {
        // True while a post is shown below the link field
        @JvmField val loadingState = MutableLiveData(false)

        // True when the post screen shows its second label
        @JvmField val labelToggle = MutableLiveData(false)
    }
}
