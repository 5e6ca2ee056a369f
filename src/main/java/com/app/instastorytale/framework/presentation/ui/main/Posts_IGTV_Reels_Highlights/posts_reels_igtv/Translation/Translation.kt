package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView
import app.framework.context.ContextDependentMethods
import app.ui.binding.SearchWebBinding
import app.ui.translation.listeners.BottomSheetShowListener
import app.ui.translation.listeners.CursorVisibleClickListener
import app.ui.translation.listeners.GeneratedFragmentBase
import app.ui.translation.listeners.LanguageItemClickListener
import app.ui.translation.listeners.LoadingClickListener
import app.ui.translation.listeners.ResetTextClickListener
import app.ui.translation.listeners.SubmitTextClickListener
import com.app.instastorytale.R
import javax.inject.Inject

/**
 * A post's caption ("caption") in a bottom sheet, translated by the web translator into the
 * language picked from the list: Translate starts it; once a translation shows, each new pick
 * translates at once. Original puts the caption back, Copy copies what is shown.
 */
class Translation : GeneratedFragmentBase() {

    @Inject
    lateinit var contextDependentMethods: ContextDependentMethods

    @JvmField var binding: SearchWebBinding? = null
    @JvmField var languageDropdown: AutoCompleteTextView? = null
    @JvmField var captionView: TextView? = null
    @JvmField var originalCaption: String? = null

    // Position of the picked language in R.array.langarray
    @JvmField var selectedPosition = 0

    // The caption view once it shows a translation
    var translationView: TextView? = null

    val languageIndex: Int
        get() = selectedPosition

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.translation, container, false)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetShowListener(dialog))
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = SearchWebBinding.bind(view)
        this.binding = binding
        originalCaption = requireArguments().getString("caption").toString()
        captionView = binding.resultText
        captionView?.text = originalCaption
        val languages = resources.getStringArray(R.array.langarray)
        languageDropdown = view.findViewById(R.id.autotextview)
        languageDropdown?.setAdapter(ArrayAdapter(requireContext(), R.layout.langarray_item, languages))
        languageDropdown?.setText(languages[selectedPosition], false)
        languageDropdown?.setOnClickListener(CursorVisibleClickListener(this))
        languageDropdown?.onItemClickListener = LanguageItemClickListener(this)
        binding.cardView.setOnClickListener(LoadingClickListener(binding, this))
        view.findViewById<View>(R.id.resetbt).setOnClickListener(ResetTextClickListener(this))
        view.findViewById<View>(R.id.copybt).setOnClickListener(SubmitTextClickListener(this))
    }

    /** Translates the caption into the language at [index] and shows it in place of the caption. */
    suspend fun translateText(index: Int) {
        val binding = binding ?: return
        binding.progressBar.visibility = View.VISIBLE
        val translated = getTranslatedText(originalCaption.orEmpty(), binding.ll1, this, index)
        if (this.binding !== binding) return
        captionView?.text = translated ?: originalCaption
        translationView = captionView
        binding.progressBar.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        languageDropdown = null
        captionView = null
        translationView = null
    }

    companion object {
        @JvmField var CLASS_INIT = 0
    }
}
