/*
 * A custom layout that shows a course's live status on its cover and the buttons that go with it:
 * reserve, auth, sign-up and watch. A host calls updateCover with a CoverViewType to choose which
 * buttons and on-air banner are visible, and setReverseStatus to restyle only the reserve button
 * after its state changes. Button clicks are forwarded to whatever CoverClickListener is
 * registered at click time. All views come from one binding that is inflated into this layout when
 * the widget is constructed.
 */
package com.pelmevo.zhiku.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieDrawable
import com.pelmevo.common.common.bean.zhiku.CatalogBean
import com.pelmevo.common.common.bean.zhiku.CourseDetailBean
import com.pelmevo.common.common.bean.zhiku.ReverseBean
import com.pelmevo.zhiku.R
import com.pelmevo.zhiku.databinding.WidgetLiveStatusLayoutBinding
import com.pelmevo.zhiku.ui.course.detail.CoverViewType

import listener.CoverClickListener

class LiveStatusWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {


    /**
     * Passing true attaches the inflated layout as this view's children. The init block reads
     * binding, so the lazy inflation happens during construction rather than on first update.
     */
    private val binding by lazy {
        WidgetLiveStatusLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * A null listener is allowed. Clicks that arrive while it is null are ignored.
     */
    private var coverClickListener: CoverClickListener? = null

    /**
     * Each lambda reads coverClickListener when the click happens, not when the handler is set. So
     * a listener registered after construction still receives clicks.
     */
    init {
        binding.tvReserveStatus.setOnClickListener {
            coverClickListener?.onReserveClick()
        }

        binding.tvLiveAuth.setOnClickListener {
            coverClickListener?.onAuthClick()
        }

        binding.tvLiveSignUp.setOnClickListener {
            coverClickListener?.onSignUpClick()
        }

        binding.tvLiveWatch.setOnClickListener {
            coverClickListener?.onWatchClick()
        }
    }


    /**
     * Each branch sets every button's visibility, so a call fully replaces the layout left by an
     * earlier call. courseDetailBean is read only for the reserve styling at the end. bean is read
     * only in the playback branch.
     */
    fun updateCover(
        coverViewType: CoverViewType,
        courseDetailBean: CourseDetailBean,
        bean: CatalogBean?
    ) {
        // The pre-live types hide the on-air banner and show some mix of reserve, auth and
        // sign-up. The LIVE_ types show the banner with an animation plus one action button.
        when (coverViewType) {
            CoverViewType.APPOINTMENT_AUTH -> {
                binding.llLiveOnAir.visibility = View.GONE
                binding.tvLiveWatch.visibility = View.GONE
                binding.tvReserveStatus.visibility = View.VISIBLE
                binding.tvLiveAuth.visibility = View.VISIBLE
                binding.tvLiveSignUp.visibility = View.GONE
                binding.clLiveAction.visibility = View.VISIBLE
            }

            CoverViewType.APPOINTMENT -> {
                binding.llLiveOnAir.visibility = View.GONE
                binding.tvLiveWatch.visibility = View.GONE
                binding.tvReserveStatus.visibility = View.VISIBLE
                binding.tvLiveSignUp.visibility = View.GONE
                binding.tvLiveAuth.visibility = View.GONE
                binding.clLiveAction.visibility = View.VISIBLE
            }

            CoverViewType.APPOINTMENT_SIGN -> {
                binding.llLiveOnAir.visibility = View.GONE
                binding.tvLiveWatch.visibility = View.GONE
                binding.tvReserveStatus.visibility = View.VISIBLE
                binding.tvLiveSignUp.visibility = View.VISIBLE
                binding.tvLiveAuth.visibility = View.GONE
                binding.clLiveAction.visibility = View.VISIBLE
            }

            CoverViewType.SIGN -> {
                binding.llLiveOnAir.visibility = View.GONE
                binding.tvLiveWatch.visibility = View.GONE
                binding.tvReserveStatus.visibility = View.GONE
                binding.tvLiveSignUp.visibility = View.VISIBLE
                binding.tvLiveAuth.visibility = View.GONE
                binding.clLiveAction.visibility = View.VISIBLE
            }

            CoverViewType.AUTH -> {
                binding.llLiveOnAir.visibility = View.GONE
                binding.tvLiveWatch.visibility = View.GONE
                binding.tvReserveStatus.visibility = View.GONE
                binding.tvLiveAuth.visibility = View.VISIBLE
                binding.tvLiveSignUp.visibility = View.GONE
                binding.clLiveAction.visibility = View.VISIBLE
            }

            // The animation asset is reloaded and restarted on every call with a live type, and it
            // loops without end.
            CoverViewType.LIVE_WATCH -> {
                binding.llLiveOnAir.visibility = View.VISIBLE
                binding.lottieLiveLav.visibility = View.VISIBLE
                binding.lottieLiveLav.setAnimation("lottie/lottie_live_ing.json")
                binding.lottieLiveLav.repeatCount = LottieDrawable.INFINITE
                binding.lottieLiveLav.playAnimation()
                binding.tvLiveOnAir.text = "直播中"
                binding.tvLiveWatch.visibility = View.VISIBLE
                binding.tvReserveStatus.visibility = View.GONE
                binding.tvLiveAuth.visibility = View.GONE
                binding.tvLiveSignUp.visibility = View.GONE
                binding.clLiveAction.visibility = View.VISIBLE
            }

            CoverViewType.LIVE_AUTH -> {
                binding.llLiveOnAir.visibility = View.VISIBLE
                binding.lottieLiveLav.visibility = View.VISIBLE
                binding.lottieLiveLav.setAnimation("lottie/lottie_live_ing.json")
                binding.lottieLiveLav.repeatCount = LottieDrawable.INFINITE
                binding.lottieLiveLav.playAnimation()
                binding.tvLiveOnAir.text = "直播中"
                binding.tvLiveWatch.visibility = View.GONE
                binding.tvReserveStatus.visibility = View.GONE
                binding.tvLiveAuth.visibility = View.VISIBLE
                binding.tvLiveSignUp.visibility = View.GONE
                binding.clLiveAction.visibility = View.VISIBLE
            }

            CoverViewType.LIVE_SIGN -> {
                binding.llLiveOnAir.visibility = View.VISIBLE
                binding.lottieLiveLav.visibility = View.VISIBLE
                binding.lottieLiveLav.setAnimation("lottie/lottie_live_ing.json")
                binding.lottieLiveLav.repeatCount = LottieDrawable.INFINITE
                binding.lottieLiveLav.playAnimation()
                binding.tvLiveOnAir.text = "直播中"
                binding.tvLiveWatch.visibility = View.GONE
                binding.tvReserveStatus.visibility = View.GONE
                binding.tvLiveSignUp.visibility = View.VISIBLE
                binding.tvLiveAuth.visibility = View.GONE
                binding.clLiveAction.visibility = View.VISIBLE
            }

            // In this state the action container is hidden as well, so none of the buttons can be
            // reached. Only the banner text is shown, without the animation.
            CoverViewType.LIVE_PLAYBACK_PROCESSING -> {
                binding.llLiveOnAir.visibility = View.VISIBLE
                binding.lottieLiveLav.visibility = View.GONE
                // The text depends on playback. For example, playback = 2 shows the processing
                // message, while 0 or a negative value shows the ended-without-playback message.
                bean?.let {
                    if (it.playback > 0) {
                        binding.tvLiveOnAir.text = "回放生成中，请您耐心等待"
                    } else {
                        binding.tvLiveOnAir.text = "直播已结束，暂不提供回放"
                    }
                } ?: let {
                    binding.tvLiveOnAir.text = "直播已结束，暂不提供回放"
                }
                binding.tvLiveWatch.visibility = View.GONE
                binding.tvReserveStatus.visibility = View.GONE
                binding.tvLiveAuth.visibility = View.GONE
                binding.tvLiveSignUp.visibility = View.GONE
                binding.clLiveAction.visibility = View.GONE
            }

            else -> {
                // This hides the whole widget, not just its children. The reserve styling below
                // still runs for this type.
                visibility = GONE
            }
        }

        // The reserve button is restyled for every type, even those that hide it, so its look
        // stays in step with onoff whenever it becomes visible. Only onoff == 1 counts as
        // reserved; 0, 2 or any other value gives the unreserved style.
        if (courseDetailBean.onoff == 1) {
            binding.tvReserveStatus.setBackgroundResource(R.drawable.shape_color_b2b5ba_r16)
            binding.tvReserveStatus.text = "已预约"
            binding.tvReserveStatus.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
        } else {
            binding.tvReserveStatus.setBackgroundResource(R.drawable.shape_color_ffffff_r16)
            binding.tvReserveStatus.text = "预约"
            binding.tvReserveStatus.setTextColor(ContextCompat.getColor(context, R.color.color_0C95FF))
        }

    }

    /**
     * Changes only the reserve button's text, colour and background, and leaves the layout chosen
     * by updateCover as it is. The styling rule matches the one at the end of updateCover. A null
     * bean leaves the button unchanged.
     */
    fun setReverseStatus(bean: ReverseBean?) {
        bean?.let {
            if (it.onoff == 1) {
                binding.tvReserveStatus.setBackgroundResource(R.drawable.shape_color_b2b5ba_r16)
                binding.tvReserveStatus.text = "已预约"
                binding.tvReserveStatus.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            } else {
                binding.tvReserveStatus.setBackgroundResource(R.drawable.shape_color_ffffff_r16)
                binding.tvReserveStatus.text = "预约"
                binding.tvReserveStatus.setTextColor(ContextCompat.getColor(context, R.color.color_0C95FF))
            }
        }
    }

    fun getOnCoverClickListener(): CoverClickListener? = coverClickListener

    /**
     * Replaces any earlier listener. Passing null stops click forwarding until a new listener is
     * set.
     */
    fun setOnCoverClickListener(listener: CoverClickListener?) {
        coverClickListener = listener
    }

}
