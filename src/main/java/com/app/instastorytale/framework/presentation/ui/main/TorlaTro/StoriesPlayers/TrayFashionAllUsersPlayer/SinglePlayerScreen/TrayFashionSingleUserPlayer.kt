package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.autodownload.adapter.FunctionRunnable
import com.app.instastorytale.framework.presentation.Adapters.Pb_listAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 *  handle auto progressbar
 * */
class TrayFashionSingleUserPlayer {
    private suspend fun runPbSetup(shouldAwait :Boolean){
        if (shouldAwait)handleSeenPosition()
        //    get data
        if (pbCount >= 1) {
            val list = mutableListOf<Int>()
            // pbCount 3 gives [1, 2, 3].
            for (i in 1..pbCount) list.add(i)
            //  set data onto pb adapter
            withContext(Dispatchers.Main) {
                setupPbList(list)
            }
        }
    }

    private fun setupPbList(list: List<Int>) {
        // Built once; later calls with a different list are ignored.
        if (recyclerView?.adapter == null) {
            //  set appropriate recyclerView layout manager
            recyclerView?.layoutManager = GridLayoutManager(requireContext(), pbCount)
            pbAdapter = Pb_listAdapter(
                requireContext(),
                null,
                coroutineDispatcherProvider
            )
            recyclerView?.adapter = pbAdapter
            pbAdapter.differ.submitList(list.toList(), FunctionRunnable(pbSetupExecute))
            "98989898 pb set uped s = " + list.size
            lifecycleScope.launch(Dispatchers.IO) {
                progressPbs()
            }
        }
    }

    private suspend fun progressPbs() {
        repeat(storyCount) { i ->
            //            wait at most 5 seconds for the holder of this position
            withTimeoutOrNull(5000L) {
                waitForHolder(i)
            }
            withContext(Dispatchers.Main) {
                // Runs even after a timeout; a still-missing holder makes the !! below throw,
                // which is swallowed.
                setPbBar(i)
            }
        }
    }

    private suspend fun waitForHolder(position: Int) {
        // Polls every 100 ms until the holder for this position is bound; it has no exit of its
        // own, so the caller's 5 s timeout bounds it.
        while (pbAdapter.holderMap[position] == null) delay(100)
    }

    private fun setPbBar(position: Int) {
        try {
            pbAdapter.holderMap.get(position)!!.progressBar!!.max = 100
            pbAdapter.holderMap.get(position)!!.progressBar!!.apply {
                progress = 100
            }
        } catch (e: Exception) {
        }
    }

    private suspend fun handleSeenPosition() {
        awaitPbSetup()
    }
}
