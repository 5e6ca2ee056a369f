/*
 * Plays a short click vibration, gated by a per-instance one-second throttle, the user's vibration
 * preference and whether the device has a vibrator. The constructor fetches VibratorManager on
 * Android 12 (S) and later and Vibrator before that. Only that one lateinit field is set, so
 * hasVibrator and vibrate2 branch on the same SDK check and never touch the other field.
 */
package app.billing.dialog

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import com.app.instastorytale.business.data.sharedDataSource.SharedPreferencesRepository.SharedPrefRepository

class VibrateExtension(context: Context, val sharedPrefRepository: SharedPrefRepository) {

    companion object {
        /**
         * Shared by all instances and loaded once; the settings screen sets it when the haptic
         * preference changes.
         */
        var cachedHasVibrator: Boolean? = null
    }

    lateinit var vibratorManager: VibratorManager
    lateinit var vibrator: Vibrator
    private var lastVibrated = 0L

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            vibratorManager =
                context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        } else {
            vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
    }

    fun hasVibrator(): Boolean {
        val vibrator =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                vibratorManager.defaultVibrator
            } else {
                this.vibrator
            }

        return vibrator.hasVibrator()
    }

    fun vibrate2(ignoreOtherButtons: Boolean) {
        // The throttle applies only when ignoreOtherButtons is true. With lastVibrated at 5000 ms,
        // a call at 5600 returns early and one at 6000 goes ahead. A call with false still updates
        // lastVibrated, so it can suppress a throttled call that follows it.
        if (System.currentTimeMillis() < lastVibrated + 1000 && ignoreOtherButtons) {
            return
        }
        lastVibrated = System.currentTimeMillis()

        // The preference is read once on first use and then kept in the shared companion field.
        if (cachedHasVibrator == null) {
            cachedHasVibrator = sharedPrefRepository.isVibrationEnabled()
        }

        // Below Android 8 (O) no branch matches and nothing vibrates. Q and later use the
        // predefined click effect, while O to P use a 50 ms one-shot at default amplitude.
        if (cachedHasVibrator!! && hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                vibratorManager.defaultVibrator.vibrate(
                    VibrationEffect.createPredefined(
                        VibrationEffect.EFFECT_CLICK
                    )
                );
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                vibrator.vibrate(
                    VibrationEffect.createPredefined(
                        VibrationEffect.EFFECT_CLICK
                    )
                );
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(
                    VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE)
                )
            }
        }
    }

}
