/*
 * Supplies the pages of a ViewPager2 player. The page count is the size of players, and each page
 * is a single-user player made from its position and the userId of the players entry at that
 * position. players must have a key for every position from 0 up to its size, because getValue
 * throws for a missing key. fragments records the fragment last made for each position, and a
 * position made again replaces its entry.
 */
package app.autodownload.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.PlayerHost.TrayPage
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen.TrayFashionSingleUserPlayer

/** The tray player's pages, one TrayFashionSingleUserPlayer per page of [players]. */
class TrayFashionPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val players: Map<Int, TrayPage>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    // The page players made so far, by position
    @JvmField val fragments = HashMap<Int, TrayFashionSingleUserPlayer>()

    override fun getItemCount() = players.size

    override fun createFragment(position: Int): Fragment =
        TrayFashionSingleUserPlayer.newInstance(position, players.getValue(position).userId).also { fragments[position] = it }
}
