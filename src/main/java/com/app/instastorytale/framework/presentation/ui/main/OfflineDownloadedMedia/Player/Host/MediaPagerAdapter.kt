/*
 * Feeds the pager one AllMediaSinglePreview per downloaded file, built from the stored entry's
 * uri, video flag and scroll callbacks whenever ViewPager2 asks for a page. AsyncListDiffer works
 * out list changes off the main thread and matches entries by uri.
 */
package com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Player.Host

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Player.SingleScreenPlayer.AllMediaSinglePreview

/** The pager's pages; a page is known by its file, so a deleted file's page goes away. */
class MediaPagerAdapter(host: Fragment) : FragmentStateAdapter(host) {
    @JvmField val m = AsyncListDiffer(this, object : DiffUtil.ItemCallback<AllMediaSinglePreview>() {
        override fun areItemsTheSame(oldItem: AllMediaSinglePreview, newItem: AllMediaSinglePreview) = oldItem.uri == newItem.uri
        override fun areContentsTheSame(oldItem: AllMediaSinglePreview, newItem: AllMediaSinglePreview) = oldItem.uri == newItem.uri
    })

    override fun getItemCount() = m.currentList.size

    override fun createFragment(position: Int): Fragment = m.currentList[position].let {
        AllMediaSinglePreview.newInstance(it.uri, it.isVideo, it.whenScrolledToAhead, it.whenScrolledToBack)
    }

    /**
     * getItemId and containsItem must agree, since both hash the uri: an id whose file has left
     * the list is reported absent, so the adapter drops that page's fragment and its saved state.
     */
    override fun getItemId(position: Int) = m.currentList[position].uri.hashCode().toLong()

    override fun containsItem(itemId: Long) = m.currentList.any { it.uri.hashCode().toLong() == itemId }
}
