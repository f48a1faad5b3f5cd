/*
 * Draws a pill-shaped purchase or access button whose colours, label text and layout depend on a
 * ButtonType and a bound BookResource, and turns taps into ButtonListener callbacks. Callers set
 * the public flags, then call bind, which stores the product and type and asks for a redraw.
 * onDraw formats the three prices and branches on the type, either to one full-width gradient pill
 * with an optional struck-through second price or to a two-part buy/member layout. onSizeChanged
 * must run before the first draw because it creates the width-dependent gradients that onDraw
 * reads. onTouchEvent repeats the two-part geometry so that hit areas line up with what was
 * painted.
 */
package com.pelmevo.zhiku.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.graphics.Shader
import android.os.Build
import android.text.DynamicLayout
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import resource.BookResource
import resource.ButtonType
import java.text.DecimalFormat

class BottomStateButton @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr) {
    // 横向渐变 暖色
    private lateinit var gradientOrangeGolden: LinearGradient

    // 暖色
    private lateinit var gradientGolden: LinearGradient

    // 橙色
    private lateinit var gradientOrange: LinearGradient

    // 灰色
    private lateinit var gradientGray: LinearGradient

    // 蓝色
    private lateinit var gradientGreen: LinearGradient


    // 暖色
    private val goldenColors = intArrayOf(
        Color.parseColor("#F8D59E"),
        Color.parseColor("#F2C073"),
        Color.parseColor("#E39C42")
    )

    /**
     * Four colours pair with the four gradient stops given in onSizeChanged; LinearGradient
     * rejects a positions array whose length differs from the colour count, so change both
     * together.
     */
    private val orangeGoldenColors = intArrayOf(
        Color.parseColor("#FF6819"),
        Color.parseColor("#F8D49B"),
        Color.parseColor("#F2C073"),
        Color.parseColor("#E39C42")
    )


    // 橙色
    private val orangeColors: IntArray = IntArray(3).also {
        // Three identical entries make the gradient a solid fill while still meeting
        // LinearGradient's minimum of two colours.
        for (i in 0 until 3) {
            it[i] = Color.parseColor("#FF6600")
        }
    }

    // 灰色
    private val grayColors: IntArray = IntArray(3).also {
        for (i in 0 until 3) {
            it[i] = Color.parseColor("#D6D6D6")
        }
    }

    // 蓝色
    private val blueColors: IntArray = IntArray(3).also {
        for (i in 0 until 3) {
            it[i] = Color.parseColor("#0C95FF")
        }
    }

    /**
     * Until bind is called, this default makes onDraw render the buy/member layout, and with no
     * product every price comes out empty.
     */
    private var buttonType: ButtonType = ButtonType.T9

    /**
     * With no listener, taps are still consumed but nothing is notified.
     */
    var listener: ButtonListener? = null

