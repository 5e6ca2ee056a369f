package lib.stories.core.utils.time

import android.text.format.DateUtils

/** How long ago this time (milliseconds since the epoch) was, e.g. "2 hours ago". */
fun Long.timerTimestamp(): String =
    DateUtils.getRelativeTimeSpanString(this, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
