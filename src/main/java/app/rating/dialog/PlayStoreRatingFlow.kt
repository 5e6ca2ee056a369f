package app.rating.dialog

import android.app.Activity
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.app.instastorytale.R
import com.app.instastorytale.business.data.sharedDataSource.SharedPreferencesRepository.SharedPrefRepository

/**
 * Asks the user to rate the app on the Play Store: "Rate" opens the store page, "Not now" puts
 * the question off.
 */
class PlayStoreRatingFlow(@JvmField val preferences: SharedPrefRepository) {

    /**
     * From the drawer (force) the dialog always shows, and "Not now" only closes it. Otherwise it
     * shows while the preferences still ask for it.
     */
    fun askForRating(activity: Activity, force: Boolean) {
        if (!force && !preferences.getShowRatingDialog()) return
        val dialog = MaterialDialog(activity).customView(R.layout.rating_dialog)
        val view = dialog.getCustomView()
        view.findViewById<View>(R.id.rate).setOnClickListener(RateAppClickListener(dialog, this, activity))
        view.findViewById<View>(R.id.notnow).setOnClickListener(NotNowClickListener(dialog, force, this))
        dialog.show()
    }
}
