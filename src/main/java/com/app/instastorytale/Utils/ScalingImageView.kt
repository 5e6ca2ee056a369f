package com.app.instastorytale.Utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view the user zooms with two fingers (1x to 4x around the fingers); the picture fits
 * the view until then.
 */
class ScalingImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private var zoom = 1f

    private val detector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(d: ScaleGestureDetector): Boolean {
            val next = (zoom * d.scaleFactor).coerceIn(1f, 4f)
            if (scaleType != ScaleType.MATRIX) {
                imageMatrix = Matrix(imageMatrix)
                scaleType = ScaleType.MATRIX
            }
            imageMatrix = Matrix(imageMatrix).apply { postScale(next / zoom, next / zoom, d.focusX, d.focusY) }
            zoom = next
            return true
        }
    })

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        // A single tap still reaches the click listeners of the view; the first finger down is kept so a pinch can follow
        return detector.isInProgress || super.onTouchEvent(event) || event.actionMasked == MotionEvent.ACTION_DOWN
    }
}
