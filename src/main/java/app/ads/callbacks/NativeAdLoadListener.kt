/*
 * Stores the object passed to callback a in the shared reference, then completes the job so code
 * joining it can read the value.
 */
package app.ads.callbacks

import b.f.b.d.a.z.b_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableJob

class NativeAdLoadListener(
    private val ad: Ref.ObjectRef<b_2?>,
    private val job: CompletableJob
) : b_2.c {
    override fun a(nativeAd: b_2) {
        ad.element = nativeAd
        job.complete()
    }
}
