/*
 * Draws a white ring arc inside the view, starting at the top (-90°) and spanning sweepAngle
 * degrees. Two linear animators write sweepAngle and call invalidate() on each frame, so onDraw
 * repaints with the new span. connectAnimation runs 0 to 360 over 16 s; disconnectAnimation runs
 * -360 to 0 over 2.1 s. Callers must start these animators, since the view never starts them
 * itself.
 */
package com.system.pro.toerax.trans.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.system.pro.toerax.trans.utils.getPx

class LoadingView : View {
    private val paint = Paint().apply {
        color = Color.parseColor("#ffffff")
        flags = Paint.ANTI_ALIAS_FLAG
        strokeWidth = getPx(6F)
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    /**
     * The padding equals the stroke width. Insetting the oval by half of it on each side keeps the
     * stroke, which is centred on the path, inside the view's bounds.
     */
    private val padding = getPx(6F)
    var sweepAngle = 0F
    val connectAnimation: ValueAnimator = ObjectAnimator.ofInt(0, 360)
        .apply {
            duration = 16000
            interpolator = LinearInterpolator()
            addUpdateListener {
                // The cast to Int holds because the animator was built with ofInt.
                sweepAngle = (it.animatedValue as Int).toFloat()
                invalidate()
            }
        }

    val disconnectAnimation: ValueAnimator = ObjectAnimator.ofInt(-360, 0)
        .apply {
            duration = 2100
            interpolator = LinearInterpolator()
            addUpdateListener {
                sweepAngle = (it.animatedValue as Int).toFloat()
                invalidate()
            }
        }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(
        context,
        attributeSet,
        0
    )

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The oval uses measuredWidth and measuredHeight, so a non-square view gives an elliptical
        // arc.
        canvas.drawArc(
            padding / 2 + 0F,
            padding / 2 + 0F,
            measuredWidth - (padding / 2),
            measuredHeight - (padding / 2),
            -90F,
            sweepAngle,
            false,
            paint
        )
    }
}
