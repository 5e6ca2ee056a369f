/*
 * Sends the value 2 on MainActivity's premiumChannel from a coroutine in the fragment's
 * lifecycleScope, since send may suspend.
 */
package com.app.instastorytale.framework.presentation.ui.main.DefaultHomeScreen

import androidx.lifecycle.lifecycleScope
import com.app.instastorytale.framework.presentation.ui.main.MainActivity
import kotlinx.coroutines.launch

fun Home_fragment.emitPremiumChannel(){
    lifecycleScope.launch {
        MainActivity.premiumChannel.send(2)
    }
}
