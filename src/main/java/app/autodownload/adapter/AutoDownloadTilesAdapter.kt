/*
 * Shows a grid of auto-download tiles in a RecyclerView. The displayed items live in an
 * AsyncListDiffer: submitList feeds it, and getItemCount, binding and the fast-scroll popup all
 * read from it. Each bind sizes the card on tablets, hides and stops the item's frame animation,
 * shows a shimmer while Glide loads the thumbnail, and sets the caption. The templist and
 * final_list fields are the input and output of TilesFilter, whose results come back through
 * submitList.
 */
package app.autodownload.adapter

import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.instastorytale.business.domain.model.offline.AutoDownloadTile
import com.app.instastorytale.Utils.CoroutineDispatchers.CoroutineDispatcherProvider
import app.glide.GlideManager
import app.stub.StoryModel
import com.app.instastorytale.R
import com.facebook.shimmer.ShimmerFrameLayout
import me.zhanghai.android.fastscroll.PopupTextProvider

class AutoDownloadTilesAdapter internal constructor(
     val glideManager: GlideManager,
     layout: Int,
     val interaction: Interaction? = null,
     val filterlistener: MutableLiveData<Int>? = null,
     val getunSeenStories: (suspend (thumbnail: String) -> StoryModel?)? = null,
     val isTablet: Boolean = false,
     val theight: Int = 0,
     val coroutineDispatcherProvider: CoroutineDispatcherProvider
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), PopupTextProvider {

    /**
     * Written by TilesFilter, which replaces it with a fresh list of matches on each non-null
     * filter run.
     */
    var final_list: MutableList<AutoDownloadTile> = arrayListOf()
    /**
     * Unfiltered tiles that the filter searches; a null constraint clears it.
     */
    var templist: MutableList<AutoDownloadTile> = arrayListOf()

    init {
        TilesFilter(this)
    }

    // Title of the item at this position, followed by the next one's when there is one
    override fun getPopupText(view: View, position: Int): CharSequence {
        var txt: String = differ.currentList[position].title
        try {
            // The separator puts each title on its own line, so titles A and B show as A, then &,
            // then B.
            txt += "\n&\n" + differ.currentList[position + 1].title
        } catch (e: Exception) {
            // the last item has no next one
        }
        return txt
    }

    private val DIFF_CALLBACK = TileDiffCallback()
    /**
     * Diffs submitted lists off the main thread and sends the item changes to this adapter; its
     * currentList is the only item source the adapter reads.
     */
    private val differ = AsyncListDiffer(this, DIFF_CALLBACK)


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Every viewType gets the same layout and holder type.
        return TileViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.autodownloadlistpreviewitem,
                parent,
                false
            ),
            interaction,
            getunSeenStories as Function2<*, *, *>?,
            coroutineDispatcherProvider,
            glideManager,
            null,
            0

        )
    }

    override fun getItemCount() = differ.currentList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TileViewHolder -> {

                if (isTablet) {
                    // On tablets the card takes half of theight, e.g. 800 gives 400 px; on phones
                    // the layout's own height stays.
                    val halfheightoftempale = theight / 2
                    val tempImage: CardView =
                        holder.itemView.findViewById(R.id.tilespreviewcard) as CardView
                    tempImage.layoutParams.height = halfheightoftempale

                }


                val item = differ.currentList[position]
                holder.itemView.setOnClickListener(TileClickListener(holder, item))
                val tim: ImageView = holder.itemView.findViewById(R.id.tilespreview)
                val tittle: TextView = holder.itemView.findViewById(R.id.tilestitle)
                var gr: ConstraintLayout? = null
                var frameAnimation: AnimationDrawable? = null

                // Any failure here, such as a missing gr view, a background that is not an
                // AnimationDrawable, or params not from GridLayoutManager, leaves gr and
                // frameAnimation null, so the success callback receives nulls.
                try {
                    gr = holder.itemView.findViewById(R.id.gr)
                    gr.visibility = View.INVISIBLE
                    frameAnimation = gr.background as AnimationDrawable
                    frameAnimation.stop()
                    val lp: GridLayoutManager.LayoutParams =
                        holder.itemView.layoutParams as GridLayoutManager.LayoutParams
                    // One dp in pixels, e.g. density 2.0 gives 2.
                    val tempmargin: Int =
                        (1 * holder.itemView.context.resources.displayMetrics.density).toInt()
                    lp.marginStart = tempmargin
                    holder.itemView.layoutParams = lp


                } catch (e: Exception) {
                    gr = null
                    frameAnimation = null
                }

                val shimmerlayout: ShimmerFrameLayout =
                    holder.itemView.findViewById(R.id.shimmer_layout)
                // The shimmer is started before the load and handed to both Glide callbacks built
                // by the holder.
                shimmerlayout.visibility = View.VISIBLE
                shimmerlayout.startShimmer()
                glideManager.setImageFromUrl(
                    image = tim,
                    url = item.thumbnail.toString(),
                    glideSuccessUnit = holder.bindSuccess(
                        shimmerlayout,
                        holder,
                        item,
                        gr,
                        holder.itemView,
                        frameAnimation
                    ),
                    glidefailedUnit = holder.bindFailure(shimmerlayout)
                )

                // With a formatter set on the holder, the caption is the formatted dateModified;
                // otherwise it is the plain title.
                val timezoneFormatter = holder.epochFormatter
                if (timezoneFormatter != null) {
                    tittle.text = timezoneFormatter(item.dateModified)
                } else {
                    tittle.text = item.title
                }

            }

        }


    }

    fun submitList(list: List<AutoDownloadTile>?) {
        // No commit callback is passed; the new list shows once the background diff completes, and
        // passing null empties the grid.
        differ.submitList(list, null)
    }


    interface Interaction {
        fun onItemSelected(position: Int, item: AutoDownloadTile)
        /**
         * Called by TilesFilter.publishResults with the matches, only when there is at least one.
         */
        fun filteredList(list: List<AutoDownloadTile>)

    }
}
