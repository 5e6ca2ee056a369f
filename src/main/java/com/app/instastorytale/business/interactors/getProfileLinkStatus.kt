/*
 * Checks whether a stored HD profile-picture link still answers, by sending a Volley GET and
 * passing the outcome as a Boolean through a channel. The error listener and both deliver
 * overrides send into one channel, and invoke returns the first value.
 */
package com.app.instastorytale.business.interactors

import android.util.Log
import app.stub.IgProfileUrl
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import java.net.HttpURLConnection

/**
 * Sends true only for an HTTP 403 response; errors that carry no network response send nothing
 * here.
 */
private suspend fun sendIfForbidden(error: VolleyError?, channel: Channel<Boolean>) {
    error?.networkResponse?.let {
        if (it.statusCode == HttpURLConnection.HTTP_FORBIDDEN)
            channel.send(true)
    }
}

/**
 * Asks for a stored profile-picture link (the HD one) and tells whether it answers 403: the
 * service no longer serves it, and a new link must be fetched.
 */
class getProfileLinkStatus(private val requestQueue: RequestQueue) {

    suspend operator fun invoke(model: IgProfileUrl): Boolean {
        // Unlimited capacity lets the later false be sent without suspending, though only one
        // value is received.
        val channel = Channel<Boolean>(Channel.UNLIMITED)
        val rq = object : StringRequest(Method.GET, model.hdurl,
            Response.Listener { Log.d(TAG, "net success = " + model.hdurl) },
            Response.ErrorListener { error ->
                Log.d(TAG, "net failed = " + model.hdurl + ", " + error?.message)
                CoroutineScope(Dispatchers.Main).launch { sendIfForbidden(error, channel) }
            }) {
            // After the listeners: a 403 has sent true before this false
            override fun deliverResponse(response: String) {
                super.deliverResponse(response)
                CoroutineScope(Dispatchers.Main).launch { channel.send(false) }
            }

            override fun deliverError(error: VolleyError?) {
                super.deliverError(error)
                CoroutineScope(Dispatchers.Main).launch { channel.send(false) }
            }
        }
        requestQueue.add(rq)
        // Example: a 403 gives true then false, so true is returned; a 200 or a 404 gives only
        // false.
        return channel.receive()
    }

    private companion object {
        const val TAG = "getProfileLinkStatus"
    }
}
