package app.autodownload.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.instastorytale.R

/** A cell of the reels grid: the cover, the view count, and the marks of an unselected or selected cell. */
class ReelsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField val displayurl: ImageView = itemView.findViewById(R.id.displayurl)
    @JvmField val countviews: TextView = itemView.findViewById(R.id.countviews)
    @JvmField val normalImage: ImageView = itemView.findViewById(R.id.normalImage)
    @JvmField val selectedImage: ImageView = itemView.findViewById(R.id.selectedImage)
}
