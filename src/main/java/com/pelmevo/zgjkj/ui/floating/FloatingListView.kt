/*
 * Shows an overlay list window that grows out of, and shrinks back into, a floating anchor as a
 * revealed rectangle. calculateBaseXY only stores the anchor's screen position and size. Every
 * draw then runs innerCalculateBaseXY, which uses the measured width and height to place the
 * window beside the anchor and to find the anchor's centre inside the window. It then calls
 * onCalculateListener so the owner can apply floatingLayoutParams. zoomIn and zoomOut animate
 * radius, and draw erases everything outside a rectangle of that half-width centred on the anchor
 * point.
 */
package com.pelmevo.zgjkj.ui.floating

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout

class FloatingListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr:Int=0) : FrameLayout(context,attrs,defStyleAttr) {
    /**
     * Expanded width is 70% of the screen width, e.g. 1080 px gives 756 px; it is both the window
     * width and the radius zoomIn ends at, so a fully grown rectangle centred on either edge
     * covers the whole view.
     */
    private val defaultWidth//获取默认屏幕宽度，列表展开后的宽度要求为默认宽度
            : Float = context.resources.displayMetrics.widthPixels * FRACTION

    /**
     * Window parameters for the overlay; x and y are rewritten on every draw and are read by
     * whoever adds or updates the window.
     */
    lateinit var floatingLayoutParams: WindowManager.LayoutParams

    /**
     * Current half-width in pixels of the visible rectangle, driven by the zoom animator; 0 erases
     * all content.
     */
    private var radius//半径
            = 0
    /**
     * Centre of the visible rectangle in view coordinates: x is 0 or width depending on the
     * anchor's side, y is the anchor's vertical centre within the window.
     */
    private var animatorX = 0
    private var animatorY = 0

    private var pathView: Path? = null
    private var pathCover: Path? = null

    private var paint: Paint? = null
    /**
     * Anchor geometry is stored by calculateBaseXY and only consumed at draw time.
     */
    private var anchorX //基准悬浮容器，这里是悬浮对象的相对屏幕的初始坐标
            = 0
    private var anchorY = 0
    private var anchorWidth = 0
    private var anchorHeight = 0
    var onCalculateListener: OnCalculateListener? = null
    private var anchorMargin //基准悬浮对象距离屏幕边缘为0
            = 0
    private var animator: ValueAnimator? = null
    private var locationLeft = false


    companion object{
        const val FRACTION = 0.7f
        const val DURATION = 300L

    }

    init {

        // Not focusable, so key input stays with what lies underneath; the overlay type is picked
        // by API level because TYPE_APPLICATION_OVERLAY exists only from O.
        floatingLayoutParams = WindowManager.LayoutParams().apply {
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
            }
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            format = PixelFormat.TRANSLUCENT
            width = defaultWidth.toInt()
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.TOP or Gravity.START
        }
        Log.d("TAG", "listview : ${defaultWidth.toInt()}")
        // A fully transparent background means only the children inside the unerased rectangle
        // show.
        setBackgroundColor(Color.parseColor("#00000000"))
        pathView = Path()
        pathCover = Path()
        paint = Paint().apply {
            // DST_OUT removes destination pixels wherever the path is painted, which turns the
            // drawn path into a mask.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            isAntiAlias = true
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        Log.d("TAG", "FloatingListView onMeasure")
    }



