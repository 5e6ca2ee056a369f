/*
 * Ignores the TextView it receives and passes a mode to the captured DatePickerLayoutManager's a
 * method: YEAR_LIST for caseIndex 0, CALENDAR for caseIndex 1.
 */
package unnamed

import android.widget.TextView
import com.afollestad.date.managers.DatePickerLayoutManager
import kotlin.jvm.internal.Lambda

// caseIndex selects which of the shared lambda bodies runs
class TextViewModeLambda(@JvmField val caseIndex : Int,@JvmField val captured : Any) :Function1<TextView , Unit>, Lambda<Unit>(1) {
    /**
     * Any other caseIndex throws NullPointerException.
     */
    override fun invoke(it:TextView) = when(caseIndex){
        0-> (captured as DatePickerLayoutManager).a(DatePickerLayoutManager.Mode.YEAR_LIST)
        1-> (captured as DatePickerLayoutManager).a(DatePickerLayoutManager.Mode.CALENDAR)
        else -> throw NullPointerException()
    }
}
