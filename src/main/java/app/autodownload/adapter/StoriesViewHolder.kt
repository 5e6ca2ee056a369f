package app.autodownload.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.app.instastorytale.R
import com.facebook.shimmer.ShimmerFrameLayout

/** One story of the preview grid (layout story_post_item): its picture, loader, video and selection marks. */
class StoriesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val image: ImageView = view.findViewById(R.id.storyImage)
    val loadingView: ShimmerFrameLayout = view.findViewById(R.id.storyShimmer)
    val videoMark: ImageView = view.findViewById(R.id.videoMark)
    val selectedImage: ImageView = view.findViewById(R.id.selectedImage)
}
