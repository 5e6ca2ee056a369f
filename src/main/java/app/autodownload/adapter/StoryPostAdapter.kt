/*
 * Shows one user's stories as a grid and keeps track of the download selection. The stories come
 * from the differ, which matches them by mediaId; adapterList is the same differ under a second
 * name. Each cell shows a thumbnail with a shimmer, started on bind, and two load callbacks built
 * from the holder, plus the video and selection marks. The selection lives in maps keyed by
 * adapter position, changed by the per-holder click and long-click listeners and read on each
 * bind. selectAllItems and clearSelection change it all at once.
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
import com.app.instastorytale.business.domain.Models.ReelsModel.StoryMediaContent
import com.app.instastorytale.framework.presentation.Adapters.storyPostAdapterOnBindViewHolder11
import com.app.instastorytale.framework.presentation.Adapters.storyPostAdapterOnBindViewHolder12

/**
 * One user's stories in a grid. A long press starts selection mode 1; the selected stories are
 * kept by position and, in selection order, in selectedItems (the download list).
 */
class StoryPostAdapter(
    private val glideManager: GlideManager,
    @JvmField val listener: StoryInteraction
) : RecyclerView.Adapter<StoriesViewHolder>() {

    @JvmField
    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<StoryMediaContent>() {
        override fun areItemsTheSame(oldItem: StoryMediaContent, newItem: StoryMediaContent) = oldItem.mediaId == newItem.mediaId

        override fun areContentsTheSame(oldItem: StoryMediaContent, newItem: StoryMediaContent) = oldItem == newItem
    })
    @JvmField val adapterList = differ

    /**
     * The mode is 0 outside selection; selectAllItems sets it to 1 and clearSelection sets it back
     * to 0.
     */
    @JvmField var selectionMode = 0
    @JvmField val selectionStates = HashMap<Int, Boolean>()
    @JvmField val selectedHolders = HashMap<Int, StoriesViewHolder>()
    @JvmField val selectedItemsByPosition = HashMap<Int, StoryMediaContent>()
    /**
     * mediaList and items refer to this same list object, so adding to it or clearing it here
     * changes what the download reads.
     */
    @JvmField val selectedItems = ArrayList<StoryMediaContent>()
    // What the download takes: the selected stories
    @JvmField val mediaList: MutableList<StoryMediaContent> = selectedItems
    val items: List<StoryMediaContent> get() = selectedItems

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoriesViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.story_post_item, parent, false)
        val holder = StoriesViewHolder(view)
        view.setOnClickListener(StoryClickListener2(this, holder))
        view.setOnLongClickListener(StoryLongClickListener(this, holder))
        return holder
    }

    override fun onBindViewHolder(holder: StoriesViewHolder, position: Int) {
        val item = differ.currentList[position]
        // An absent entry counts as unselected, since only a stored true passes this check.
        if (selectionStates[position] == true) {
            selectedHolders[position] = holder
            markSelected(holder)
        } else {
            markUnselected(holder, item)
        }
        holder.videoMark.visibility = if (item.isVideo) View.VISIBLE else View.GONE
        // The shimmer is shown and restarted on every bind because holders are reused, and the
        // previous row's load may already have ended it.
        holder.loadingView.visibility = View.VISIBLE
        holder.loadingView.startShimmer()
        glideManager.setImageFromUrl(holder.image, item.thumbnail,
            storyPostAdapterOnBindViewHolder11(holder), storyPostAdapterOnBindViewHolder12(holder))
    }

    fun markSelected(holder: StoriesViewHolder) {
        holder.selectedImage.visibility = View.VISIBLE
        holder.image.alpha = 0.4f
    }

    fun markUnselected(holder: StoriesViewHolder, item: StoryMediaContent?) {
        holder.selectedImage.visibility = View.GONE
        holder.image.alpha = 1.0f
    }

    /** Selects every story and reports the selection. */
    fun selectAllItems() {
        selectionMode = 1
        // Only positions not yet selected are added, so earlier picks keep their place and the
        // rest follow in list order. For example, with A, B and C and only B selected,
        // selectedItems becomes B, A, C.
        differ.currentList.forEachIndexed { position, item ->
            if (selectionStates[position] != true) {
                selectionStates[position] = true
                selectedItemsByPosition[position] = item
                selectedItems.add(item)
            }
        }
        // Rebinding every visible cell gives each one the selected look from selectionStates.
        // Those binds also fill selectedHolders, which this method does not touch.
        notifyDataSetChanged()
        listener.selectAll()
    }

    /** Leaves selection mode and clears every selected story. */
    fun clearSelection() {
        // The holders are un-marked before the maps are cleared, since selectedHolders is what
        // lists them.
        selectedHolders.values.forEach { markUnselected(it, null) }
        selectionStates.clear()
        selectedItemsByPosition.clear()
        selectedHolders.clear()
        selectedItems.clear()
        selectionMode = 0
    }
}
