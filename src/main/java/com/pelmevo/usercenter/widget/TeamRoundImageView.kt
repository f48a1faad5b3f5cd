/*
 * Draws up to two optional text overlays on top of the rounded image: a full-width strip of text
 * along the top edge and a pill-shaped badge in the centre. setTexts stores both strings and
 * requests a redraw, and onDraw paints whichever of them is non-empty. Both overlays share one
 * text paint and one background paint, and each draw resets the text size from the current width
 * before measuring.
 */
package com.pelmevo.usercenter.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet

import com.pelmevo.common.common.widget.RoundImageView

class TeamRoundImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RoundImageView(context, attrs, defStyleAttr) {

    private val textPaint by lazy {
        TextPaint().apply {
            color = Color.WHITE
        }
    }

    private val bgPaint by lazy {
        Paint(

        ).apply {
            isAntiAlias = true
            color = Color.parseColor("#4D000000")
        }
    }

    private var badgeText:String? = null
    private var barText:String? = null

    private fun drawBadge(canvas: Canvas) {
        // Text size scales with the view, so a view 260 px wide draws 20 px text.
        textPaint.textSize = width / 13f
        val textWidth = textPaint.measureText(badgeText)
        val fontMetrics: Paint.FontMetrics = textPaint.fontMetrics
        // The pill is 1.4 times the text in each direction, so text 100 px wide gets a 140 px
        // background centred in the view.
        val bgWidth = textWidth * 1.4f
        val bgHeight = (fontMetrics.bottom - fontMetrics.top) * 1.4f
        val left = (width - bgWidth) / 2
        val top = (height - bgHeight) / 2
        val right = (width + bgWidth) / 2
        val bottom = (height + bgHeight) / 2
        // A corner radius of half the height turns the short ends into full semicircles.
        canvas.drawRoundRect(left, top, right, bottom, bgHeight / 2, bgHeight / 2, bgPaint)
        // The baseline is placed so the middle of the ascent-to-descent box sits on the view's
        // vertical centre.
        canvas.drawText(
            badgeText!!,
            (width - textWidth) / 2,
            height / 2f + (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent,
            textPaint
        )
    }

    private fun drawBar(canvas: Canvas) {
        textPaint.textSize = width / 13f
        val textWidth = textPaint.measureText(barText)
        val fontMetrics: Paint.FontMetrics = textPaint.fontMetrics
        // Cut the text down proportionally when it is wider than the view allows
        val text = try {
            // When the width is under 1.1 times the text width, the number of characters kept
            // scales by that ratio: width 300, text width 400 and 20 characters keep 15. For a
            // ratio between 1.0 and 1.1 the count exceeds the length, substring throws, and the
            // catch below draws the whole text.
            if (width / textWidth >= 1.1) barText!! else barText!!.substring(0, (barText!!.length * width / textWidth).toInt())
        } catch (e: Exception) {
            barText!!
        }
        // The strip is the text height plus one extra descent of padding, starting at the top
        // edge.
        val bgHeight = (fontMetrics.descent - fontMetrics.ascent) + fontMetrics.descent
        canvas.drawRect(0f, 0f, width.toFloat(), bgHeight, bgPaint)
        canvas.drawText(
            text,
            (width - textPaint.measureText(text)) / 2,
            bgHeight / 2f + (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent,
            textPaint
        )
    }

    fun setTexts(text:String?,badge:String?){
        this.badgeText = badge
        this.barText = text
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.apply {
           // The bar is drawn before the badge, so the badge paints over the bar wherever they
           // overlap.
           if (!TextUtils.isEmpty(barText)) drawBar(this)
           if (!TextUtils.isEmpty(badgeText)) drawBadge(this)
        }

    }
}
