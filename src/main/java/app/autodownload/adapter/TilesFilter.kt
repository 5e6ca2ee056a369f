/*
 * Searches the adapter's templist for tiles whose title or description contains the query and
 * pushes the matches into the adapter's differ. performFiltering runs on the Filter worker thread
 * and builds adapter.final_list; publishResults then notifies the listeners and submits a copy.
 */
package app.autodownload.adapter

import android.widget.Filter
import com.app.instastorytale.business.domain.model.offline.AutoDownloadTile
import java.util.Locale

class TilesFilter(val adapter: AutoDownloadTilesAdapter) : Filter() {


    override fun performFiltering(constraint: CharSequence?): FilterResults {


        adapter.final_list = ArrayList()

        if (constraint != null) {

            for (a in 0 until adapter.templist.size) {
                // Case-insensitive, trimmed substring test, e.g. " Cat " matches a title "My cat";
                // an empty query matches every tile.
                if (adapter.templist[a].title.lowercase(Locale.getDefault())
                        .contains(constraint.toString().lowercase(Locale.getDefault()).trim(), false)
                    || adapter.templist[a].description.lowercase(Locale.getDefault())
                        .contains(constraint.toString().lowercase(Locale.getDefault()).trim(), false)
                ) {

                    adapter.final_list.add(adapter.templist[a])

                }
            }
            val filterResults = FilterResults()


            filterResults.values = adapter.final_list
            return filterResults
        }else{
            // A null constraint empties the source list and returns results whose values are null.
            adapter.templist.clear()
        }

        return FilterResults()
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {

        @Suppress("UNCHECKED_CAST") val resultsfinallist: MutableList<AutoDownloadTile> =
            results!!.values as? MutableList<AutoDownloadTile> ?: mutableListOf()
        if (resultsfinallist.size > 0) {
            adapter.filterlistener?.value = 1
            adapter.interaction?.filteredList(resultsfinallist)
        }
        // Copied so the differ holds a list apart from final_list, which the next filter run
        // replaces.
        adapter.submitList(resultsfinallist.toList())
    }


}
