/*
 * When result.c() is true, copies field b of the cast value into updatePriority; either way it
 * completes the job so waiting code can continue.
 */
package app.update.callbacks

import b.f.b.f.a.h.a
import b.f.b.f.a.h.p_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableJob

class UpdatePriorityListener(
    private val updatePriority: Ref.IntRef,
    private val job: CompletableJob
) : a {
    override fun a(result: p_2) {
        if (result.c())
            updatePriority.element =
                (result.b() as b.f.b.f.a.a.a).b

        job.complete()
    }
}
