/*
 * Builds and launches a feedback email when the submit view is clicked. It reads the category from
 * a mutable holder at click time and the message from the form's text field. A missing category is
 * reported first, then an empty message, each with a toast. An email chooser is shown only when
 * both are present.
 */
package app.ui.settings.feedback

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.ui.binding.LoginFormBinding
import com.app.instastorytale.R
import com.app.instastorytale.framework.presentation.ui.main.Settings.HelpAndFeedback.Feedback
import kotlin.jvm.internal.Ref

class FeedbackSubmitListener(val category:Ref.ObjectRef<String?>,
                             val binding: LoginFormBinding,
                             val feedbackFragment: Feedback
                             ):View.OnClickListener{
    override fun onClick(v: View?) {
        category.element?.let {
            // The category is checked before the message, so with both missing only the
            // select-category toast appears.
            if(binding.editText.text.toString().length >0 ){
                val TO = arrayOf("feedback@mail.example")
                val `object` = "Insta Saver Feedback : $it"
                val body = binding.editText.text.toString()
                val emailIntent = Intent(Intent.ACTION_SENDTO)
                emailIntent.putExtra(Intent.EXTRA_EMAIL, TO)
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, `object`)
                emailIntent.putExtra(Intent.EXTRA_TEXT, body)
                // SENDTO with a bare mailto: URI limits matching apps to email clients; recipient,
                // subject and body travel as extras.
                emailIntent.data = Uri.parse("mailto:")
                feedbackFragment.requireContext().startActivity(Intent.createChooser(emailIntent, "Choose an email client"))
            }else{
                Toast.makeText(feedbackFragment.requireContext(),feedbackFragment.getString(R.string.enterfeedback),Toast.LENGTH_SHORT).show()
            }
        } ?: kotlin.run {
            Toast.makeText(feedbackFragment.requireContext(),feedbackFragment.getString(R.string.select_category),Toast.LENGTH_SHORT).show()
        }
    }
}
