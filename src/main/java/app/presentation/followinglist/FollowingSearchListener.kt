/*
 * Handles the keyboard's Go action on the following-list search field. A non-empty field triggers
 * the fragment's search, and an empty one shows a toast. In both cases the cursor is hidden and
 * the soft keyboard is dismissed.
 */
package app.presentation.followinglist

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import app.ui.binding.SearchListBinding
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.userFollowingListScreen.followingListScreen

class FollowingSearchListener(val searchBinding:SearchListBinding,
                              val fragment:followingListScreen) : TextView.OnEditorActionListener{
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only IME_ACTION_GO is consumed; returning false for any other action leaves it to the
        // TextView's default handling.
        var handled=false
        if(actionId== EditorInfo.IME_ACTION_GO){
            searchBinding.editText.isCursorVisible = false
            // The check uses the raw length, so a query of one space (length 1) still starts a
            // search.
            if(searchBinding.editText.text.length > 0){

                fragment.searchUsers()
            }else{
                Toast.makeText(fragment.requireContext(),"Search query is empty",Toast.LENGTH_SHORT).show()
            }
            val view: View? = fragment.activity?.getCurrentFocus()
            if (view != null) {
                val imm: InputMethodManager = fragment.getContext()?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0)
            }
            handled=true
        }
        return handled
    }
}
