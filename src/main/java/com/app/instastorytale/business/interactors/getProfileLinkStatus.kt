package com.app.instastorytale.business.interactors

import com.android.volley.VolleyError
import kotlinx.coroutines.channels.Channel
import java.net.HttpURLConnection

/**
 * Sends true only for HTTP 403; a null error or response sends nothing.
 */
private suspend fun sendIfForbidden(error: VolleyError?, channel: Channel<Boolean>) {
    error?.networkResponse?.let {
        if (it.statusCode == HttpURLConnection.HTTP_FORBIDDEN)
            channel.send(true)
    }
}
