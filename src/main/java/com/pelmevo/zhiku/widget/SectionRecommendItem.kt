/*
 * Shows a banner that cycles through recommendation images by sliding two stacked RoundImageViews
 * upward every 3 seconds. setData stores the entities and URLs, loads the first image into
 * currentImageView and the second into cachedImageView, and starts the timer.
 * FlipAnimationRunnable slides the current view out the top while the cached view slides in from
 * below, then reposts itself. The end listener installed in onSizeChanged advances currentIndex,
 * swaps the two view references and preloads the next image into the hidden view. Becoming
 * invisible or being detached stops the loop.
 */
package com.pelmevo.zhiku.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.pelmevo.common.common.widget.RoundImageView
import com.pelmevo.zhiku.R

/**
 * 推荐位item
 */
class SectionRecommendItem : FrameLayout {
    /**
     * Parallel to entities: imageUrls[i] is entities[i].imgUrl.
     */
    private var imageUrls = mutableListOf<String>()
    private var entities = mutableListOf<SectionRecommendEntity>()
    /**
     * Index of the image shown in currentImageView. getCurrentRouterUrl also reads it.
     */
    private var currentIndex = 0
    /**
     * Slide distance. It stays 0 until onSizeChanged sets it, so a flip before layout moves
     * nothing.
     */
    private var imageHeight = 0f

    /**
     * The two views swap roles after every flip. Initially currentImageView was added last, so it
     * is drawn on top.
     */
    private lateinit var currentImageView: RoundImageView
    private lateinit var cachedImageView: RoundImageView
    /**
     * Replaced on every flip. The new set copies its duration, interpolator and listeners from the
     * previous one.
     */
    private lateinit var animatorSet: AnimatorSet

    private val handler = Handler(Looper.getMainLooper())


    private val flipRunnable = FlipAnimationRunnable()

