/*
 * A search screen lets the user look up accounts by name, lists the matches, and opens a
 * profile-picture screen for the account the user taps. Each edit to the search bar is copied into
 * the view model's searchQuery. The editor action listener and pull-to-refresh both start a search
 * through searchUsers. Search state and results reach the screen through LiveData observers that
 * receive this fragment. The binding exists only between onViewCreated and onDestroyView, and the
 * host's UICommunicationListener is taken in onAttach, before the view exists.
 */
package com.app.instastorytale.framework.presentation.ui.main.UserProfile

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.instastorytale.R
import app.ui.binding.MainListBinding
import app.glide.GlideManager
import app.autodownload.adapter.UserListAdapter
import app.autodownload.adapter.ReelsClickListener
import com.app.instastorytale.framework.presentation.ui.UICommunicationListener
import app.fastscroller.FastScrollerManager
import app.ui.userprofile.SearchFieldFocusListener
import app.ui.userprofile.SearchUserEditorListener
import app.ui.userprofile.SearchUserForProfileOnIgFragmentBase
import app.ui.userprofile.SearchUserForProfileOnIgStateObserver
import app.ui.userprofile.SearchUserForProfileOnIgViewModelStoreOwner
import app.ui.userprofile.SearchUserResultsObserver

class SearchUserForProfileOnIg
constructor(
    val glideManager :GlideManager,)
    : SearchUserForProfileOnIgFragmentBase(R.layout.fragment_search_user_for_profile_on_ig),
        ReelsClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    // Nullable so the view hierarchy is not held after onDestroyView. The listener and observer
    // classes reach the views through this field.
    @JvmField
    var binding: MainListBinding? = null

    // The store owner gives only the back stack entry's store, so the creation extras (the saved
    // state the view-model factory needs) come from this fragment.
    val viewmodel : UserProfileScreenViewModel by viewModels(ownerProducer = {
        SearchUserForProfileOnIgViewModelStoreOwner(this)
    }, extrasProducer = { defaultViewModelCreationExtras })

    // Built in subscribeObservers. userClicked reads its current list to map a row position to a
    // user.
    lateinit var adapter : UserListAdapter
    lateinit var uiCommunicationListener: UICommunicationListener

    // Reruns the last query kept in the view model, so a refresh repeats the current search text
    // rather than starting a new one.
    override fun onRefresh() {
        searchUsers(viewmodel.searchQuery)
    }

    override fun multipleClick() {
    }

    override fun selectAll() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = MainListBinding.bind(view)
        this.binding = binding
        uiCommunicationListener.showBannerAdOnLoadingFinished(null,true)
        subscribeObservers(binding)
    }

    private fun subscribeObservers(binding: MainListBinding){
        binding.searchbar.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // The write happens only when the text really differs, so repeated callbacks with
                // the same text leave searchQuery untouched.
                if(viewmodel.searchQuery != p0.toString()) {
                    viewmodel.searchQuery= p0.toString()
                }
            }

        })
        binding.searchbar.setOnClickListener(SearchFieldFocusListener(binding))
        binding.searchbar.setOnEditorActionListener(SearchUserEditorListener(this,binding))
        // The pull-to-refresh gesture starts disabled even though this fragment is registered as
        // its listener just below.
        binding.root.isEnabled= false
        binding.root.setOnRefreshListener(this)
        adapter = UserListAdapter(this,glideManager)
        binding.rv.apply {
            layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
            adapter = this@SearchUserForProfileOnIg.adapter
        }
        FastScrollerManager.enableFastScroller(FastScrollerManager.INSTANCE, binding.rv, requireContext(), 0f, 0, false, 14)
        // Both observers get the fragment itself, so they can update its binding and adapter when
        // state or results change.
        viewmodel.searchState.observe(viewLifecycleOwner, SearchUserForProfileOnIgStateObserver(this ))
        viewmodel.searchResults.observe(viewLifecycleOwner, SearchUserResultsObserver(this ))
    }
    fun searchUsers(query:String){
        viewmodel.searchUser(query)
    }
    // The host activity supplies the listener that onViewCreated uses for the banner call, so the
    // cast must happen here, before the view is created.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            uiCommunicationListener = context as UICommunicationListener
        }
        catch (e: ClassCastException){
            // the host does not implement UICommunicationListener
        }
    }
    // The position indexes the adapter's current list. For example, tapping row 0 sends the first
    // item's username under "userid" and its fullName under "fullname" to the profile-picture
    // destination.
    override fun userClicked(position: Int) {
        val bundle = Bundle()
        bundle.putString("userid",adapter.adapterList.currentList.get(position).username)
        bundle.putString("fullname",adapter.adapterList.currentList.get(position).fullName)
        findNavController().navigate(R.id.action_searchUserForProfileOnIg_to_fetchAndViewProfilePic,bundle,null)
    }
    // Clearing the field after super keeps listeners from touching views of a destroyed hierarchy.
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        // Read by the observers and listeners of this screen in place of a class-init marker.
        @JvmField
        val zeroValue = 0
    }
}

