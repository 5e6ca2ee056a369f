package app.billing.dialog

import com.android.volley.DefaultRetryPolicy
import com.android.volley.RetryPolicy

/** The retry policy that the app's Volley requests are sent with. */
object CachePolicy {
    @JvmField
    val DEFAULT: RetryPolicy = DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS * 4, 0, 1f)
}