    companion object {}

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        currentImageView = RoundImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.FIT_XY
            setRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics))
        }
        cachedImageView = RoundImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.FIT_XY
            setRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics))
        }
        // A 1000 ms slide inside the 3000 ms repost interval, so each image rests for about 2
        // seconds.
        animatorSet = AnimatorSet().apply {
            duration = 1000
            interpolator = AccelerateDecelerateInterpolator()
        }

        val hor = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, resources.displayMetrics).toInt()
        val ver = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt()
        setPadding(hor, ver, hor, ver)
        // cachedImageView is added first so that currentImageView is drawn above it.
        addView(cachedImageView)
        addView(currentImageView)
    }



    private fun scheduleFlip() {
        // Removing the pending callback before posting keeps at most one flip queued, however
        // often this is called.
        handler.removeCallbacks(flipRunnable)
        handler.postDelayed(flipRunnable, 3000)
    }


    fun loadImage(imageView: RoundImageView, position: Int) {
        imageView.index = position
        val context = context
        if (context is Activity) {
            // Loads only when the context is a live Activity and the position is in range.
            // Otherwise the view keeps its old image.
            if (!context.isDestroyed && position < imageUrls.size) {
                Glide.with(context)
                    .load(imageUrls[position])
                    .placeholder(R.mipmap.icon_default_bg)
                    .fallback(R.mipmap.icon_default_bg)
                    .into(imageView)
            }
        }
    }

    /**
     * Cancels the running slide and the pending flip so the self-reposting runnable stops.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animatorSet.cancel()
        handler.removeCallbacks(flipRunnable)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mode = MeasureSpec.getMode(widthMeasureSpec)
        val weightSize = MeasureSpec.getSize(widthMeasureSpec)
        // Height is forced to 20% of the width, so a width of 1080 gives an exact height of 216.
        // The width mode is kept.
        val heightSpec = MeasureSpec.makeMeasureSpec((weightSize * 0.2f).toInt(), MeasureSpec.EXACTLY)
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(weightSize, mode),
            heightSpec
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        Log.d(
            "TAG",
            "onSizeChanged:" + cachedImageView.height + " ," + cachedImageView.measuredHeight + ",--- " + currentImageView.measuredHeight +
                    "," + currentImageView.height
        )
        Log.d("TAG", "onSizeChanged引用: ,currentImageView:" + currentImageView + ", cachedImageView:" + cachedImageView)
        // The child's measured height excludes the vertical padding, so each slide moves exactly
        // one image height.
        imageHeight = currentImageView.measuredHeight.toFloat()

        // Clearing listeners first means repeated size changes do not stack end listeners. Stacked
        // listeners would each advance the index and swap the views.
        animatorSet.removeAllListeners()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                Log.d("TAG", "动画结束onAnimationEnd: $currentIndex")
                currentIndex += 1
                // Wraps around: with 3 URLs, index 2 becomes 3 and then resets to 0.
                if (currentIndex >= imageUrls.size) currentIndex = 0
                Log.d("TAG", "动画结束onAnimationEnd+1: $currentIndex")
                // The view that just slid in becomes current. The one pushed off the top becomes
                // the hidden cache.
                val temp = currentImageView
                currentImageView = cachedImageView
                cachedImageView = temp
                Log.d("TAG", "onAnimationEnd引用: ,currentImageView:" + currentImageView + ", cachedImageView:" + cachedImageView)
                // With 3 URLs and currentIndex 2, the preloaded index is 0.
                val next = if (currentIndex + 1 < imageUrls.size) currentIndex + 1 else 0
                loadImage(cachedImageView, next)
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
    }

    inner class FlipAnimationRunnable : Runnable {
        override fun run() {
            // Each animator sets explicit start values. This resets the view left at -imageHeight
            // by the previous flip to +imageHeight below before it slides in again.
            val currentObjectAnim = ObjectAnimator.ofFloat(currentImageView, "translationY", 0f, -imageHeight)
            val cachedObjectAnim = ObjectAnimator.ofFloat(cachedImageView, "translationY", imageHeight, 0f)
            val oldSet = animatorSet
            // A fresh set is built for each flip. It carries over the end listener from
            // onSizeChanged, so the index advance and view swap still run.
            animatorSet = AnimatorSet().apply {
                duration = oldSet.duration
                interpolator = oldSet.interpolator
                oldSet.listeners?.forEach { addListener(it) }
            }
            animatorSet.play(currentObjectAnim).with(cachedObjectAnim)
            animatorSet.start()
            // Reposts itself so flips keep coming every 3000 ms until the callback is removed.
            handler.postDelayed(flipRunnable, 3000)
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // With zero or one image, visibility changes neither start nor stop the loop.
        if (imageUrls.size > 1) {
            if (visibility == VISIBLE) {
                scheduleFlip()
            } else {
                handler.removeCallbacks(flipRunnable)
            }
        }
    }

    fun setData(data: List<SectionRecommendEntity>?) {
        // Null or empty input keeps the previous data and the running loop unchanged.
        if (data.isNullOrEmpty()) return
        entities.clear()
        entities.addAll(data)
        imageUrls.clear()
        imageUrls.addAll(data.map { it.imgUrl })
        currentIndex = 0
        loadImage(currentImageView, 0)
        // A single image needs no flipping, so the cached view is removed. It is re-added at index
        // 0, beneath the current view, when later data has several images.
        if (imageUrls.size == 1) {
            handler.removeCallbacks(flipRunnable)
            removeView(cachedImageView)
        } else {
            if (cachedImageView.parent == null) addView(cachedImageView, 0)
            loadImage(cachedImageView, currentIndex + 1)
            scheduleFlip()
        }
    }

    fun getCurrentRouterUrl(): String? {
        // Returns null when there is no entity at currentIndex, for example before any setData.
        if (currentIndex >= entities.size) return null
        return entities[currentIndex].routerUrl
    }

    data class SectionRecommendEntity(
        val imgUrl: String = "",
        val routerUrl: String = ""
    )
}
