/*
 * Shows a panel 70% of the screen wide in its own overlay window, placed beside a target view and
 * revealed or hidden through an animated rectangular mask. setBaseParams stores the target's
 * position and size. Every draw then recomputes the window x/y and the mask origin in
 * calculateBaseXY, notifies onCalculateListener, and erases everything outside the mask. zoomIn
 * and zoomOut animate zoomValue, and each frame invalidates the view so draw runs again.
 */
package com.pelmevo.common.common.widget.floating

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
import android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
import android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
import android.view.WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import callback.AnimationEndCallback
import callback.OnCalculateListener

class FloatingListView : FrameLayout {
    /**
     * 70% of the screen width: this is both the window width and the zoomValue at full reveal, so
     * a full zoom spans the whole panel from its anchor edge.
     */
    private val defaultWidth: Float
    /**
     * Called at the end of every position calculation, that is on each draw; floatingLayoutParams
     * changes, but the window itself is not updated here.
     */
    var onCalculateListener: OnCalculateListener? = null
    private var paint: Paint
    var floatingLayoutParams: WindowManager.LayoutParams
    private var baseX = 0
    private var baseY = 0
    private var viewWidth = 0
    private var viewHeight = 0
    private var marginY = 0
    /**
     * Mask origin in view coordinates: anchorX is 0 or the view width (the edge next to the
     * target), and animatorY is the target's vertical centre.
     */
    private var anchorX = 0
    private var animatorY = 0
    /**
     * Half-width of the revealed rectangle, driven by the animator between 0 and defaultWidth.
     */
    private var zoomValue = 0
    private var isLeft = false
    private var animator: ValueAnimator? = null
    /**
     * Aligns the panel with the target's left edge when the target's centre is in the left half of
     * the screen, and with its right edge otherwise. Vertically it keeps marginY from the top or
     * bottom, or else centres on the target. Example: screen height 2000, marginY 100, panel
     * height 400 and target height 150 give topRegion 225. baseY 500 lies between the regions, so
     * y = 500 - 200 + 75 = 375 and animatorY = 500 - 375 + 75 = 200, the panel's middle.
     */
    private fun calculateBaseXY(
        baseX: Int,
        baseY: Int,
        targetViewWidth: Int,
        targetViewHeight: Int,
        marginY: Int,
        onCalculateListener: OnCalculateListener?
    ) {
        //标记中心
        val targetCentreX = baseX + targetViewWidth / 2
        Log.d(
            "TAG",
            "calculateBaseXY: $baseX, $baseY,$targetViewWidth,$targetViewHeight,$marginY -----   $targetCentreX, ${context.resources.displayMetrics.widthPixels / 2}"
        )
        //判断坐标形式
        isLeft = targetCentreX < context.resources.displayMetrics.widthPixels / 2
        //测试的中心
        val centreTestY = marginY + height / 2
        //获取顶部区域
        val topRegion = centreTestY - targetViewHeight / 2
        //获取下部区域
        val bottomRegion = context.resources.displayMetrics.heightPixels - marginY - height / 2 - targetViewHeight / 2
        if (isLeft) {
            //向左
            Log.d("TAG", "左")
            floatingLayoutParams.x = baseX
            anchorX = 0
        } else {
            //向右
            Log.d("TAG", "右")
            // The panel's right edge matches the target's right edge, so the mask grows leftward
            // from x = width.
            floatingLayoutParams.x = baseX - width + targetViewWidth
            anchorX = width
        }
        //上、下、中判断
        if (baseY < topRegion) {
            //向上扩展
            Log.d("TAG", "上")
            floatingLayoutParams.y = marginY
        } else if (baseY > bottomRegion) {
            //向下扩展
            Log.d("TAG", "中")
            floatingLayoutParams.y = context.resources.displayMetrics.heightPixels - marginY - height
        } else {
            //居中
            Log.d("TAG", "下")
            floatingLayoutParams.y = (baseY - height / 2 + targetViewHeight / 2)
        }
        animatorY = baseY - floatingLayoutParams.y + targetViewHeight / 2
        onCalculateListener?.onCalculate()
        Log.d("TAG", "animatorY：$animatorY")
    }

