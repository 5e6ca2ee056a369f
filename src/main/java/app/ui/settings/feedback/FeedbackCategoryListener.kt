/*
 * Stores the feedback category the user taps into a mutable holder, so any code sharing that
 * holder sees the current choice.
 */
package app.ui.settings.feedback

import android.view.View
import android.widget.AdapterView
import com.app.instastorytale.R
import com.app.instastorytale.framework.presentation.ui.main.Settings.HelpAndFeedback.Feedback
import kotlin.jvm.internal.Ref

class FeedbackCategoryListener(val category:Ref.ObjectRef<String?>,
                               val feedbackFragment: Feedback) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The click position indexes the feedbackcategory string array directly, so position 0
        // stores its first entry.
        category.element= feedbackFragment.requireContext().resources.getStringArray(R.array.feedbackcategory)[position]
    }
}