    override fun draw(canvas: Canvas?) {
        // The height-to-width ratio scales the vertical half-extent so the rectangle keeps the
        // view's proportions; once radius reaches width, it also spans the full height.
        val ratio = height.toFloat() / width
        // Placement is computed here rather than in calculateBaseXY because width and height are
        // only known after measuring.
        innerCalculateBaseXY(anchorX, anchorY, anchorWidth, anchorHeight, anchorMargin,onCalculateListener)
        Log.d(
            "TAG",
            "++onDraw: $width, $height, $animatorX, $animatorY, $radius"
        )
        // An offscreen layer makes DST_OUT erase only what this view drew; restore then composites
        // the result.
        canvas?.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null, Canvas.ALL_SAVE_FLAG)
        super.draw(canvas)
        canvas?.drawFilter = PaintFlagsDrawFilter(
            0, Paint.ANTI_ALIAS_FLAG
                    or Paint.FILTER_BITMAP_FLAG
        )
        pathView?.reset()
        pathView?.addRect(
            0f, 0f, width.toFloat(), height.toFloat(),
            Path.Direction.CW
        )
        pathCover?.reset()
        pathCover?.addRect(
            animatorX.toFloat() - radius,
            animatorY - radius * ratio,
            animatorX.toFloat() + radius,
            animatorY + radius * ratio,
            Path.Direction.CW
        )
        // XOR of the full bounds and the cover rectangle leaves the area outside the rectangle,
        // which the DST_OUT paint clears; with radius 0 the whole view is erased.
        pathView?.op(pathCover!!, Path.Op.XOR)
        canvas?.drawPath(pathView!!, paint!!)
        canvas?.restore()
    }

    /**
     * 计算悬浮窗口的坐标和动画坐标
     * @param anchorX 控件x
     * @param anchorY 控件y
     * @param anchorWidth
     * @param anchorHeight
     * @param anchorMargin
     */
     fun calculateBaseXY(
        anchorX: Int,
        anchorY: Int,

        anchorWidth: Int,
        anchorHeight: Int,
        anchorMargin: Int
    ) {
        // This only stores values; the window moves at the next draw.
        this.anchorX = anchorX
        this.anchorY = anchorY
        this.anchorWidth = anchorWidth
        this.anchorHeight = anchorHeight
        this.anchorMargin = anchorMargin
    }
     /**
      * Picks the side: left when the anchor's centre is left of mid-screen, with the window's left
      * edge on the anchor's left edge; otherwise the window's right edge is matched to the
      * anchor's right edge and the rectangle grows from x = width.
      */
     private fun innerCalculateBaseXY(
        x: Int,
        y: Int,
        anchorWidth: Int,
        anchorHeight: Int,
        anchorMargin: Int,
        onCalculateListener: OnCalculateListener?
    ) {
        // 判断在屏幕的哪侧:通过宽度比较
        val padding: Int = x + anchorWidth / 2
        Log.d(
            "TAG",
            "calculateBaseXY: $x, $y,$anchorWidth,$anchorHeight,$anchorMargin -----   $padding, ${context.resources.displayMetrics.widthPixels / 2}"
        )
        locationLeft = if (padding < context.resources.displayMetrics.widthPixels / 2) {
            true
        } else {
            false
        }
        // 判断在屏幕的哪侧:通过高度比较
        val contentHeight = height / 2 + anchorMargin
        val realHeight = contentHeight - anchorHeight / 2
        val maxYd: Int =
            context.resources.displayMetrics.heightPixels - anchorMargin - height / 2 - anchorHeight / 2
        if (locationLeft) {
            Log.d("TAG", "左")
            floatingLayoutParams.x = x
            animatorX = 0
        } else {
            Log.d("TAG", "右")
            floatingLayoutParams.x = x - width + anchorWidth
            animatorX = width
        }
        if (y < realHeight) {
            Log.d("TAG", "上")
            floatingLayoutParams.y = anchorMargin
        } else if (y > maxYd) {
            Log.d("TAG", "中")
            floatingLayoutParams.y =
                context.resources.displayMetrics.heightPixels - anchorMargin - height
        } else {
            Log.d("TAG", "下")
            floatingLayoutParams.y = y - height / 2 + anchorHeight / 2
        }
        // The anchor's centre relative to the window top, e.g. 1000 - 850 + 50 = 200, becomes the
        // rectangle's vertical centre.
        animatorY = y - floatingLayoutParams.y + anchorHeight / 2
        // Runs on every draw, so the listener sees fresh x and y on each frame of a zoom.
        onCalculateListener?.onUpdateWindowLayoutParams()
        Log.d("TAG", "animatorY：$animatorY")

    }

    fun zoomIn(zoomListener: ZoomListener?=null) {
        Log.d("TAG","zoomIn defaultWidth:$defaultWidth")

        zoom(zoomListener, 0, defaultWidth.toInt())
    }

    fun zoomOut(zoomListener: ZoomListener?=null) {
        zoom(zoomListener, defaultWidth.toInt(), 0)
    }

    private fun zoom(zoomListener: ZoomListener?, vararg values: Int) {
        // Listeners are removed before cancel so a superseded animation does not fire its end
        // callback.
        if (animator != null && animator!!.isRunning) {
            animator!!.removeAllListeners()
            animator!!.cancel()
        }
        animator = ValueAnimator.ofInt(*values)
        animator!!.interpolator = AccelerateDecelerateInterpolator()
        animator!!.duration = DURATION
        // postInvalidate schedules a redraw, and draw applies the new radius.
        animator!!.addUpdateListener { animation: ValueAnimator ->
            val value = animation.animatedValue as Int
            Log.d("TAG", "zoom value：$value")
            radius = value
            postInvalidate()
        }
        // onEnd fires only on a normal end; a cancelled run is silent because its listeners were
        // stripped first.
        zoomListener?.let {
            animator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    zoomListener.onEnd(animation)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }

        animator!!.start()
    }
}
