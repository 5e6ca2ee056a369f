package app.billing.dialog

import com.android.volley.DefaultRetryPolicy
import com.android.volley.RetryPolicy

/** The retry policy every Volley request of the app is sent with (a fresh one each: it counts). */
object CachePolicy {
    val DEFAULT: RetryPolicy
        get() = DefaultRetryPolicy()
}
