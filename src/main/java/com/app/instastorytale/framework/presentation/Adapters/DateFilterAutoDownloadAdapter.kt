/*
 * The grid shows the list that groupByDate produces: header cells with no model, and file cells
 * whose picture GlideManager loads under a shimmer. The list lives in an AsyncListDiffer. The keys
 * of selectionStates and selectedHolders are indexes into differ.currentList, so they stay valid
 * only until that list is replaced. The click listeners get the adapter and the holder.
 * refreshItems and resetItems clear the selection, and exitSelectionMode selects every file.
 */
package com.app.instastorytale.framework.presentation.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.autodownload.adapter.HighlightLongClickListener
import app.autodownload.adapter.ItemViewHolder
import app.autodownload.adapter.ReelsItemClickListener
import app.glide.GlideManager
import com.app.instastorytale.R
import com.app.instastorytale.Utils.CoroutineDispatchers.CoroutineDispatcherProvider
import com.app.instastorytale.business.domain.Models.PostsModel.autodownloadmodel
import com.app.instastorytale.business.domain.model.offline.CustomModelForAdapter
import com.app.instastorytale.framework.presentation.Adapters.Listener.adapterListener

/**
 * The downloaded files in a grid under a header for each day. A tap opens a file; a long press
 * starts selection (selectionMode 1), after which taps toggle files in and out of selectedItems.
 */
class DateFilterAutoDownloadAdapter(
    val glideManager: GlideManager,
    val density: Float,
    @JvmField val listener: adapterListener,
    val context: Context,
    val heightPixels: Int,
    val widthPixels: Int,
    @JvmField var mediaMode: Boolean,
    val isTablet: Boolean,
    val coroutineDispatcherProvider: CoroutineDispatcherProvider
) : RecyclerView.Adapter<ItemViewHolder>() {

    /**
     * Identity is the url plus the date. Headers have a null url, so two headers match when their
     * dates match. Contents compare whole data classes, including position, so a file shifted by
     * an insert is rebound.
     */
    @JvmField val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<CustomModelForAdapter>() {
        override fun areItemsTheSame(oldItem: CustomModelForAdapter, newItem: CustomModelForAdapter) =
            oldItem.autodownloadModel?.url == newItem.autodownloadModel?.url && oldItem.date == newItem.date

        override fun areContentsTheSame(oldItem: CustomModelForAdapter, newItem: CustomModelForAdapter) = oldItem == newItem
    })

    /** 0: taps open files; 1: taps select them. */
    @JvmField var selectionMode = 0
    @JvmField var selectionLocked = false
    @JvmField var selectedPosition = -1
    @JvmField val selectionStates = HashMap<Int, Boolean>()
    @JvmField val selectedHolders = HashMap<Int, ItemViewHolder>()
    @JvmField val selectedItems: MutableList<autodownloadmodel> = ArrayList()

    /**
     * The lookup is set only when the layout manager is a GridLayoutManager at attach time; in
     * other cases headers take a single cell.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // A day's header takes a whole row of the grid.
        (recyclerView.layoutManager as? GridLayoutManager)?.let { grid ->
            grid.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // The lookup reads the same current list as getItemCount, so span sizes line up
                // with the positions being laid out.
                override fun getSpanSize(position: Int) =
                    if (differ.currentList[position].autodownloadModel == null) grid.spanCount else 1
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.autodownloadmediaitem, parent, false))

    override fun getItemCount() = differ.currentList.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = differ.currentList[position]
        val model = item.autodownloadModel
        // Holders are reused, so a header clears the click listeners, the picture, the overlay and
        // the icon left over from a file it showed before.
        if (model == null) {
            holder.dateView.visibility = View.VISIBLE
            holder.dateView.text = item.date
            holder.displayView.visibility = View.GONE
            holder.loadingView.visibility = View.GONE
            holder.overlay.visibility = View.GONE
            holder.videoIcon.visibility = View.GONE
            holder.itemView.setOnClickListener(null)
            holder.itemView.setOnLongClickListener(null)
            return
        }
        holder.dateView.visibility = View.GONE
        holder.displayView.visibility = View.VISIBLE
        holder.videoIcon.visibility = if (model.isVideo) View.VISIBLE else View.GONE
        // A position with no entry in selectionStates counts as not selected.
        val selected = selectionStates[position] == true
        holder.overlay.visibility = if (selected) View.VISIBLE else View.GONE
        holder.displayView.alpha = if (selected) 0.5f else 0.95f
        // The holders of selected cells are kept so that resetItems can clear their overlay and
        // alpha without a rebind.
        if (selected) selectedHolders[position] = holder
        holder.loadingView.visibility = View.VISIBLE
        holder.loadingView.startShimmer()
        // The shimmer is started before the load, and one callback, built for this holder, is
        // passed for both success and failure.
        glideManager.setImageFromUrl(
            image = holder.displayView,
            url = model.url,
            glideSuccessUnit = dateFilterAutoDownloadAdapterOnBindViewHolder1(holder),
            glidefailedUnit = dateFilterAutoDownloadAdapterOnBindViewHolder1(holder)
        )
        holder.itemView.setOnClickListener(ReelsItemClickListener(this, holder))
        holder.itemView.setOnLongClickListener(HighlightLongClickListener(this, holder))
    }

    /** Leaves selection mode: nothing selected, every file shown plain again. */
    fun refreshItems() {
        // resetItems only restores the holders it kept; notifyDataSetChanged rebinds every other
        // cell.
        resetItems()
        notifyDataSetChanged()
    }

    /**
     * Does not notify the adapter, so callers that need every cell redrawn use refreshItems.
     */
    fun resetItems() {
        selectionMode = 0
        selectionStates.clear()
        selectedItems.clear()
        for (holder in selectedHolders.values) {
            holder.overlay.visibility = View.GONE
            holder.displayView.alpha = 0.95f
        }
        selectedHolders.clear()
    }

    /** The "select all" action: every file becomes selected and the screen is told the count. */
    fun exitSelectionMode() {
        // Sets selectionMode to 1 and marks every file, skipping headers because their model is
        // null. The contains check uses data-class equality and keeps selectedItems free of
        // duplicates: with two headers and three files, three positions are marked and three items
        // are listed.
        selectionMode = 1
        differ.currentList.forEachIndexed { position, item ->
            item.autodownloadModel?.let {
                selectionStates[position] = true
                if (!selectedItems.contains(it)) selectedItems.add(it)
            }
        }
        notifyDataSetChanged()
        listener.selectedall()
    }
}
