/*
 * Turns the Qonversion permissions result into a number in the shared IntRef: 1 when the monthly
 * premium permission is active, 4 when the yearly one is active, 0 when neither is, and -1 when
 * the request fails.
 */
package app.billing.dialog

import com.qonversion.android.sdk.QonversionError
import com.qonversion.android.sdk.QonversionPermissionsCallback
import com.qonversion.android.sdk.dto.QPermission
import kotlin.jvm.internal.Ref

class PremiumPlanCallback( // 0 => not a premium user
    // 1 => montly premium user
    // 4 => yearly premium user
    private val stateRef: Ref.IntRef
) : QonversionPermissionsCallback {

    override fun onSuccess(permissions: Map<String, QPermission>) {
        "Debug 8929 cd 202 returned..............   = ${permissions.keys}"

        // Monthly is checked first, so a user with both permissions active gets 1.
        if (permissions["premium_plan_1"] != null && permissions["premium_plan_1"]?.isActive == true) {
            stateRef.element = 1
        } else if (permissions["premium_plan_1_yearly"] != null && permissions["premium_plan_1_yearly"]?.isActive == true) {
            stateRef.element = 4
        } else {
            stateRef.element = 0
        }
    }
    override fun onError(error: QonversionError) {
        // -1 marks a failed check, distinct from 0, which means the check succeeded and no plan is
        // active.
        stateRef.element = -1

        "Debug 8929 calback 1///  error = ${error.additionalMessage}"
        "Debug 8929 calback 1///  error = ${error.description}"
    }
}
