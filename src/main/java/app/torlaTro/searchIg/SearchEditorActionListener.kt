/*
 * Handles the keyboard's Go action on the search bar: it clears old results from the view model
 * and the adapter, hides the cursor, then fetches stories for the typed text or shows a toast when
 * the text is empty, and finally hides the soft keyboard. Only Go returns true, so other actions
 * keep their default handling.
 */
package app.torlaTro.searchIg

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import app.ui.binding.SearchResultsBinding
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SearchStoriesOnIg.SearchStoriesOnIgFragment

class SearchEditorActionListener(
    private val fragment: SearchStoriesOnIgFragment,
    private val binding: SearchResultsBinding
): TextView.OnEditorActionListener{

    override fun onEditorAction(actionView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        var handled = false

        if (actionId == EditorInfo.IME_ACTION_GO) {

            // Both the view model list and the adapter's list are emptied before any new fetch
            // starts.
            fragment.viewModel.setSearchResults(listOf())

            fragment.searchAdapter.differ.submitList(listOf())

            binding.searchbar.isCursorVisible = false

            if (binding.searchbar.text.isNotEmpty()) {

                fragment.fetchStoriesFromBackend(binding.searchbar.text.toString())
            } else {
                Toast.makeText(fragment.requireContext(), "Search query is empty", Toast.LENGTH_SHORT).show()
            }

            handled = true

            val activity = fragment.activity
            val currentFocus = activity?.currentFocus
            // The keyboard is hidden through the focused view's window token, so this step is
            // skipped when nothing has focus.
            if (currentFocus != null) {
                val imm = fragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(currentFocus.windowToken, 0)
            }
        }

        return handled
    }
}
