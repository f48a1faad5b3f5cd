/*
 * Runs the right-side live-room panel, which holds a prize chest with a per-prize countdown and a
 * consult entry. bind stores the data, sets visibility and enabled state from course status and
 * flags, and starts the first prize's countdown when the course is active. Clicks open PrizeDialog
 * or LiveContactUsDialog through the fragment manager held in viewModel. The dialog callbacks
 * either claim the current prize or advance prizeIndex into showPrize. The timer, the click
 * handler and those callbacks share remainingMillis, currentPrize and prizeIndex.
 */
package com.pelmevo.zhiku.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.pelmevo.common.common.bean.zhiku.CourseDetailBean
import com.pelmevo.common.common.bean.zhiku.QuestionsBean
import com.pelmevo.zhiku.R
import com.pelmevo.zhiku.databinding.WidgetInteractiveRightLayoutBinding
import com.pelmevo.zhiku.ui.course.detail.CourseViewModel
import dialog.LiveContactUsDialog
import dialog.PrizeDialog

/**
 * 描述：直播间右侧抽奖+咨询
 */
class InteractiveRightWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): ConstraintLayout(context, attrs), View.OnClickListener, PrizeDialog.OnPrizeListener {

    private val binding: WidgetInteractiveRightLayoutBinding by lazy {  WidgetInteractiveRightLayoutBinding.inflate(
        LayoutInflater.from(context), this, true) }
    private var questionsBean: QuestionsBean? = null
    /**
     * Only bind sets this, and the consult click reads it, so a click reaching that branch before
     * bind throws UninitializedPropertyAccessException.
     */
    private lateinit var courseData: CourseDetailBean
    /**
     * Updated from onTick and set to 0 in onFinish. The prize dialog treats 0 as having no countdown left.
     */
    private var remainingMillis: Long = 0L
    private var countDownTimer: CountDownTimer? = null
    private var currentPrize : QuestionsBean.PrizeBean? = null
    // 抽奖结束标识
    private var prizeFinished = false
    /**
     * Position of the current prize in prizeList. onNextPrize raises it before calling showPrize,
     * and reaching the list size ends the draw.
     */
    private var prizeIndex = 0
    /** 直播间ViewModel */
    var viewModel: CourseViewModel? = null
    init {
        binding.tvTreasureChestStatus.setOnClickListener(this)
        binding.imageTreasureChest.setOnClickListener(this)
        binding.llDocField.setOnClickListener(this)
    }

