/*
 * Lists users as rows with username, full name and a round profile picture. The rows come from the
 * differ, which treats rows with the same userpk as the same user. On each bind the loading view
 * is shown and a circular image load starts, whose success callback gets this adapter, the item
 * and the holder. A click listener is attached once per holder with the holder itself rather than
 * a position, since the holder is later rebound to other rows.
 */
package app.autodownload.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.glide.GlideManager
import com.app.instastorytale.R
import com.app.instastorytale.RoomComponents.livedatafortray
import com.app.instastorytale.framework.presentation.Adapters.homeAdapterOnBindViewHolder1GlideSuccessUnit1

/**
 * The users a stories search found (or the recent searches), one home_item row each; a tap on a
 * row goes to the click listener with the row's position.
 */
class StoriesAdapter(
    @JvmField val clickListener: ClickListener,
    private val glideManager: GlideManager
) : RecyclerView.Adapter<StoryViewHolder>() {

    interface ClickListener {
        fun onItemClicked(position: Int)
    }

    var selectionActive = false

    @JvmField
    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<livedatafortray>() {
        override fun areItemsTheSame(oldItem: livedatafortray, newItem: livedatafortray) = oldItem.userpk == newItem.userpk

        override fun areContentsTheSame(oldItem: livedatafortray, newItem: livedatafortray) = oldItem == newItem
    })

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.home_item, parent, false)
        val holder = StoryViewHolder(view)
        view.setOnClickListener(StoryClickListener(this, holder))
        return holder
    }

    override fun onBindViewHolder(holder: StoryViewHolder, position: Int) {
        val item = differ.currentList[position]
        holder.username.text = item.username
        holder.fullName.text = item.fullname
        // The loading view is made visible on every bind, so a recycled row starts in its loading
        // state before the new picture arrives.
        holder.loadingView.visibility = View.VISIBLE
        glideManager.setCircularImageFromUrl(holder.userprofile, item.userprofileurl,
            homeAdapterOnBindViewHolder1GlideSuccessUnit1(this, item, holder), null)

    }
}
