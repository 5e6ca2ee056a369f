/*
 * Lists the users a story mentions from the list given at construction. The count and positions
 * are read straight from that list. Each bind sets the username and full name and attaches a click
 * listener built from the holder and that row's user.
 */
package app.autodownload.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.instastorytale.R
import com.app.instastorytale.business.domain.Models.PostsModel.reelmentions

/** The users a story mentions, a row each (username and full name); a tap goes to [interaction]. */
class MentionsAdapter(
    private val mentions: List<reelmentions>,
    private val interaction: Interaction?
) : RecyclerView.Adapter<MentionsAdapter.MentionsViewHolder>() {

    interface Interaction {
        fun onItemSelected(position: Int, item: reelmentions)
    }

    /**
     * The interaction may be null. It is kept on each holder so the click listener, which gets the
     * holder, can reach it.
     */
    class MentionsViewHolder(itemView: android.view.View, @JvmField val interaction: Interaction?) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(item: reelmentions) {
            itemView.findViewById<TextView>(R.id.mentionusername).text = item.username
            itemView.findViewById<TextView>(R.id.mentionfullname).text = item.fullName
            itemView.setOnClickListener(MentionClickListener(this, item))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MentionsViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.mention_item, parent, false), interaction
    )

    override fun onBindViewHolder(holder: MentionsViewHolder, position: Int) = holder.bind(mentions[position])

    override fun getItemCount() = mentions.size
}