    /**
     * Converted from 14sp to pixels once at construction, so the label follows the user's font
     * scale at that time.
     */
    private val textSize =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)

    /**
     * The path, paints and rect are shared by every draw helper to avoid allocating in onDraw;
     * each helper resets them before use so settings from another branch do not carry over.
     */
    private val path = Path()

    private val shapePaint = TextPaint().apply {
        isAntiAlias = true
    }
    private val textPaint = TextPaint().apply {
        isAntiAlias = true
    }
    private val rect = RectF()

    /**
     * Stays null until bind receives a non-null product; every click helper does nothing while it
     * is null.
     */
    private var product: BookResource? = null

    /**
     * Chooses two separate pills with a gap (true) or one pill with a white left half (false);
     * onTouchEvent reads the same flag to place its hit areas.
     */
    var physicalSplit = false
    var handleLoginInternal = false
    /**
     * Switches label wording for T4, T5, T7, T9 and T13.
     */
    var forDialog = false

    private var useFixedHeight = false

    private fun drawByPhysicalSplit(canvas: Canvas, physicalSplit: Boolean, text1: String, text2: String) {
        if (physicalSplit) {
            drawSplitButton(canvas, text1, text2)
        } else {
            drawSingleButton(canvas, text1, text2)
        }
    }

    /**
     * Fills the whole view with the given gradient, then draws text1 followed by text2 with only
     * the text2 part struck through. For "会员价¥12.5  " (10 characters) plus "原价¥20", the span runs
     * from index 10 to the end. Callers that pass only text1 get an empty span, so nothing is
     * struck.
     */
    private fun drawStrikethroughPrice(canvas: Canvas, gradient: Shader, color: Int, text1: String = "", text2: String = "") {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        shapePaint.reset()
        shapePaint.shader = gradient
        canvas.drawRoundRect(rect, width / 2f, width / 2f, shapePaint)

        textPaint.reset()
        textPaint.textSize = textSize
        textPaint.color = color
        val text = SpannableString("$text1$text2")
        text.setSpan(StrikethroughSpan(), text1.length, text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // DynamicLayout.Builder exists only from API 28, so older devices use the constructor.
        // Both wrap at the view width, so long labels break onto new lines instead of running past
        // the edge.
        val layout = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            DynamicLayout(text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 0f, 0f, true)
        } else {
            DynamicLayout.Builder.obtain(text, textPaint, width).build()
        }
        val rect = Rect()
        textPaint.getTextBounds(text.toString(), 0, text.length, rect)
        canvas.save()
        // The layout is left-aligned, so this translation does the centring: x is the view width
        // minus the measured single-line width, halved (600 px view, 200 px text gives 200). y
        // centres the font's top-to-bottom line height.
        canvas.translate(
            (width - textPaint.measureText(text.toString())) / 2,
            (height - (textPaint.fontMetrics.bottom - textPaint.fontMetrics.top)) / 2
        )
        layout.draw(canvas)
        canvas.restore()
    }

    /**
     * "#.##" keeps at most two decimals and drops trailing zeros, so 12.0 becomes "12", 12.5 stays
     * "12.5" and 9.999 becomes "10". A null price yields "", leaving the label ending at "¥".
     */
    private fun formatPrice(price: Double?): String {
        return price?.let {
            DecimalFormat("#.##").format(it)
        } ?: ""
    }

    /**
     * Each click helper forwards the current type and product to one listener method, only after
     * bind has supplied a product.
     */
    private fun clickCertify() {
        product?.let {
            listener?.onCertify(buttonType, it)
        }
    }

    private fun clickBuy(price: Double) {
        product?.let {
            listener?.onBuy(buttonType, it)
        }
    }

    private fun clickMember() {
        product?.let {
            listener?.onMember(buttonType, it)
        }
    }

    private fun clickSpecialUser() {
        product?.let {
            listener?.onSpecialUser(buttonType, it)
        }
    }

    private fun clickFreeView() {
        product?.let {
            listener?.onFreeView(buttonType, it)
        }
    }


    /**
     * Two separate pills separated by a 20dp gap: the left one is an outline and the right one is
     * filled. With a 1000 px width, 3 px stroke and 60 px gap, the left pill spans 3..470 and the
     * right spans 530..1000.
     */
    private fun drawSplitButton(canvas: Canvas, text1: String, text2: String) {
        val split = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics)
        val outStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics)

        // The outline is inset by the stroke width because a stroke is centred on its path, and
        // half of it would otherwise be clipped at the view edge.
        rect.set(outStrokeWidth, outStrokeWidth, (width - split) / 2, height - outStrokeWidth)
        shapePaint.reset()

        shapePaint.style = Paint.Style.STROKE
        shapePaint.strokeWidth = outStrokeWidth
        shapePaint.shader = gradientOrange
        canvas.drawRoundRect(rect, height / 2f, height / 2f, shapePaint)

        textPaint.reset()
        textPaint.color = Color.parseColor("#FF6600")
        textPaint.textSize = textSize
        // The baseline (height - descent - ascent) / 2 uses ascent, which is negative, to centre
        // the glyph box vertically. x centres text1 within the left pill's width.
        canvas.drawText(
            text1,
            ((width - split) / 2 - textPaint.measureText(text1)) / 2,
            (height - textPaint.fontMetrics.descent - textPaint.fontMetrics.ascent) / 2,
            textPaint
        )

        rect.set((width + split) / 2, outStrokeWidth, width.toFloat(), height - outStrokeWidth)
        shapePaint.reset()
        shapePaint.style = Paint.Style.FILL
        shapePaint.shader = gradientGolden
        canvas.drawRoundRect(rect, height / 2f, height / 2f, shapePaint)

        textPaint.reset()
        textPaint.color = Color.parseColor("#9E6617")
        textPaint.textSize = textSize
        // width * 3/4 + split/4 is the midpoint of the right pill: in the 1000 px example, 750 +
        // 15 = 765, halfway between 530 and 1000.
        canvas.drawText(
            text2,
            (width * 3 / 4f + split / 4 - textPaint.measureText(text2) / 2),
            (height - textPaint.fontMetrics.descent - textPaint.fontMetrics.ascent) / 2,
            textPaint
        )
    }

    /**
     * Paints one gradient pill, then covers its left half with a white shape inset by 4 px, so the
     * left half reads as a white segment inside a gradient border and the right half stays
     * gradient.
     */
    private fun drawSingleButton(canvas: Canvas, text1: String, text2: String) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        shapePaint.reset()
        shapePaint.shader = gradientOrangeGolden
        canvas.drawRoundRect(rect, width / 2f, width / 2f, shapePaint)

        shapePaint.reset()
        shapePaint.color = Color.WHITE
        path.reset()
        // The radii are (x, y) pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the left corners are rounded and the white half meets the gradient half with a
        // straight edge.
        val radius = floatArrayOf(
            height / 2f, height / 2f, 0f, 0f, 0f, 0f, height / 2f, height / 2f
        )
        path.addRoundRect(4f, 4f, width / 2f, height.toFloat() - 4, radius, Path.Direction.CW)
        canvas.drawPath(path, shapePaint)

        textPaint.reset()
        textPaint.color = Color.parseColor("#FF6600")
        textPaint.textSize = textSize
        canvas.drawText(
            text1,
            ((width / 2f - textPaint.measureText(text1)) / 2),
            (height - textPaint.fontMetrics.descent - textPaint.fontMetrics.ascent) / 2,
            textPaint
        )

        textPaint.reset()
        textPaint.color = Color.parseColor("#9E6617")
        textPaint.textSize = textSize
        // Centres text2 on the three-quarter point, which is the middle of the right half.
        canvas.drawText(
            text2,
            (width / 4f * 3 - textPaint.measureText(text2) / 2),
            (height - textPaint.fontMetrics.descent - textPaint.fontMetrics.ascent) / 2,
            textPaint
        )
    }

    /**
     * A null product is ignored, so the previous product and type remain shown. Content does not
     * affect size, so only a redraw is requested, not a new layout.
     */
    fun bind(product: BookResource?, viewType: ButtonType) {
        if (product == null) {
            return
        }
        this.product = product
        this.buttonType = viewType
        invalidate()
    }


    /**
     * price comes from memberPrice, price2 from originalPrice and price3 from flashSalePrice. Any
     * type not listed paints nothing.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val price = formatPrice(product?.memberPrice)
        val price2 = formatPrice(product?.originalPrice)
        val price3 = formatPrice(product?.flashSalePrice)
        when (buttonType) {
            ButtonType.T_N1 -> {
                drawStrikethroughPrice(canvas, gradientGreen, Color.WHITE, "认证免费阅读")
            }
            ButtonType.T2 -> {
                drawStrikethroughPrice(canvas, gradientOrange, Color.WHITE, "特定用户专享，免费观看")
            }
            ButtonType.T3 -> {
                drawStrikethroughPrice(canvas, gradientGray, Color.WHITE, "特定用户专享")
            }
            ButtonType.T4 -> {
                drawStrikethroughPrice(
                    canvas, gradientGolden, Color.parseColor("#9E6617"),
                    "${if (!forDialog) "会员专享价¥" else "会员价¥"}${price}"
                )
            }
            ButtonType.T5 -> {
                drawStrikethroughPrice(
                    canvas, gradientGolden,
                    Color.parseColor("#9E6617"),
                    text1 = if (!forDialog) "仅限会员，立即免费申请" else "免费开通会员"
                )
            }
            ButtonType.T6 -> {
                drawStrikethroughPrice(
                    canvas, gradientGolden,
                    Color.parseColor("#9E6617"),
                    text1 = "会员免费观看"
                )
            }
            ButtonType.T7 -> {
                drawStrikethroughPrice(
                    canvas, gradientGolden,
                    Color.parseColor("#9E6617"),
                    text1 = if (!forDialog) "仅限会员，立即免费申请" else "免费开通会员"
                )
            }
            // T8 and T12 are the only types that pass a second price; the two trailing spaces
            // separate the kept price from the struck-through original.
            ButtonType.T8 -> {
                drawStrikethroughPrice(
                    canvas, gradientGolden,
                    Color.parseColor("#9E6617"),
                    text1 = "会员价¥${price}  ", text2 = "原价¥${price2}"
                )
            }
            // T9 and T13 use the two-part layout: left is buy, right is member. onTouchEvent must
            // keep the same split geometry.
            ButtonType.T9 -> {
                drawByPhysicalSplit(
                    canvas,
                    this.physicalSplit,
                    text1 = "${if (!forDialog) "购买¥" else "立即购买¥"}${price2}",
                    text2 = if (!forDialog) "会员价¥${price}" else "免费开通会员"
                )

            }
            ButtonType.T10 -> {
                drawStrikethroughPrice(
                    canvas, gradientOrange, Color.WHITE, "免费观看"
                )
            }
            ButtonType.T11 -> {
                drawStrikethroughPrice(
                    canvas, gradientOrange, Color.WHITE, text1 = "立即购买¥${price2}"
                )
            }
            ButtonType.T12 -> {
                drawStrikethroughPrice(
                    canvas, gradientOrange, Color.WHITE,
                    text1 = "限时抢购价¥${price3}  ", text2 = "原价¥${price2}"
                )
            }
            ButtonType.T13 -> {
                drawByPhysicalSplit(
                    canvas,
                    this.physicalSplit,
                    text1 = "${if (!forDialog) "原价¥" else "立即购买¥"}${price2}",
                    text2 = if (!forDialog) "会员免费观看" else "免费开通会员"
                )
            }
            else -> {}
        }
    }

    /**
     * When the flag is set, the height is forced to 150 px whatever the parent allows, and the
     * width is taken straight from the spec size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (useFixedHeight) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 150)
        }
    }

    /**
     * Every gradient runs horizontally across the current width along the vertical middle, so it
     * must be rebuilt whenever the size changes. This is also where the lateinit gradient fields
     * first get values, which a normal layout pass does before the first onDraw.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // With stops 0.1, 0.5, 0.6 and 1, the first 10% of the width is clamped to the first
        // colour.
        gradientOrangeGolden = LinearGradient(
            0f, height / 2f, width.toFloat(), height / 2f,
            orangeGoldenColors, floatArrayOf(0.1f, 0.5f, 0.6f, 1f), Shader.TileMode.CLAMP
        )
        gradientGolden =
            LinearGradient(
                0f, height / 2f, width.toFloat(), height / 2f,
                goldenColors, null, Shader.TileMode.CLAMP
            )
        gradientOrange = LinearGradient(
            0f, height / 2f, width.toFloat(), height / 2f,
            orangeColors, null, Shader.TileMode.CLAMP
        )
        gradientGray = LinearGradient(
            0f, height / 2f, width.toFloat(), height / 2f,
            grayColors, null, Shader.TileMode.CLAMP
        )
        gradientGreen = LinearGradient(
            0f, height / 2f, width.toFloat(), height / 2f,
            blueColors, null, Shader.TileMode.CLAMP
        )
    }

    /**
     * Returning true for every event keeps the view receiving the whole gesture, including
     * ACTION_UP. A click counts only if the finger lifts inside the view bounds, so dragging off
     * cancels it; a null event matches no action.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_UP -> if (event.x >= 0 && event.x < width && event.y >= 0 && event.y < height) {
                when (buttonType) {
                    ButtonType.T_N1 -> {
                        clickCertify()
                    }
                    ButtonType.T2 -> {
                        clickFreeView()
                    }
                    ButtonType.T3 -> {
                        clickSpecialUser()
                    }
                    ButtonType.T4 -> {
                        // T4 and T8 go to onBuy; the member price passed to clickBuy is -1.0 when
                        // no product is bound.
                        clickBuy(product?.memberPrice ?: -1.0)
                    }
                    ButtonType.T5 -> {
                        clickMember()
                    }
                    ButtonType.T6 -> {
                        clickFreeView()
                    }
                    ButtonType.T7 -> {
                        clickMember()
                    }
                    ButtonType.T8 -> {
                        clickBuy(product?.memberPrice ?: -1.0)
                    }
                    ButtonType.T9 -> {
                        // Recomputes the same 20dp gap used by drawSplitButton. Region excludes
                        // its right and bottom edges, and the left width is truncated to an int.
                        // With a 1000 px width and 60 px gap, left is 0..469 and right is
                        // 530..999, so a tap at x=500 in the gap triggers nothing.
                        val split = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics)
                        val leftRegion = if (physicalSplit) {
                            val leftWidth = (width - split).toInt() / 2
                            Region(0, 0, leftWidth, height)
                        } else {
                            Region(0, 0, width / 2, height)
                        }
                        val rightRegion = if (physicalSplit) {
                            val rightWidth = (width + split).toInt() / 2
                            Region(rightWidth, 0, width, height)
                        } else {
                            Region(width / 2, 0, width, height)
                        }
                        if (leftRegion.contains(event.x.toInt(), event.y.toInt())) {
                            // 购买
                            clickBuy(product?.originalPrice ?: -1.0)
                        } else if (rightRegion.contains(event.x.toInt(), event.y.toInt())) {
                            // 会员价
                            clickMember()
                        }
                    }
                    ButtonType.T10 -> {
                        clickFreeView()
                    }
                    ButtonType.T11 -> {
                        clickBuy(product?.originalPrice ?: -1.0)
                    }
                    ButtonType.T12 -> {
                        clickBuy(product?.flashSalePrice ?: -1.0)
                    }
                    // Uses the same left-buy / right-member hit test as T9, so any change to the
                    // split must be made in both branches and in the drawing code.
                    ButtonType.T13 -> {
                        val split =
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics)
                        val leftRegion = if (physicalSplit) {
                            val leftWidth = (width - split).toInt() / 2
                            Region(0, 0, leftWidth, height)
                        } else {
                            Region(0, 0, width / 2, height)
                        }
                        val rightRegion = if (physicalSplit) {
                            val rightWidth = (width + split).toInt() / 2
                            Region(rightWidth, 0, width, height)
                        } else {
                            Region(width / 2, 0, width, height)
                        }
                        if (leftRegion.contains(event.x.toInt(), event.y.toInt())) {
                            // 购买
                            clickBuy(product?.originalPrice ?: -1.0)
                        } else if (rightRegion.contains(event.x.toInt(), event.y.toInt())) {
                            // 会员价
                            clickMember()
                        }
                    }
                    else -> {}
                }
            }
        }
        return true
    }

    /**
     * The first four callbacks have empty default bodies, so implementers override only the ones
     * they need.
     */
    interface ButtonListener {

        fun onCertify(type: ButtonType, data: BookResource) {

        }

        fun onMember(type: ButtonType, data: BookResource) {

        }

        fun onFreeView(type: ButtonType, data: BookResource) {

        }

        fun onBuy(type: ButtonType, data: BookResource) {

        }

        /**
         * This callback has no default body, so every implementer must provide it.
         */
        fun onSpecialUser(type: ButtonType, data: BookResource)
    }

}
