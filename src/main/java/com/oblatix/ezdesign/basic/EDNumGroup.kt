/*
 * A row of single-digit number boxes whose typed digits are kept one per slot in a string list and
 * joined into the input. Typing in a box runs afterTextChanged, which stores the digit at the
 * current index, reports the joined text through onInput and calls selected for the next box. Once
 * selection passes the last box or every slot is filled, onInputFinish fires. The box list, the
 * slot list and the current index are all tied to mCount, so setNumGroupCount rebuilds all three.
 * The row is kept left-to-right whatever the locale.
 */
package com.oblatix.ezdesign.basic

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.oblatix.ezdesign.IEZDesignWidget
import com.oblatix.ezdesign.R
import com.oblatix.ezdesign.widget.EDEditText
import kotlin.math.min

/**
 * 数字键盘组件
 *
 * 数字数量由 mCount 指定
 */
class EDNumGroup : LinearLayout, IEZDesignWidget, TextWatcher {

    companion object {
        // 默认的数字数
        const val DEFAULT_NUM_GROUP_COUNT = 4
    }

    /**
     * onInput gets the joined digits after every slot change; onInputFinish gets them when
     * selection moves past the last box or all slots are already filled.
     */
    interface InputListener {
        fun onInputFinish(inputText: String)
        fun onInput(inputText: String)
    }

    // 数字数
    private var mCount = DEFAULT_NUM_GROUP_COUNT

    // 每个数字组件的间隔，默认10dp
    private var mSpacing = resources.getDimensionPixelSize(R.dimen.dp_10)

    // 每个数字组件的背景资源
    private var mItemBackgroundResId = R.drawable.ed_num_group_item_bg

    // 每个数字键盘的size
    private var mNumItemSize = resources.getDimensionPixelSize(R.dimen.dp_40)

    // 每个数字组件
    private var mNumItemList = ArrayList<EditText>()

    // 当前选中的数字Position
    private var mCurrentSelectedIndex: Int = 0

    // 数字键盘输入Build
    private var mInputBuilder: ArrayList<String> = ArrayList()

    /**
     * Holds a single listener for both callbacks; setInputListener replaces it.
     */
    private var mInputFinishListener: InputListener? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            super(context, attrs, defStyleAttr) {
        // Attributes are read before initWidget because building the boxes uses the count, size,
        // spacing and background read here.
        attrs?.also {
            readAttr(context, it)
        }
        initWidget(context)
    }

    override fun readAttr(context: Context, attrs: AttributeSet) {
        val typedValue =
            context.obtainStyledAttributes(attrs, R.styleable.EDNumGroup)
        typedValue.apply {
            try {
                // 数字数
                mCount = typedValue.getInt(R.styleable.EDNumGroup_count, DEFAULT_NUM_GROUP_COUNT)
                // 每组数字的间隔
                mSpacing = typedValue.getDimensionPixelSize(R.styleable.EDNumGroup_spacing,
                    this@EDNumGroup.resources.getDimensionPixelSize(R.dimen.dp_10))
                // 每组数字的长宽，默认40dp
                mNumItemSize = typedValue.getDimensionPixelSize(R.styleable.EDNumGroup_size,
                    this@EDNumGroup.resources.getDimensionPixelSize(R.dimen.dp_40))
                // 每组数字的背景资源
                mItemBackgroundResId =
                    typedValue.getResourceId(R.styleable.EDNumGroup_itemBg, R.drawable.ed_num_group_item_bg)
            } finally {
                // Recycling in finally returns the TypedArray even if a getter throws.
                recycle()
            }
        }
    }

    override fun initWidget(context: Context) {
        super<IEZDesignWidget>.initWidget(context)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        // 初始化
        mInputBuilder = ArrayList<String>(mCount).apply {
            for (index in 0 until mCount) {
                add("")
            }
        }

        // 添加数字框View
        addNumItems()

        // 当前初始选中第一个
        selected(mCurrentSelectedIndex)

        // 组合类的布局方向 为 非镜像
        layoutDirection = LAYOUT_DIRECTION_LTR
    }


    override fun isRtl(view: View): Boolean {
        return super<IEZDesignWidget>.isRtl(view)
    }

