package unnamed

import k.o.p.a.o.b.a0
import kotlin.jvm.internal.Lambda

// caseIndex selects which of the shared lambda bodies runs
class ValueProviderLambda(@JvmField val caseIndex : Int,@JvmField val captured : Any):Function0<a0>,
    Lambda<a0>(0,) {
    /**
     * Both cases return captured cast to a0; other indexes throw NullPointerException.
     */
    override fun invoke():a0 = when(caseIndex){
        0 -> captured as a0
        1 -> captured as a0
        else -> throw NullPointerException()
    }
}
