/*
 * Shows story tray entries in a RecyclerView whose displayed list lives in an AsyncListDiffer,
 * which diffs each submitted list by userpk and equality. Lists arrive through submitList, either
 * from the caller or from the search Filter. The Filter scans templist for a case-insensitive
 * match on fullname or username and sends the matches back through submitList. templist is emptied
 * after every non-null search, so it must be filled again before the next one.
 */
package app.autodownload.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.app.instastorytale.R
import com.app.instastorytale.RoomComponents.livedatafortray
import app.glide.GlideManager
import com.app.instastorytale.framework.presentation.Adapters.storyTrayAdapterStoryTrayviewholderBind1GlideSuccessUnit1
import java.util.Locale

class StoryTrayAdapter(
    private val interaction: Interaction? = null,
    private val glideManager : GlideManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Entries are the same item when userpk matches, and contents are compared with equals. This
     * must stay above differ, because property initializers run top to bottom and differ reads it
     * when constructed.
     */
    val DIFF_CALLBACK = object : DiffUtil.ItemCallback<livedatafortray>() {
        override fun areItemsTheSame(oldItem: livedatafortray, newItem: livedatafortray): Boolean {
            return oldItem.userpk == newItem.userpk
        }

        override fun areContentsTheSame(
            oldItem: livedatafortray,
            newItem: livedatafortray
        ): Boolean {
            return oldItem == newItem
        }
    }
    var templist: MutableList<livedatafortray> = mutableListOf<livedatafortray>()
    val filer: Filter = object : Filter() {
        override fun performFiltering(sequence: CharSequence?): FilterResults {
            var Person: livedatafortray?
            val filteredList = mutableListOf<livedatafortray>()
            // A null query returns FilterResults with null values, so publishResults returns early
            // and the shown list stays as it is.
            if (sequence != null) {
                for (i in 0 until templist.size) {
                    Person = null
                    // Example: the query " Ann " becomes "ann", and an entry with fullname "Anna
                    // B" and username "anna_b" matches here. The username check below then sees it
                    // equals Person and skips it, so the entry is added once.
                    if (templist[i].fullname.lowercase(Locale.getDefault())
                          .contains(sequence.toString().lowercase(Locale.getDefault()).trim())
                    ) {
                        Person = templist[i]
                        filteredList.add(Person)
                    }
                    // Skip items already added by the first match
                    if (templist[i].username.lowercase(Locale.getDefault())
                            .contains(sequence.toString().lowercase(Locale.getDefault()).trim())
                        && templist[i] != Person
                    ) {
                        Person = templist[i]
                        filteredList.add(Person)
                    }
                }
                // This runs after the scan, so every non-null search consumes the source list.
                templist.clear()
                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }
            return FilterResults()
        }

        override fun publishResults(sequence: CharSequence?, results: FilterResults?) {
            // A missing or non-list value leaves the list unchanged, and toList hands the differ a
            // separate list.
            val filteredList = results?.values as? MutableList<livedatafortray> ?: return
            submitList(filteredList.toList())
        }
    }
    private val differ = AsyncListDiffer(this, DIFF_CALLBACK)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.storytray_item, parent, false)
        return StoryTrayViewHolder(view,interaction,glideManager)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StoryTrayViewHolder)
        {
            with(holder)
            {
                val item = differ.currentList[position]
                // The listener is set on every bind, so a recycled holder does not keep the
                // previous item.
                itemView.setOnClickListener(LiveDataClickListener(this, item))

                // Both indicator images are reset before the asynchronous image load, which gets
                // glideIsFinished as its completion argument.
                gr.visibility = View.INVISIBLE
                username.text = item.username
                lgr.visibility = View.VISIBLE

                val glideIsFinished= storyTrayAdapterStoryTrayviewholderBind1GlideSuccessUnit1(item,this)

                holder.glideManager.setCircularImageFromUrlAndCache(
                    holder.userprofile, holder.cacheprofilepic, item.userprofileurl,item.username,glideIsFinished, null
                )
            }
        }
    }
    class StoryTrayViewHolder(itemView: View, @JvmField val interaction: Interaction?, val glideManager: GlideManager) :

        RecyclerView.ViewHolder(itemView) {
        val userprofile: ImageView = itemView.findViewById(R.id.storytrayprofilepic)
        val cacheprofilepic: ImageView = itemView.findViewById(R.id.cacheprofilepic)
        val username: TextView = itemView.findViewById(R.id.storytrayusername)
        val gr: ImageView = itemView.findViewById(R.id.gr)
        val lgr: ImageView = itemView.findViewById(R.id.lgr)
    }
    /**
     * When execute is given, it is wrapped and passed as the differ's commit callback, which runs
     * after the new list is committed.
     */
    fun submitList(list: List<livedatafortray>?, execute: (() -> Unit)?=null) {
        differ.submitList(list, NullableRunnable(execute))
    }

    interface Interaction {
        fun onItemSelected(position: Int, item: livedatafortray)
    }
}
