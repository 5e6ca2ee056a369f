/*
 * Adapts a captured no-argument function into an ImageView callback that ignores the view and runs
 * that function, discarding its result.
 */
package unnamed

import android.widget.ImageView
import kotlin.jvm.internal.Lambda

// caseIndex selects which of the shared lambda bodies runs
class ImageViewActionLambda(@JvmField val caseIndex : Int ,@JvmField val captured: Any): Function1<ImageView,Unit> ,
    Lambda<Unit>(1) {
    /**
     * Cases 0 and 1 do the same thing; any other caseIndex throws NullPointerException.
     */
    override fun invoke(it: ImageView) : Unit     = when(caseIndex){
        0 -> { (captured as Function0<*>).invoke(); Unit }
        1 -> { (captured as Function0<*>).invoke(); Unit }
        else -> throw NullPointerException()
    }

}
