package app.autodownload.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.instastorytale.R

/**
 * One user row (layout home_item): the user's picture with its loading view, username and full name.
 */
class StoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val userprofile: ImageView = view.findViewById(R.id.userprofile)
    val loadingView: View = view.findViewById(R.id.loadingView)
    val username: TextView = view.findViewById(R.id.username)
    val fullName: TextView = view.findViewById(R.id.fullName)
}
