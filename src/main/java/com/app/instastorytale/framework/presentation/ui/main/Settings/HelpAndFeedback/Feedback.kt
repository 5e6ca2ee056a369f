/*
 * Sets up the feedback screen by binding the view, filling the category dropdown from a string
 * array, and attaching listeners for picking a category, submitting, and the website card. The
 * category and submit listeners get one shared holder for the selected category. The binding lives
 * only between onViewCreated and onDestroyView.
 */
package com.app.instastorytale.framework.presentation.ui.main.Settings.HelpAndFeedback

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter

import androidx.fragment.app.Fragment

import com.app.instastorytale.R
import app.ui.binding.LoginFormBinding
import app.ui.settings.feedback.FeedbackCategoryListener
import app.ui.settings.feedback.FeedbackSubmitListener

import kotlin.jvm.internal.Ref

class Feedback:Fragment(R.layout.fragment_feedback) {


    var binding: LoginFormBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = LoginFormBinding.bind(view)
        // Starts out holding null. Both listeners below receive this same object, so a value
        // written through it by one is visible to the other.
        val selectedCategoryOption = Ref.ObjectRef<String?>()
        //feedback category dropdown
        binding?.let { binding ->
            binding.autotextview.setAdapter(
                ArrayAdapter(
                    requireContext(),
                    R.layout.langarray_item,
                    resources.getStringArray(R.array.feedbackcategory)
                )
            )

            binding.autotextview.onItemClickListener=
                FeedbackCategoryListener(selectedCategoryOption,this)
            binding.slsdcard.setOnClickListener(
                FeedbackSubmitListener(
                    selectedCategoryOption,
                    binding,
                    this@Feedback
                )
            )



            binding.visitwebsitecard.setOnClickListener(LinkClickListener(this))

        }

    }

    companion object{
        const val zeroCode=0

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the fragment holds no reference to the destroyed view.
        binding=null
    }
}
