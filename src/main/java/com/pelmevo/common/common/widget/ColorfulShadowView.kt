package com.pelmevo.common.common.widget

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout

/**
 * LinearLayout that paints a blurred shadow with a white rounded card on top of it. The card is
 * inset 15dp on each side and 11dp at the bottom, with no inset at the top.
 */
class ColorfulShadowView:LinearLayout {


    //radius值越大 模糊效果越深
    private val shadowFilter = BlurMaskFilter(
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f,
            context.resources.displayMetrics
        ),
        BlurMaskFilter.Blur.OUTER
    )
    private val horizontalInset = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        15f,
        context.resources.displayMetrics
    ).toInt()
    private val bottomInset = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        11f,
        context.resources.displayMetrics
    ).toInt()

    constructor(context: Context):this(context,null)
    constructor(context: Context, attrs: AttributeSet?):this(context,attrs,0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):super(context, attrs, defStyleAttr){
        //进行一些初始化
        shadowPaint = Paint().apply {
            isAntiAlias = true
        }
        bounds = RectF()
        // The padding equals the insets that onDraw uses for the card bounds, so children are laid
        // out inside the white card rather than over the shadow area.
        setPadding(horizontalInset,0,horizontalInset,bottomInset)
        // A view group without a background skips onDraw unless this is cleared.
        setWillNotDraw(false)
    }

    private var shadowPaint: Paint
    private var bounds: RectF
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // BlurMaskFilter is not drawn on hardware-accelerated canvases on older API levels, so the
        // view draws on a software layer. It is set once: setting it again invalidates the view,
        // which would redraw it without end.
        if (layerType != LAYER_TYPE_SOFTWARE) setLayerType(LAYER_TYPE_SOFTWARE,null)
        shadowPaint.maskFilter = shadowFilter
        shadowPaint.color = Color.parseColor("#1A0C76C8")
        bounds.set(
            horizontalInset.toFloat(),
            0f,
            (this.width-horizontalInset).toFloat(),
            (this.height-bottomInset).toFloat()
        )
        var rx = (TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f,
            context.resources.displayMetrics
        ))
        // OUTER blur paints only outside the rounded rect, so the tinted glow spreads 10dp around
        // the card edge.
        canvas?.drawRoundRect(bounds, rx, rx, shadowPaint)
        // reset() clears the mask filter and color, so the white fill after it has sharp edges.
        shadowPaint.reset()
        shadowPaint.color = Color.WHITE
        canvas?.drawRoundRect(bounds, rx, rx, shadowPaint)
        var path = Path()
        path.addRoundRect(bounds,rx,rx,Path.Direction.CCW)
        canvas?.clipPath(path)
    }


}