    /**
     * A running animator has its listeners removed before cancel, so the interrupted animation's
     * end callback never fires. A new 300 ms animation then runs through the given values.
     */
    private fun animateZoom(animationEndCallback: AnimationEndCallback?, vararg value: Int) {
        val animator = animator;
        if (animator != null && animator.isRunning) {
            animator.removeAllListeners()
            animator.cancel()
        }
        this.animator = ValueAnimator.ofInt(*value).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 300
            addUpdateListener(::updateZoomValue)
            animationEndCallback?.let { addListener(AnimationEndListener(it)) }
            start()
        }
    }

    /**
     * Each frame triggers another draw that uses the new zoomValue.
     */
    private fun updateZoomValue(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        Log.d("TAG", "zoom value：$value")
        zoomValue = value
        postInvalidate()
    }

    /**
     * Only stores the target's geometry; it takes effect the next time draw runs.
     */
    fun setBaseParams(baseX: Int, baseY: Int, viewWidth: Int, viewHeight: Int, marginY: Int) {
        this.baseX = baseX
        this.baseY = baseY
        this.viewWidth = viewWidth
        this.viewHeight = viewHeight
        this.marginY = marginY
    }

    private val outerPath = Path()
    private val innerPath = Path()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        defaultWidth = context.resources.displayMetrics.widthPixels * 0.7f
        floatingLayoutParams = WindowManager.LayoutParams().apply {
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) TYPE_APPLICATION_OVERLAY else TYPE_SYSTEM_ALERT
            flags = FLAG_NOT_FOCUSABLE
            format = PixelFormat.TRANSLUCENT
            width = defaultWidth.toInt()
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.TOP or Gravity.START
        }
        Log.d("TAG", "listview : ${defaultWidth.toInt()}")
        // Transparent background, so areas erased by the mask show whatever lies behind the
        // translucent window.
        setBackgroundColor(Color.parseColor("#00000000"))
        paint = Paint()
        //用于制作扣除图案形状。
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        paint.isAntiAlias = true
    }

    /**
     * heightRatio keeps the mask's aspect equal to the view's, so at zoomValue = width the
     * vertical half-extent equals the height and the whole panel shows.
     */
    override fun draw(canvas: Canvas?) {
        //扣除图形
        val heightRatio = height.toFloat() / width.toFloat()
        //计算基本x、y坐标
        calculateBaseXY(
            baseX,
            baseY,
            viewWidth,
            viewHeight,
            marginY,
            onCalculateListener
        )
        // saveLayer draws into an offscreen layer, so DST_OUT erases only the children drawn by
        // super.draw and not the pixels beneath; restore composites the layer back.
        Log.d("TAG", "++onDraw: $width, $height, $anchorX, $animatorY, $zoomValue")
        //创建一个图层，在画布上划分出一个新的区域单独绘制
        canvas?.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null, Canvas.ALL_SAVE_FLAG)
        super.draw(canvas)
        canvas?.drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        outerPath.reset()
        outerPath.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        // After the XOR, outerPath covers the view minus the inner rectangle, and drawing it with
        // DST_OUT clears that area. Parts of the rectangle outside the view fall outside the layer
        // and have no effect.
        with(innerPath) {
            reset()
            // Rectangle centred on (anchorX, animatorY) with half-size zoomValue by zoomValue *
            // heightRatio. Example: width 700, height 400, zoomValue 350, anchorX 0 and animatorY
            // 200 give x -350..350 and y 0..400, so the left half stays visible.
            addRect(
                anchorX.toFloat() - zoomValue,
                animatorY - zoomValue * heightRatio,
                anchorX.toFloat() + zoomValue,
                animatorY + zoomValue * heightRatio,
                Path.Direction.CW
            )
            //计算两个路径的差集,用于获取沿着height和zoomvalue 延伸出来的部分
            outerPath.op(this, Path.Op.XOR)
        }
        //只显示图案部分  使用图片向画布绘制两个矩形路径的差集重叠部分
        canvas?.drawPath(outerPath, paint)
        canvas?.restore()
    }

    /**
     * Reveals the panel from nothing to full width.
     */
    fun zoomIn(animationEndCallback: AnimationEndCallback?= null) {
        Log.d("TAG", "zoomIn defaultWidth:$defaultWidth")
        animateZoom(animationEndCallback, 0, defaultWidth.toInt())
    }

    /**
     * Shrinks the mask back to 0; the callback runs when the animation ends.
     */
    fun zoomOut(animationEndCallback: AnimationEndCallback?) = animateZoom(animationEndCallback, defaultWidth.toInt(), 0)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        Log.d("TAG", "FloatingListView onMeasure")
    }
}
