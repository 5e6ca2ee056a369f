package app.auth.userinfo

import android.content.Context
import android.telephony.TelephonyManager
import com.android.volley.Response
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.app.instastorytale.framework.presentation.ui.InstagramAuth.AuthenticationActivity
import org.json.JSONObject

internal class UserInfoCallback(private val activity: AuthenticationActivity) : Response.Listener<JSONObject> {

    /**
     * Callback triggered when the user info response is received.
     * Responsibilities:
     * - Extract user data from the response
     * - Log the user info together with the network country code
     */
    override fun onResponse(response: JSONObject?) {
        // Cast response to JSONObject
        val jsonData = response as JSONObject

        val cm = activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val countryCodeValue = cm.networkCountryIso

        // Extract the "user" object
        val userobj = jsonData.getJSONObject("user")

        // Debug message for user object (not logged)
        "6595959 = ${userobj}".also { }

        // Build summary string for logging
        val LoggedinUserinfodata="Logged-In User Info Data =$userobj Country Code =$countryCodeValue"

        // Log to the crash reporter
        FirebaseCrashlytics.getInstance().log(LoggedinUserinfodata)

        // Throw and catch an exception so it can be recorded
        try {
            throw Exception(LoggedinUserinfodata)
        } catch (e: Exception) {
            // Record the exception only when it carries a message
            e.message?.let {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }
}
