/*
 * Handles the Go action on the profile search field. It empties the current results and then
 * either searches with the typed text or shows a toast for an empty query. Afterwards it hides the
 * cursor and the soft keyboard.
 */
package app.ui.userprofile

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import app.ui.binding.MainListBinding
import com.app.instastorytale.framework.presentation.ui.main.UserProfile.SearchUserForProfileOnIg

class SearchUserEditorListener(  val searchFragment: SearchUserForProfileOnIg,
                                 val binding: MainListBinding):TextView.OnEditorActionListener{
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var handled=false
        if(actionId== EditorInfo.IME_ACTION_GO){
            // clear the previous results before a new search
            searchFragment.adapter.adapterList.submitList(emptyList(),null)
            binding.input.isCursorVisible = false
            // Results are already cleared at this point, so pressing Go on an empty field leaves
            // the list blank; a whitespace-only query (length at least 1) still searches.
            if(binding.input.text.length > 0){
                searchFragment.searchUsers(binding.input.text.toString())
            }else{
                Toast.makeText(searchFragment.requireContext(),"Search query is empty", Toast.LENGTH_SHORT).show()
            }
            // getCurrentFocus returns null when no view has focus, and the keyboard is then left
            // as it is.
            val view: View? = searchFragment.activity?.getCurrentFocus()
            if (view != null) {

                val imm: InputMethodManager = searchFragment.getContext()?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0)
            }
            handled=true
        }
        return handled
    }
}
