/*
 * Provides a draggable floating icon, shown in its own overlay window, that displays a number.
 * Once a move passes the touch slop, dispatchTouchEvent follows the finger and moves the window
 * through updatePosition. On release after a drag, settleToEdge animates the icon to the nearer
 * side and keeps it at least idleMargin from the top and bottom. Every touch is still passed to
 * super. dragging turns true on the first such move and false when the horizontal settle animation
 * ends.
 */
package com.pelmevo.common.common.widget.floating

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
import android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
import android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
import android.view.WindowManager.LayoutParams.TYPE_PHONE
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout
import android.widget.TextView
import com.pelmevo.common.R
import kotlin.math.abs

@SuppressLint("ViewConstructor")
class FloatingView : RelativeLayout {
    /**
     * Raw screen point of the last applied move (or of the down event); the slop is measured from
     * here, so each step must exceed it.
     */
    private var touchDownX = 0
    private var touchDownY = 0
    var dragging = false
    /**
     * Touch point inside the view at ACTION_DOWN, subtracted so the icon keeps the same spot under
     * the finger.
     */
    private var touchOffsetX = 0
    private var touchOffsetY = 0
    private var rawX = 0
    private var rawY = 0
    /**
     * Window size in pixels, recorded at the first layout that gives a nonzero width.
     */
    private var viewWidth = 0
    private var viewHeight = 0
    private val touchSlop: Float
    private var isLeftSide = false
    /**
     * Display size, read once in the constructor.
     */
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0
    private var iconSize: Int

