package app.network

import okhttp3.ResponseBody

/** The download request a dialog's Cancel cancels: a Retrofit call for a streamed file. */
typealias Call = retrofit2.Call<ResponseBody>
