/*
 * Holds the views of one media grid cell, looked up once when the holder is made. They are
 * JvmField fields, so Java binding code reads them directly without getters.
 */
package app.autodownload.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.instastorytale.R
import com.facebook.shimmer.ShimmerFrameLayout

/** One cell of the date-filtered media grid: a day's header or a downloaded file. */
class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField val displayView: ImageView = itemView.findViewById(R.id.mediapreview)
    @JvmField val overlay: View = itemView.findViewById(R.id.selectionoverlay)
    @JvmField val loadingView: ShimmerFrameLayout = itemView.findViewById(R.id.mediashimmer)
    @JvmField val dateView: TextView = itemView.findViewById(R.id.mediadate)
    @JvmField val videoIcon: View = itemView.findViewById(R.id.videoicon)
}
