/*
 * When result.c() is true, copies field a of the cast value into updateStatus only if it is 2 or
 * 1; other values leave it unchanged. The job completes in every case.
 */
package app.update.callbacks

import b.f.b.f.a.h.a
import b.f.b.f.a.h.p_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableJob

class UpdateStatusListener(
    private val updateStatus: Ref.IntRef,
    private val job: CompletableJob
) : a {
    override fun a(result: p_2) {
        if (result.c())
            when ((result.b() as b.f.b.f.a.a.a).a) {
                2 -> updateStatus.element = 2
                1 -> updateStatus.element = 1
            }

        job.complete()
    }
}
