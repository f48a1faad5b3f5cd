package com.pelmevo.common.common.widget.paypassword

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import widget.SecurityEditListener

/**
 * The six-digit pay password input: six boxes that show a dot per digit, over a hidden number
 * field. The listener hears the text and its length after each change.
 */
class SecurityPasswordEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val editText = EditText(context)
    private val boxes = ArrayList<TextView>(LENGTH)
    private var listener: SecurityEditListener? = null

    init {
        val density = resources.displayMetrics.density
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        repeat(LENGTH) {
            val box = TextView(context)
            box.gravity = Gravity.CENTER
            box.textSize = 20f
            box.setTextColor(Color.parseColor("#222222"))
            box.background = GradientDrawable().apply {
                setStroke((1 * density).toInt(), Color.parseColor("#CCCCCC"))
                cornerRadius = 4 * density
            }
            val params = LinearLayout.LayoutParams(0, (48 * density).toInt(), 1f)
            params.marginStart = if (it == 0) 0 else (8 * density).toInt()
            row.addView(box, params)
            boxes.add(box)
        }
        editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        editText.filters = arrayOf(InputFilter.LengthFilter(LENGTH))
        editText.isCursorVisible = false
        editText.setTextColor(Color.TRANSPARENT)
        editText.background = null
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""
                boxes.forEachIndexed { i, box -> box.text = if (i < text.length) "●" else "" }
                listener?.onTextChanged(text)
                listener?.onLengthChanged(text.length)
            }
        })
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        row.setOnClickListener { requestInputFocus() }
    }

    fun setSecurityEditCompileListener(listener: SecurityEditListener) {
        this.listener = listener
    }

    /** Focuses the field and opens the number keyboard. */
    fun requestInputFocus() {
        editText.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    fun clearInput() {
        editText.setText("")
    }

    private companion object {
        const val LENGTH = 6
    }
}
