/*
 * Shows user models in a RecyclerView, each row holding username, full name and profile picture,
 * and filters them by text. Lists reach the screen through AsyncListDiffer, which matches rows by
 * id and compares their contents. The Filter searches tempList, which callers must fill before
 * each filtering because performFiltering clears it, and publishResults submits a copy of the
 * matches. Row clicks go to ItemClickListener2, which is given this adapter and the holder.
 */
package app.autodownload.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.glide.GlideManager
import com.app.instastorytale.business.domain.Models.FollowingModel.Instagram_User_Model as InstagramUserModel
import com.app.instastorytale.R
import java.util.ArrayList
import java.util.Locale

class UserListAdapter(
    val listener: ReelsClickListener,
    private val glideManager: GlideManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val diffCallback = object : DiffUtil.ItemCallback<InstagramUserModel>() {
        override fun areContentsTheSame(
            oldItem: InstagramUserModel,
            newItem: InstagramUserModel
        ): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: InstagramUserModel,
            newItem: InstagramUserModel
        ): Boolean {
            // Same id means the same row, so a changed name or picture URL updates that row in
            // place instead of removing and reinserting it.
            return oldItem.id == newItem.id
        }

    }
    val adapterList = AsyncListDiffer(
        this,
        diffCallback
    )
    override fun getItemCount(): Int = adapterList.currentList.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        holder as StoryViewHolder
        holder.username.text = adapterList.currentList[position].username
        holder.fullName.text = adapterList.currentList[position].fullName
        // Recycled holders may keep a hidden loading view, so it is shown again on each bind; the
        // success callback hides it.
        holder.loadingView.visibility = View.VISIBLE
        // hide the loading view once the profile picture is loaded
        glideManager.setImageFromUrl(
            holder.userprofile,
            adapterList.currentList[position].profilePicUrl,
            { holder.loadingView.visibility = View.GONE },
            null
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.home_item,
                parent,
                false
            )
        val holder = StoryViewHolder(view)
        view.setOnClickListener(ItemClickListener2(this, holder)
)
        return holder
    }

    /**
     * Source for the next filtering; it must be refilled before each filter call because
     * performFiltering empties it.
     */
    var tempList = mutableListOf<InstagramUserModel>()

    val filter: Filter = object : Filter() {

        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            val filteredList = ArrayList<InstagramUserModel>()


            // Both fields and the query are lowercased and the query trimmed, so " ANN" matches
            // full name "Ann Lee".
            if (charSequence != null) {

                for (item in tempList) {
                    // addedItem keeps an item that matches both fields from being added twice;
                    // query "ann" on "Ann Lee" with username "ann_l" adds it once.
                    var addedItem: InstagramUserModel? = null
                    if (item.fullName.lowercase(Locale.getDefault()).contains(charSequence
                            .toString().lowercase(Locale.getDefault()).trim())
                    ) {
                        filteredList.add(item)
                        addedItem = item

                    }
                    if (item.username.lowercase(Locale.getDefault()).contains(
                            charSequence
                                .toString().lowercase(Locale.getDefault()).trim()
                        ) && item != addedItem
                    ) {
                        filteredList.add(item)

                    }
                }
                // Cleared after every search, so a second filter without refilling tempList yields
                // an empty list.
                tempList.clear()
                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            } else {
                // A null query gives results with null values, so publishResults returns without
                // changing the list.
                return FilterResults()
            }
        }

        override fun publishResults(
            charSequence: CharSequence?,
            filterResults: FilterResults
        ) {
            // The matches are copied into a new list before submitting, so the differ does not
            // share the list held by the filter results.
            adapterList.submitList((filterResults.values as? MutableList<InstagramUserModel> ?: return).toMutableList())
        }
    }

}