    private fun addNumItems() {
        mNumItemList.clear()
        // A single LayoutParams is shared by all boxes, so onLayout changing its size resizes
        // every box. Half the spacing on each side gives a full mSpacing between neighbours, e.g.
        // 10dp spacing makes 5dp margins and a 10dp gap.
        val lp = LayoutParams(mNumItemSize, mNumItemSize).apply {
            marginStart = mSpacing / 2
            marginEnd = mSpacing / 2
        }
        repeat(mCount) {
            EDEditText(context).apply {
                // The tag is the box index, which the focus listener copies into
                // mCurrentSelectedIndex when the user taps a box.
                setTag(it)
                setTextColor(ContextCompat.getColor(context, R.color.ed_label_colors_primary))
                layoutParams = lp
                background = ContextCompat.getDrawable(context, mItemBackgroundResId)
                inputType = InputType.TYPE_CLASS_NUMBER
                isSingleLine = true
                maxLines = 1
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getNumTextSize())
                textDirection = TEXT_DIRECTION_LTR
                gravity = Gravity.CENTER
                textAlignment = TEXT_ALIGNMENT_CENTER
                setPaddingRelative(0, 0, 0, 0)
                isCursorVisible = false
                // Limiting each box to one character keeps one digit per slot.
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1))
                // All boxes share this watcher, and afterTextChanged writes to
                // mCurrentSelectedIndex rather than to the box that changed, so the index must
                // match the focused box before text arrives.
                addTextChangedListener(this@EDNumGroup)
                onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
                    if (hasFocus && tag is Int) {
                        v.apply {
                            isFocusable = true
                            isFocusableInTouchMode = true
                            requestFocus()
                        }
                        mCurrentSelectedIndex = tag as Int
                    }
                }
                setOnKeyListener { v, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) { // 删除操作
                        val currentIndexTxt = mNumItemList[mCurrentSelectedIndex].text
                        if (currentIndexTxt.isNullOrBlank()) { // 删除前一个
                            val prevIndex = mCurrentSelectedIndex - 1
                            if (prevIndex >= 0) {
                                // The setText below fires afterTextChanged while the index still
                                // points at the current box, so the previous slot has to be
                                // cleared here directly.
                                mInputBuilder[prevIndex] = ""
                                mNumItemList[prevIndex].setText("")
                                selected(prevIndex)
                            }
                        } else {
                            mNumItemList[mCurrentSelectedIndex].setText("")
                        }
                        true
                    } else {
                        false
                    }
                }
                addView(this)
                mNumItemList.add(this)
            }
        }
    }

    // 输入框文字大小
    private fun getNumTextSize() = when {
        // Counts up to 4 use 24, counts 7 and 8 use 16, and 5, 6 or 9 and above use 20.
        mCount <= 4 -> {
            resources.getDimension(R.dimen.ed_font_size_24)
        }
        mCount in 7..8 -> {
            resources.getDimension(R.dimen.ed_font_size_16)
        }
        else -> {
            resources.getDimension(R.dimen.ed_font_size_20)
        }
    }

    // 选中item
    fun selected(pos: Int) {
        val input = getInput()
        // Example with 4 boxes: storing the fourth digit calls selected(4), which reports
        // onInputFinish("1234"). Selecting any box while all slots are full also reports finish.
        if (pos >= mCount || input.length >= mCount) {     // 选中超出数量，回调输入完毕
            mInputFinishListener?.onInputFinish(input)
        } else if (pos >= 0 && pos < mCount) {  // 移动焦点到当前item
            mNumItemList[pos].apply {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
            }
        }
        // The index moves only while input is incomplete, so after finishing it stays on the last
        // box, where delete starts.
        if (pos in 0 until mCount && input.length < mCount) {
            mCurrentSelectedIndex = pos
        }
    }

    // 清除所有数字
    fun clear() {
        // Slots are reset before the boxes are emptied, so the watcher calls fired by setText only
        // write empty strings.
        mInputBuilder = ArrayList<String>(mCount).apply {
            for (index in 0 until mCount) {
                add("")
            }
        }
        mCurrentSelectedIndex = 0
        mNumItemList.forEach {
            it.setText("")
        }
        selected(mCurrentSelectedIndex)
    }

    // 获取输入内容
    fun getInput(): String {
        val input = StringBuilder()
        mInputBuilder.forEach {
            input.append(it)
        }
        return input.toString()
    }

    fun focus() {
        // Focuses the box at the current index and asks the input method to show the keyboard for
        // it.
        val editView = mNumItemList[mCurrentSelectedIndex]
        editView.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
        with(
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        ) {
            showSoftInput(editView, InputMethodManager.SHOW_FORCED)
            toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
    }

    fun setNumGroupCount(count: Int) {
        // The boxes are rebuilt first, with text size chosen from the new count. A new slot list
        // sized to that count is then made before selected(0) reads it.
        mCount = count
        removeAllViews()
        addNumItems()
        mInputBuilder = ArrayList<String>(mCount).apply {
            for (index in 0 until mCount) {
                add("")
            }
        }
        mCurrentSelectedIndex = 0
        selected(0)
    }

    fun getNumGroupCount() = mCount

    fun setInputListener(inputListener: InputListener) {
        mInputFinishListener = inputListener
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
            // Non-blank text stores the digit and advances. Blank text, from delete or clear, only
            // empties the current slot.
            s.let {
                if (!it.isNullOrBlank()) {
                    mInputBuilder[mCurrentSelectedIndex] = s.toString()
                    mInputFinishListener?.onInput(getInput())
                    selected(mCurrentSelectedIndex + 1)   // 选中下一个
                } else { // 修改输入
                    removeNumCache()
                }
            }
    }

    private fun removeNumCache() {
        // The bounds check keeps a stale index from writing outside the slot list.
        if(mCurrentSelectedIndex >= 0 && mInputBuilder.size > mCurrentSelectedIndex) {
            mInputBuilder[mCurrentSelectedIndex] = ""
            mInputFinishListener?.onInput(getInput())
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The box size becomes the smallest of its current value, the inner height and the per-box
        // share of the width less spacing. Example: 300px wide with 4 boxes and 20px spacing gives
        // 55. The value only ever shrinks and is applied to the boxes in onLayout.
        mNumItemSize = min(mNumItemSize,
            min(measuredHeight - paddingTop - paddingBottom, measuredWidth / mCount - mSpacing))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Boxes are resized only when the group's bounds changed.
        if(changed) {
            mNumItemList.forEach {
                it.layoutParams.width = mNumItemSize
                it.layoutParams.height = mNumItemSize
                // The box was measured at the old size. A request by the group itself is dropped
                // when this layout ends, so the box asks for the new pass.
                it.requestLayout()
            }
        }
    }

    /**
     * Any requested direction is replaced with left-to-right, so the digits keep their order in
     * right-to-left locales.
     */
    override fun setLayoutDirection(layoutDirection: Int) {
        super.setLayoutDirection(LAYOUT_DIRECTION_LTR)
    }
}