    fun bind(courseData: CourseDetailBean, questionsBean: QuestionsBean) {
        this.courseData = courseData
        this.questionsBean = questionsBean

        // Hidden when drawing is off or there are no prizes; otherwise the look depends on
        // courseData.status.
        if (!questionsBean.isLjVisible || questionsBean.prizeList.isNullOrEmpty()) {
            binding.imageTreasureChest.visibility = View.GONE
            binding.tvTreasureChestStatus.visibility = View.GONE
        } else {
            binding.imageTreasureChest.visibility = View.VISIBLE
            binding.tvTreasureChestStatus.visibility = View.VISIBLE
            // Status 1 gets the animated, clickable chest and the first countdown. Status 0 shows
            // the not-started label and any other value shows the ended label, both disabled.
            if (courseData.status == 1) {
                context.let {
                    Glide.with(it).load(R.raw.gif_treasure_chest).placeholder(R.drawable.icon_load_default_bg).into(binding.imageTreasureChest)
                }
                binding.imageTreasureChest.isEnabled = true
                binding.tvTreasureChestStatus.isEnabled = true
                binding.tvTreasureChestStatus.setBackgroundResource(R.drawable.shape_gradient_color_f9b102_ff6f14_r4)
                questionsBean.prizeList?.let {
                    showPrize(0, it)
                }
            } else {
                binding.imageTreasureChest.setImageResource(R.mipmap.icon_treasure_chest)
                binding.imageTreasureChest.isEnabled = false
                binding.tvTreasureChestStatus.isEnabled = false
                if (courseData.status == 0) {
                    binding.tvTreasureChestStatus.text = "未开始"
                } else {
                    binding.tvTreasureChestStatus.text = "已结束"
                }
                binding.tvTreasureChestStatus.setBackgroundResource(R.drawable.shape_gradient_color_d4_9d_r4)
            }
        }
        if (questionsBean.hdlianxiFlag == 0) { // 开启咨询
            // The entry also needs a non-empty image, because that image is what the consult click
            // passes to LiveContactUsDialog.
            if (!questionsBean.hdlianxiImage.isNullOrEmpty()) {
                binding.llDocField.visibility = View.VISIBLE
                context.let {
                    Glide.with(it).load(R.raw.icon_interaction_contact).placeholder(R.drawable.icon_load_default_bg).into(binding.imageFetchDoc)
                }
            } else {
                binding.llDocField.visibility = View.GONE
            }
        } else {
            binding.llDocField.visibility = View.GONE
        }
        // The whole widget is hidden when neither the chest nor the consult entry ended up
        // visible.
        this.visibility = if (binding.llDocField.visibility == View.VISIBLE || binding.imageTreasureChest.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }

    /**
     * The end check reads prizeIndex, not index. With two prizes, bind counts down prize 0, the
     * first onNextPrize sets prizeIndex 1 and counts down prize 1, and the second sets 2, equal to
     * the size, so the chest is disabled.
     */
    private fun showPrize(index: Int, list: List<QuestionsBean.PrizeBean>) {
        // 以当前记录的奖品序号判断是否已全部结束
        if (prizeIndex >= list.size) {
            // Chest clicks are ignored once every prize has been handled.
            prizeFinished = true
            binding.imageTreasureChest.isEnabled = false
            binding.tvTreasureChestStatus.isEnabled = false
            binding.tvTreasureChestStatus.text = "已结束"
            binding.tvTreasureChestStatus.setBackgroundResource(R.drawable.shape_gradient_color_d4_9d_r4)
        } else {
            prizeIndex = index
            val prize = list.getOrNull(index)
            currentPrize = prize
            prize?.let {
                // time is treated as seconds, and ticks every 100 ms keep the label current.
                val timer = object : CountDownTimer(it.time * 1000, 100) {
                    override fun onTick(millisUntilFinished: Long) {
                        remainingMillis = millisUntilFinished
                        if (millisUntilFinished <= 0) {
                            cancel()
                            return
                        }
                        // Example: 89,950 ms left gives 89 whole seconds, that is 1 minute and 29
                        // seconds, shown as 01:29; values under 10 get a leading zero.
                        val totalSeconds = millisUntilFinished / 1000
                        val minutes = totalSeconds / 60
                        val seconds = totalSeconds % 60
                        val minuteString = if (minutes < 10) "0${minutes}" else minutes.toString()
                        val secondString = if (seconds < 10) "0${seconds}" else seconds.toString()
                        val time = "$minuteString:${secondString}"
                        binding.tvTreasureChestStatus.text = time
                    }
                    // Zeroing remainingMillis here is what later makes the click pass true as the
                    // dialog's second argument; the label switches to the claim-prize text.
                    override fun onFinish() {
                        cancel()
                        remainingMillis = 0L
                        binding.tvTreasureChestStatus.text = "领奖品"
                    }
                }
                this@InteractiveRightWidget.countDownTimer = timer
                timer.start()
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_treasure_chest_status, R.id.image_treasure_chest -> {
                // 抽奖结束
                if (prizeFinished) return
                // Passes the remaining time, whether it has reached zero, and the current prize's
                // image URL and keyword, which are null before any prize is set.
                val prizeDialog = PrizeDialog.newInstance(remainingMillis, remainingMillis == 0L, currentPrize?.jpImageUrl, currentPrize?.keyWord)
                prizeDialog.setOnPrizeListener(this)
                viewModel?.liveDataFragmentManager?.value?.let {
                    prizeDialog.show(it, "prizeDialog")
                }
            }
            R.id.ll_doc_field -> {
                questionsBean?.hdlianxiImage?.let {
                    viewModel?.liveDataFragmentManager?.value?.also { manager ->
                        // 显示弹窗
                        LiveContactUsDialog.newInstance(it, courseData).show(manager, "LiveContactUsDialog")
                    }
                }
            }
        }
    }

    /**
     * Does nothing when there is no current prize, no prize id or no viewModel.
     */
    override fun onFetchPrize() {
        currentPrize?.prizeId?.let {
            viewModel?.fetchPrize(it)
        }
    }

    override fun onNextPrize() {
        // 更新一下状态
        questionsBean?.prizeList?.let {
            prizeIndex++
            showPrize(prizeIndex, it)
        }
    }

    /**
     * Stops the countdown stored by the latest showPrize, so its ticks no longer write to the
     * status label after the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.cancel()
    }
}
