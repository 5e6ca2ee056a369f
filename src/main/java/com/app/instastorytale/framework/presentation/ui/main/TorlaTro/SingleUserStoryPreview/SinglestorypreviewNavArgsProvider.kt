/*
 * Returns the fragment's arguments on each call, throwing IllegalStateException that names the
 * fragment when no arguments were set.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SingleUserStoryPreview

import android.os.Bundle
import androidx.fragment.app.Fragment

class SinglestorypreviewNavArgsProvider(
    private val fragment: Fragment,
) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