    //窗口管理器
    private val windowManager: WindowManager
    /**
     * 120 dp: the starting y, and the minimum gap to the top and bottom after settling.
     */
    val idleMargin: Float
    /**
     * 16 dp: the gap to the screen sides while dragging and after settling; also the top and
     * bottom limit while dragging.
     */
    private val sideMargin: Float
    private val numView: View
    private val numText: TextView
    var floatingLayoutParams: WindowManager.LayoutParams

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        iconSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 54f, resources.displayMetrics).toInt()
        screenWidth = resources.displayMetrics.widthPixels
        screenHeight = resources.displayMetrics.heightPixels
        touchSlop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, resources.displayMetrics)
        idleMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120f, resources.displayMetrics)
        sideMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics)
        isClickable = true
        val iconParams = LayoutParams(iconSize, iconSize)
        // Inflated without a parent, so its size comes from the 54 dp square iconParams passed to
        // addView.
        numView = LayoutInflater.from(context).inflate(R.layout.floating_num, null)
        numText = numView.findViewById(R.id.floating_num)
        addView(numView, iconParams)
        floatingLayoutParams = WindowManager.LayoutParams().apply {
            // Devices before API 26 use TYPE_PHONE; later ones need TYPE_APPLICATION_OVERLAY.
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) TYPE_APPLICATION_OVERLAY else TYPE_PHONE
            format = PixelFormat.RGBA_8888
            flags = FLAG_NOT_TOUCH_MODAL or FLAG_NOT_FOCUSABLE
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.TOP or Gravity.START
            // Starts at the right side, sideMargin in from the edge and idleMargin from the top.
            x = screenWidth - iconSize - sideMargin.toInt()
            y = idleMargin.toInt()
        }
    }

    /**
     * Sends x to the nearer side and pulls y back inside [idleMargin, screenHeight - viewHeight -
     * idleMargin]. Example at density 3: screen 1080 wide, view 150, sideMargin 48. startX 600 is
     * not below 540, so x animates to 1080 - 150 - 48 = 882 over 200 ms. Y takes 300 ms, and it
     * animates from startY to startY when already inside the band.
     */
    private fun settleToEdge() {
        val valueAnimator: ValueAnimator
        val startX = floatingLayoutParams.x
        val endXValue: Int
        endXValue = if (startX < screenWidth / 2) {
            (sideMargin).toInt()
        } else {
            screenWidth - viewWidth - sideMargin.toInt()
        }
        valueAnimator = ValueAnimator.ofInt(startX, endXValue)
        valueAnimator.duration = 200
        valueAnimator.interpolator = AccelerateDecelerateInterpolator()
        valueAnimator.addUpdateListener { animator -> onXAnimationUpdate(animator) }
        val valueAnimatorY: ValueAnimator
        val startY = floatingLayoutParams.y
        val endYValue: Int
        if (startY < idleMargin) {
            endYValue = idleMargin.toInt()
            valueAnimatorY = ValueAnimator.ofInt(startY, endYValue)
        } else if (startY > screenHeight - viewHeight - idleMargin) {
            endYValue = screenHeight - viewHeight - idleMargin.toInt()
            valueAnimatorY = ValueAnimator.ofInt(startY, endYValue)
        } else {
            valueAnimatorY = ValueAnimator.ofInt(startY, startY)
        }
        valueAnimatorY.duration = 300
        valueAnimatorY.interpolator = AccelerateDecelerateInterpolator()
        valueAnimatorY.addUpdateListener { animator -> onYAnimationUpdate(animator) }
        //监听特定时刻
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {}
            // Only the x animation toggles dragging, so dragging turns false after 200 ms while y
            // may still move for another 100 ms.
            override fun onAnimationEnd(animation: Animator) {
                dragging = false
            }

            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {
                dragging = true
            }
        })
        valueAnimator.start()
        valueAnimatorY.start()
    }

    /**
     * Recomputes isLeftSide from the new x before pushing the view's current layoutParams to the
     * window.
     */
    private fun onXAnimationUpdate(animator: ValueAnimator) {
        floatingLayoutParams.x = animator.animatedValue as Int
        isLeftSide = floatingLayoutParams.x < screenWidth / 2
        windowManager.updateViewLayout(this, layoutParams)
    }

    private fun onYAnimationUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Int
        floatingLayoutParams.y = value
        windowManager.updateViewLayout(this, layoutParams)
    }

    /**
     * Turns the raw finger point into the window origin: subtract the touch offset (and, for y,
     * FloatingManager.getStatusBarHeight), then clamp both axes to sideMargin inside the screen.
     * Example: rawX 1000, touchOffsetX 20, view 150, screen 1080 and sideMargin 48 give 980, which
     * exceeds 882, so x becomes 882.
     */
    private fun updatePosition() {
        var toX: Int
        var toY: Int
        toX = rawX - touchOffsetX
        toY = rawY - touchOffsetY - FloatingManager.getStatusBarHeight(context)
        if (toX > screenWidth - viewWidth - sideMargin) {
            toX = screenWidth - viewWidth - sideMargin.toInt()
        }
        if (toX < sideMargin) {
            toX = sideMargin.toInt()
        }
        if (toY < sideMargin) {
            toY = sideMargin.toInt()
        }
        if (toY > screenHeight - viewHeight - sideMargin) {
            toY = screenHeight - viewHeight - sideMargin.toInt()
        }
        Log.d(
            "rr",
            "update: " + rawY + ","
                    + touchOffsetY + ","
                    + viewHeight + "," + toX + "," + toY
        )
        floatingLayoutParams.x = toX
        floatingLayoutParams.y = toY
        windowManager.updateViewLayout(this, floatingLayoutParams)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            val action = ev.action
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    touchDownX = ev.rawX.toInt()
                    touchDownY = ev.rawY.toInt()
                    touchOffsetX = ev.x.toInt()
                    touchOffsetY = ev.y.toInt()
                    rawX = ev.rawX.toInt()
                    rawX = ev.rawY.toInt()
                }
                MotionEvent.ACTION_MOVE -> {
                    val deltaX = ev.rawX.toInt() - touchDownX
                    val deltaY = ev.rawY.toInt() - touchDownY
                    // Moves only when either axis passes the slop since the last applied point, so
                    // small jitter does not start a drag.
                    if (abs(deltaX) > touchSlop || abs(deltaY) > touchSlop) {
                        dragging = true
                        Log.d("TAG", "dragging true ")
                        touchDownX = ev.rawX.toInt()
                        touchDownY = ev.rawY.toInt()
                        rawX = ev.rawX.toInt()
                        rawY = ev.rawY.toInt()
                        updatePosition()
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // A tap without drag movement skips settling.
                    if (dragging) {
                        settleToEdge()
                        // Drag ended
                    }
                }
                else -> {

                }
            }
        }
        // Always returns the default dispatch result, so child views and click handling still see
        // every event.
        return super.dispatchTouchEvent(ev)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        Log.d("TAG", "onLayout 宽：$width,高：$height")
        // Size is taken once; later layouts do not change viewWidth or viewHeight.
        if (viewWidth == 0) {
            viewWidth = width
            viewHeight = height
        }

    }

    fun setNum(num: Int) {
        numText.text = num.toString()
    }
}
