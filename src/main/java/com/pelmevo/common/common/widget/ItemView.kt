/*
 * Builds a settings-style row: a title, an optional description, an optional start icon, a divider
 * line and a right-hand content area whose views depend on a type code. The constructor only reads
 * XML attributes into fields. The child layout is inflated in onFinishInflate, so binding stays
 * null until then, and setters called earlier either store a field or do nothing. onFinishInflate
 * fills the content area from mType, and later setters reach into its first child. After
 * setRightView replaces that child, setRightText and setSwitcherStatus act only if the new view
 * has the matching type.
 */
package com.pelmevo.common.common.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.frame.utils.Utils
import com.pelmevo.common.R
import com.pelmevo.common.databinding.LayoutItemViewBinding
import util.BrowserLauncher

class ItemView: FrameLayout {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.ItemView)
        mTitle = obtainStyledAttributes.getString(R.styleable.ItemView_item_title)
        mDesc = obtainStyledAttributes.getString(R.styleable.ItemView_item_desc)
        mContent = obtainStyledAttributes.getString(R.styleable.ItemView_item_content)
        // When an attribute is missing, the switcher is clickable, the line is shown and reaches
        // the end, and the type is RIGHT_ARROW.
        mSwitcherEnable = obtainStyledAttributes.getBoolean(R.styleable.ItemView_item_switcher_enable,true)
        mLineEnable = obtainStyledAttributes.getBoolean(R.styleable.ItemView_item_line_enable,true)
        mLineToEnd = obtainStyledAttributes.getBoolean(R.styleable.ItemView_item_line_to_end,true)
        mType = obtainStyledAttributes.getInt(R.styleable.ItemView_item_type, Type.RIGHT_ARROW)
        mStartDrawable = obtainStyledAttributes.getDrawable(R.styleable.ItemView_item_drawable_start)
        obtainStyledAttributes.recycle()
    }

    /**
     * This is null until onFinishInflate, so the methods that touch views reach them through it
     * with null-safe calls.
     */
    private var binding: LayoutItemViewBinding? = null
    private var mTitle: String? = ""
    private var mDesc: String? = ""
    private var mContent: String? = ""
    private var mStartDrawable:Drawable? = null
    private var mSwitcherEnable: Boolean = true
    private var mLineEnable: Boolean = true
    private var mLineToEnd: Boolean = true
    private var mType: Int = Type.RIGHT_ARROW

    /**
     * The field is read when the click happens, so a listener set after inflation still takes
     * effect.
     */
    private var switcherClickListener: ((checkBox: CheckBox) -> Unit)? = null

    /**
     * mType holds one of these. Any other value adds no views to the content area in
     * onFinishInflate.
     */
    object Type {
        const val SWITCHER = 1 //开启关闭
        const val TEXT = 2 //文字样式
        const val RIGHT_ARROW = 3 //右箭头
        const val BUTTON = 4 //按钮
        const val AVATAR = 5 //头像
        const val RED_POINT = 6 //红点
    }

    /**
     * The flag is stored even before inflation, and onFinishInflate applies it later.
     */
    private fun setLineEnable(enable: Boolean) {
        mLineEnable = enable
        binding?.let {
            it.line.visibility = if (mLineEnable) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Sets the line's end margin to 0 when it runs to the end, or else to 15 dp through
     * Utils.dip2px. The line's params must be ConstraintLayout.LayoutParams for the cast to
     * succeed. Assigning them back triggers a new layout.
     */
    private fun setLineToEnd(toEnd: Boolean) {
        mLineToEnd = toEnd
        binding?.let {
            val params: ConstraintLayout.LayoutParams =
                it.line.layoutParams as ConstraintLayout.LayoutParams
            params.marginEnd = if (mLineToEnd) {
                0
            } else {
                Utils.dip2px(15f, context)
            }
            it.line.layoutParams = params
        }
    }

    /**
     * 设置分割线参数
     * @param lineEnable 分割线是否显示
     * @param lineToEnd 分割线到重点
     */
    fun setLineOptions(lineEnable: Boolean, lineToEnd: Boolean) {
        setLineEnable(lineEnable)
        // While the line is hidden, mLineToEnd is neither stored nor applied. A later call that
        // shows the line uses the lineToEnd passed with that call.
        if (lineEnable) {
            setLineToEnd(lineToEnd)
        }
    }

    /**
     *  获取右侧View进行操作
     */
    fun getRightView(): View? {
        // Returns the first child of the content area, or null before inflation or when the area
        // is empty. For AVATAR this is the avatar image, and for RED_POINT it is the red dot.
        binding?.let {
            if (it.content.childCount > 0) {
                return binding?.let {
                    it.content.getChildAt(0)
                }
            }
        }
        return null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val inflater = LayoutInflater.from(context)
        // This runs after XML inflation of this view, so the fields read in the constructor are
        // already set.
        binding = LayoutItemViewBinding.inflate(inflater, this, true)
        binding?.let {
            // Any children that come with the inflated layout are dropped, so the type-specific
            // views below are the only content.
            if (it.content.childCount > 0) {
                it.content.removeAllViews()
            }
            when (mType) {
                //开关
                Type.SWITCHER -> {
                    val view = CheckBox(context)
                    // Clearing the button drawable leaves the selector background to show the
                    // on/off state.
                    view.buttonDrawable = null
                    // When mSwitcherEnable is false the CheckBox gets neither clicks nor a
                    // listener, so its state is changed from code, for example through
                    // setSwitcherStatus.
                    view.isClickable = mSwitcherEnable
                    view.setBackgroundResource(R.drawable.selector_checkbox_open_close)
                    if (mSwitcherEnable) {
                        view.setOnClickListener { switcherClickListener?.invoke(view) }
                    }
                    it.content.addView(view)
                }
                //文字样式
                Type.TEXT -> {
                    val view = TextView(context)
                    view.textSize = 15f
                    view.setTextColor(view.resources.getColor(R.color.color_999999))
                    view.text = mContent ?: ""
                    view.maxLines = 1
                    view.ellipsize = TextUtils.TruncateAt.END
                    it.content.addView(view)
                }
                //箭头
                Type.RIGHT_ARROW -> {
                    val view = ImageView(context)
                    view.setImageResource(R.mipmap.icon_right)
                    it.content.addView(view)
                }
                //按钮
                Type.BUTTON -> {
                    // This is the same text setup as TEXT, plus a right arrow drawn 5 dp after the
                    // text, so setRightText also works for this type.
                    val view = TextView(context)
                    view.textSize = 15f
                    view.setTextColor(view.resources.getColor(R.color.color_999999))
                    view.text = mContent ?: ""
                    view.maxLines = 1
                    view.ellipsize = TextUtils.TruncateAt.END
                    view.compoundDrawablePadding = Utils.dip2px(5f, view.context)
                    view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_right, 0)
                    it.content.addView(view)
                }
                //头像
                Type.AVATAR -> {
                    // The avatar row is widened to match its parent and made 65 dp tall.
                    val params: ViewGroup.LayoutParams = it.itemViewRoot.layoutParams
                    params.width = FrameLayout.LayoutParams.MATCH_PARENT
                    params.height = Utils.dip2px(65f, context)
                    it.itemViewRoot.layoutParams = params
                    run {
                        val view = RoundImageView(it.content.context)
                        view.setRadius(BrowserLauncher.toPx(10000))
                        view.scaleType = ImageView.ScaleType.CENTER_CROP
                        val layoutParams = ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        layoutParams.width = Utils.dip2px(45f, view.context)
                        layoutParams.height = Utils.dip2px(45f, view.context)
                        view.layoutParams = layoutParams
                        it.content.addView(view)
                    }

                    run {
                        val view = ImageView(it.content.context)
                        view.setImageResource(R.mipmap.icon_right)
                        val layoutParams = ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        layoutParams.marginStart = Utils.dip2px(5f, view.context)
                        view.layoutParams = layoutParams
                        it.content.addView(view)
                    }
                }
                // Adds a red dot 8 dp from the start and then the arrow 10 dp after it.
                // getRightView returns the dot.
                Type.RED_POINT->{
                    run {
                        val view = ImageView(it.content.context)
                        val layoutParams = ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        layoutParams.marginStart = Utils.dip2px(8f, view.context)
                        view.layoutParams = layoutParams
                        view.setImageResource(R.drawable.shape_color_ff3c41_round)
                        it.content.addView(view)
                    }

                    run {
                        val view = ImageView(it.content.context)
                        view.setImageResource(R.mipmap.icon_right)
                        val layoutParams = ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        layoutParams.marginStart = Utils.dip2px(10f, view.context)
                        view.layoutParams = layoutParams
                        it.content.addView(view)
                    }
                }
            }
            it.title.text = mTitle

            // A null or blank description hides the view; otherwise the text is set and the view
            // is shown.
            if (mDesc.isNullOrBlank()){
                it.desc.visibility = View.GONE
            }else{
                it.desc.text = mDesc
                it.desc.visibility = View.VISIBLE
            }

            mStartDrawable?.let {drawable->
                drawable.setBounds(0,0,Utils.dip2px(22f,context),Utils.dip2px(22f,context))
                binding?.title?.setCompoundDrawables(drawable, null, null, null)
                binding?.title?.compoundDrawablePadding = Utils.dip2px(8f,context)
            }
            // Applies the line flags stored by the constructor or by setLineOptions calls made
            // before inflation.
            it.line.visibility = if (mLineEnable) VISIBLE else GONE
            if (mLineEnable) {
                setLineToEnd(mLineToEnd)
            }
        }
    }

    /**
     * 设置按钮样式的文本内容（含箭头）/ 文字样式的文本内容
     * @param text 显示的文本内容
     */
    fun setRightText(text: String?) {
        // The call is ignored for other types, and also when the first child is not a TextView.
        if (mType == Type.BUTTON || mType == Type.TEXT) {
            val rightView = getRightView()
            if (rightView is TextView) {
                rightView.text = text ?: ""
            }
        }
    }

    /**
     * 设置content区域的view
     * @param view
      */
    fun setRightView(view: View) {
        // Removes every current content view, including both views added for AVATAR and RED_POINT,
        // and adds the given one. Before inflation it does nothing.
        binding?.let {
            if (it.content.childCount > 0) {
                it.content?.removeAllViews()
            }
            it.content?.addView(view)
        }
    }

    /**
     * 设置开关按钮样式开关状态
     * @param checked
     */
    fun setSwitcherStatus(checked: Boolean) {
        // Setting isChecked does not fire the click listener, because that listener reacts only to
        // clicks.
        if (mType == Type.SWITCHER) {
            val view = getRightView()
            if (view is CheckBox) {
                view.isChecked = checked
            }
        }
    }

    /**
     * 设置描述文本内容
     * @param text 显示的内容
     */
    fun setDesc(text:String?){
        // A null value keeps the old text. Non-blank text also makes the description visible.
        if (text != null) {
            binding?.desc?.text = text
            // Blank text is written, but visibility is left as it is, so a hidden description
            // stays hidden.
            if (text.isNotBlank()) {
                binding?.desc?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 设置开关按钮点击监听
     */
    fun setOnSwitcherClickListener(listener: (checkBox: CheckBox) -> Unit) {
        switcherClickListener = listener
    }

    /**
     * 设置标题
     */
    fun setTitle(title: String?) {
        // A null title leaves the old one. Before inflation the call is lost, because no field
        // keeps the title.
        if (title != null) {
            binding?.title?.text = title
        }
    }
}
