/*
 * Sets the view model's showSheet flag to false when invoked.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SingleUserStoryPreview

class SinglestorypreviewOnViewCreatedAction(private val fragment: Singlestorypreview) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.showSheet.value=false
    }
}
