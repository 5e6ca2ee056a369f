package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights.AllHighlightMedia

/** Runs when the multi-select hint over the highlight items is hidden: the hint is not shown again. */
class HighlightsHintAction(private val fragment: AllhighlightsOfIndividual) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.preferences.setShouldShowMultiSelectTip(false)
    }
}
