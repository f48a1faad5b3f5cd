/*
 * Draws a 54 dp draggable bubble that shows a number in its own overlay window. Touch events are
 * handled in dispatchTouchEvent before children see them. A down records the finger's raw and
 * in-view positions, moves past a small slop reposition the window through update, and an up after
 * a drag starts startAnimation. That animation slides the bubble to the nearest side edge and
 * inside the top and bottom idle margins. mWidth and mHeight, taken at first layout, bound the
 * clamping, and floatingLayoutParams is shared by the drag, the snap animators and the caller that
 * adds the window.
 */
package com.pelmevo.zgjkj.ui.floating

import android.animation.Animator
import android.animation.ValueAnimator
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
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout
import android.widget.TextView

import com.pelmevo.zgjkj.R

class FloatingView @JvmOverloads  constructor(context: Context,attrs: AttributeSet?=null,defStyleAttr:Int=0) : RelativeLayout(context,attrs,defStyleAttr) {
    /**
     * Bubble side length is 54 dp, or 162 px at density 3.
     */
    private val size:Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 54f,resources.displayMetrics).toInt()
    private var mScreenWidth = 0
    private var mScreenHeight = 0
    /**
     * Minimum move of 3 dp, measured from the last applied position, before the window follows the
     * finger.
     */
    private var mTouchSlop :Float
    private lateinit var windowManager:WindowManager
    val idleMargin //到顶部和底部的距离
            : Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120f,resources.displayMetrics)
    /**
     * Also used as the horizontal gap the bubble snaps to.
     */
    private val draggingMargin //拖动是距离边提的距离
            : Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f,resources.displayMetrics)
    private var mWidth = 0
    private var mHeight = 0
    /**
     * Touch point inside the bubble at down; subtracting it keeps the finger at the same offset
     * while dragging.
     */
    private var mX = 0
    private var mY = 0
    private var mXRaw = 0
    private var mYRaw = 0
    private var lastX = 0
    private var lastY = 0
    /**
     * Public flag, set by a move past the slop and by the snap's start, and cleared only when the
     * horizontal snap ends.
     */
    var dragging = false
    private var locationLeft = false
    lateinit var floatingLayoutParams: WindowManager.LayoutParams
    private lateinit var floatingNumView:View
    private lateinit var numTextView:TextView

    init {
        mTouchSlop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f,resources.displayMetrics)
        mScreenWidth = resources.displayMetrics.widthPixels
        mScreenHeight = resources.displayMetrics.heightPixels
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Clickable, so the view claims the DOWN and keeps receiving MOVE and UP.
        isClickable = true
        val layoutParam = LayoutParams(size, size)
        floatingNumView = LayoutInflater.from(context).inflate(R.layout.floating_num,null)
        numTextView = floatingNumView.findViewById(R.id.floating_num)
        addView(floatingNumView,(layoutParam))
        // FLAG_NOT_TOUCH_MODAL lets touches outside the bubble reach the windows beneath.
        floatingLayoutParams = WindowManager.LayoutParams().apply {
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                WindowManager.LayoutParams.TYPE_PHONE
            }
            format = PixelFormat.RGBA_8888
            flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.TOP or Gravity.START

            // Starts at the right edge, e.g. at density 3 on a 1080 px screen, 1080 - 162 - 48
            // gives x 870, with y 360.
            x = mScreenWidth - size - draggingMargin.toInt()
            y = idleMargin.toInt()
        }
    }

    fun setNum(num:Int){
        numTextView.text = num.toString()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        Log.d("TAG","onLayout 宽：$width,高：$height")
        // Size is captured once, at the first layout that finds mWidth still 0.
        if (mWidth == 0) {
            mWidth = width
            mHeight = height
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = ev.rawX.toInt()
                lastY = ev.rawY.toInt()
                mX = ev.x.toInt()
                mY = ev.y.toInt()
                mXRaw = ev.rawX.toInt()
                mXRaw = ev.rawY.toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                val dx: Int = ev.rawX.toInt() - lastX
                val dy: Int = ev.rawY.toInt() - lastY
                // lastX and lastY advance only when the slop is exceeded, so the window moves in
                // steps larger than mTouchSlop.
                if (Math.abs(dx) > mTouchSlop || Math.abs(dy) > mTouchSlop) {
                    dragging = true
                    Log.d("TAG", "dragging true ")
                    lastX = ev.rawX.toInt()
                    lastY = ev.rawY.toInt()
                    mXRaw = ev.rawX.toInt()
                    mYRaw = ev.rawY.toInt()
                    update()
                }
            }
            MotionEvent.ACTION_UP -> {
                if (dragging){
                    startAnimation()
                }

            }
        }
        // Events always continue to the children and the normal click handling.
        return super.dispatchTouchEvent(ev)
    }



    private fun update() {
        // The window's top-left is the raw finger point minus the in-view offset, with
        // FloatingController.getStatusBarHeight also taken off y, and is then clamped to
        // draggingMargin from each edge.
        var x: Int = mXRaw - mX
        var y: Int = mYRaw - mY - FloatingController.getStatusBarHeight(context)
        if (x > (mScreenWidth - mWidth - draggingMargin)) {
            x = mScreenWidth - mWidth - draggingMargin.toInt()
        }
        if (x < draggingMargin) {
            x = draggingMargin.toInt()
        }
        if (y < draggingMargin) {
            y = draggingMargin.toInt()
        }
        if (y > (mScreenHeight - mHeight - draggingMargin)) {
            y = mScreenHeight - mHeight - draggingMargin.toInt()
        }
        Log.d("rr", "update: $mYRaw,$mY,$mHeight,$x,$y")
        floatingLayoutParams.x = x
        floatingLayoutParams.y = y
        windowManager.updateViewLayout(this,floatingLayoutParams)
    }

    /**
     * 吸边动画效果
     */
    private fun startAnimation(){
        // Snaps to the side that holds the window's left x, e.g. x 400 on a 1080 px screen goes to
        // the left margin.
        val xAnimator: ValueAnimator =
            if (floatingLayoutParams.x < mScreenWidth / 2) {
                ValueAnimator.ofInt(floatingLayoutParams.x,draggingMargin.toInt())
            } else {
                ValueAnimator.ofInt(floatingLayoutParams.x,mScreenWidth - mWidth - draggingMargin.toInt())
            }
        xAnimator.duration = 200
        xAnimator.interpolator = AccelerateDecelerateInterpolator()
        xAnimator.addUpdateListener { animation ->
            floatingLayoutParams.x = animation.animatedValue as Int
            locationLeft = floatingLayoutParams.x < mScreenWidth / 2
            windowManager.updateViewLayout(this,layoutParams)
        }
        val yAnimator: ValueAnimator
        // Moves vertically only when the bubble lies inside an idle margin; otherwise the animator
        // runs from y to y.
        if (floatingLayoutParams.y < idleMargin) {
            yAnimator = ValueAnimator.ofInt(floatingLayoutParams.y,idleMargin.toInt())
        } else if (floatingLayoutParams.y > mScreenHeight - mHeight - idleMargin) {
            yAnimator = ValueAnimator.ofInt(floatingLayoutParams.y,mScreenHeight - mHeight - idleMargin.toInt())
        } else {
            yAnimator = ValueAnimator.ofInt(floatingLayoutParams.y,floatingLayoutParams.y)
        }

        yAnimator.duration = 300
        yAnimator.interpolator = AccelerateDecelerateInterpolator()
        yAnimator.addUpdateListener { animation ->
            floatingLayoutParams.y = animation.animatedValue as Int
            windowManager.updateViewLayout(this,layoutParams)
        }
        // Only the x animator toggles dragging, so it marks the 200 ms horizontal snap; the 300 ms
        // vertical snap can outlast it.
        xAnimator.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
               dragging = true
            }

            override fun onAnimationEnd(animation: Animator) {
               dragging = false
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        // Both start together, each writing its own axis into floatingLayoutParams on every frame.
        xAnimator.start()
        yAnimator.start()
    }

    fun show(){
    }
}
