/*
 * Builds one single-line TextView per tag string and arranges them in one of two ways: flowing
 * rows that wrap when the next tag would pass the content width, or a fixed-column grid when the
 * columns attribute is above zero. Spacing, width limits, tag height and the select mode are read
 * from styled attributes in the constructor. addItemView copies the width limits and tag height
 * onto each new child. onMeasure counts lines or rows to get the height, and onLayout repeats the
 * same walk to place each child. Taps reach onClick, which updates each child's selected state and
 * reports the tapped tag and the current selection to the listener.
 */
package com.oblatix.ezdesign.basic

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.oblatix.ezdesign.IEZDesignWidget
import com.oblatix.ezdesign.R

/**
 * Selectable tags laid out either as flowing rows or as a grid with a fixed number of columns.
 */
class EDTagsPicker : ViewGroup, IEZDesignWidget, View.OnClickListener {
    /**
     * Every child is a TextView made by addItemView, so the cast holds and the tag text is the
     * tag's identity in the reported lists.
     */
    override fun onClick(v: View?) {
        val tag = (v!! as TextView).text.toString()
        val selectTags: MutableList<String> = ArrayList()
        // In single mode every child is cleared and the tapped one selected, so tapping the
        // already selected tag keeps it selected and reports it again.
        if (!isMultiSelectMode) {
            var count = childCount
            if (count > 0) {
                var i = 0
                do {
                    getChildAt(i++).isSelected = false
                } while (i < count)
            }
            v.setSelected(true)
            if (onSelectListener != null) onSelectListener?.onSelect(
                tag,
                mutableListOf<String>(tag)
            )
        } else {
            // In multi mode the tapped tag is toggled, then the list is rebuilt by scanning
            // children in child order, not tap order. For tags A, B, C with C tapped before A, the
            // list is [A, C].
            val select = v.isSelected()
            v.setSelected(!select)
            val count = childCount
            if (count > 0) {
                var i = 0
                do {
                    val textView = getChildAt(i++) as TextView
                    val selected = textView.isSelected()
                    if (selected) {
                        selectTags.add(textView.text.toString())
                    }
                } while (i < count)
            }
            if (onSelectListener != null) onSelectListener?.onSelect(tag, selectTags)
        }
    }

    private var onSelectListener: OnSelectListener? = null
    /**
     * True when columns is zero; grid mode divides by columns, so only this flag keeps a zero
     * column count out of those divisions.
     */
    private var mIsFlex: Boolean = true
    private var isMultiSelectMode: Boolean = true
    private var columSpace = 0
    private var lineSpace = 0
    private var columns = 0
    private var minTagWidth = 0
    private var maxTagWidth = 0
    private var tagHeight = 0
    private var tagPadding = 0
    private var mTags: List<String>? = null

    fun setOnSelectListener(listener: OnSelectListener) {
        this.onSelectListener = listener
    }

    fun setMultiSelectMode(mode: Boolean) {
        this.isMultiSelectMode = mode
    }

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // In the layout editor sample tags and spacing are filled in so the preview is not empty.
        if (isInEditMode) {
            columSpace = dp2px(15f)
            lineSpace = dp2px(15f)
            val tags = arrayListOf("我的家", "老家", "工厂", "公司")
            mTags = tags
            setTags(tags)
        }
        // With no attrs every default from readTagAttrs is used; otherwise the interface's
        // readAttr runs first.
        if (attrs != null) readAttr(context!!, attrs) else readTagAttrs(context!!, null)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val paddingLeft = paddingLeft
        var lineCount = 1
        val paddingTop = paddingTop
        val paddingRight = paddingRight
        val paddingBottom = paddingBottom
        // Padding is saved and cleared so measureChild does not take it off the child specs; it is
        // restored after setMeasuredDimension.
        setPadding(0, 0, 0, 0)
        val widthSIze = MeasureSpec.getSize(widthMeasureSpec)
        var measuredWidth = 0
        var measuredHeight = 0
        if (mIsFlex) {
            // Flow tags are measured up to maxTagWidth wide and exactly tagHeight tall, then
            // re-measured at exactly minTagWidth if narrower.
            val paramsExactly = MeasureSpec.makeMeasureSpec(
                maxTagWidth,
                MeasureSpec.AT_MOST
            )
            val paramsTextView = MeasureSpec.makeMeasureSpec(tagHeight, MeasureSpec.EXACTLY)
            val totalWidth = widthSIze - paddingLeft - paddingRight
            val childCount = childCount
            if (childCount > 0) {
                var totalLineWidth = 0
                var i = 0
                do {
                    val textView = getChildAt(i++) as TextView
                    measureChild(textView, paramsExactly, paramsTextView)
                    if (textView.measuredWidth < minTagWidth) {
                        measureChild(
                            textView,
                            MeasureSpec.makeMeasureSpec(
                                minTagWidth,
                                MeasureSpec.EXACTLY
                            ), paramsTextView
                        )
                    }
                    // The first tag on a line adds no gap. Example: width 300, gap 15, tags 100
                    // wide give 100, then 215, then 330, which wraps, starting line two at 100.
                    if (totalLineWidth == 0) {
                        totalLineWidth = textView.measuredWidth
                    } else {
                        totalLineWidth += columSpace + textView.measuredWidth
                    }
                    if (totalLineWidth > totalWidth) {
                        totalLineWidth = textView.measuredWidth
                        ++lineCount
                    }
                } while (i < childCount)
            }
            // The width is always the spec size, whatever the mode or tag widths.
            measuredWidth = widthSIze
            // Height is lines times tagHeight plus the gaps between them plus vertical padding.
            // Two lines at 36 px with a 15 px gap give 87 px plus padding. With no children
            // lineCount stays 1, so the view is one tag tall.
            measuredHeight = (lineCount - 1) * lineSpace + lineCount * tagHeight + paddingTop + paddingBottom
        } else {
            // Cell width is the content width less the column gaps, split evenly. For 360 px, no
            // padding, 3 columns and a 15 px gap: (360 − 30) / 3 = 110. Any remainder is dropped.
            val paramsExactly = MeasureSpec.makeMeasureSpec(
                (widthSIze - paddingLeft - paddingRight - columSpace * (columns - 1)) / columns,
                MeasureSpec.EXACTLY
            )
            val paramsTextView = MeasureSpec.makeMeasureSpec(tagHeight, MeasureSpec.EXACTLY)
            val childCount = childCount
            if (childCount > 0) {
                var i = 0
                do {
                    measureChild(getChildAt(i++), paramsExactly, paramsTextView)
                } while (i < childCount)
            }
            // Ceiling of children over columns: 7 children in 3 columns give 6 / 3 + 1 = 3 rows.
            // With no children, −1 / 3 truncates to 0, so one row is still reserved.
            val rows = (getChildCount() - 1) / columns + 1
            measuredWidth = widthSIze
            measuredHeight = tagHeight * rows + (rows - 1) * lineSpace + paddingTop + paddingBottom
        }
        setMeasuredDimension(measuredWidth, measuredHeight)
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var filledWidth = 0
        // Used as the running x position; it goes back to the real left padding whenever a line
        // wraps.
        var paddingLeft = paddingLeft
        val paddingTop = paddingTop
        var top = paddingTop
        if (mIsFlex) {
            var contentWidth = measuredWidth - paddingLeft - paddingRight

            val childCount = childCount
            if (childCount > 0) {
                var i = 0
                do {
                    val child = getChildAt(i++)
                    if (filledWidth == 0) {
                        filledWidth = child.measuredWidth
                    } else {
                        filledWidth += columSpace + child.measuredWidth
                    }
                    // Same wrap walk as onMeasure, but one extra pixel is allowed before a tag
                    // moves to the next line.
                    if (filledWidth > contentWidth + 1) {
                        filledWidth = child.measuredWidth
                        paddingLeft = getPaddingLeft()
                        top += lineSpace + tagHeight
                    }
                    child.layout(
                        paddingLeft,
                        top,
                        paddingLeft + child.measuredWidth,
                        top + child.measuredHeight
                    )
                    paddingLeft += child.measuredWidth + columSpace
                } while (i < childCount)
            }
        } else {
            var childCount = childCount
            if (childCount > 0) {
                var i = 0
                do {
                    val child = getChildAt(i)
                    // All grid children were measured to the same cell width, so column i %
                    // columns and row i / columns give the origin. Child 4 in 3 columns sits in
                    // column 1, row 1.
                    val x = paddingLeft + i % columns * (child.measuredWidth + columSpace)
                    val y = paddingTop + (i / columns) * (lineSpace + tagHeight)
                    child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
                } while (++i < childCount)
            }
        }
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    private fun addItemView(tag: String) {
        val textView = TextView(getContext())
        textView.setText(tag)
        val selectorDrawableId: Int
        // Both branches use the same drawable; only the colour lookup differs, passing the theme
        // on API 23 and later.
        val selectTextColor: ColorStateList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            selectorDrawableId = R.drawable.ed_tag_item_selector
            this.resources.getColorStateList(R.color.ed_tag_color_selector, getContext().getTheme())
        } else {
            selectorDrawableId = R.drawable.ed_tag_item_selector
            this.resources.getColorStateList(R.color.ed_tag_color_selector)
        }
        textView.setTextColor(selectTextColor)
        textView.setBackground(resources.getDrawable(selectorDrawableId, context.theme))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        textView.setGravity(Gravity.CENTER)
        textView.setEllipsize(TextUtils.TruncateAt.END)
        textView.setLines(1)
        textView.setSingleLine()
        // Horizontal padding is 20 dp only for tags longer than 4 characters. The 0 dp case still
        // becomes 1 px, because dp2px never returns less than 1.
        val padding = dp2px(if (tag.length > 4) 20f else 0f)
        textView.setPadding(padding, 0, padding, 0)
        textView.setMaxWidth(maxTagWidth)
        textView.setMinWidth(minTagWidth)
        textView.setOnClickListener(this)
        // MATCH_PARENT width lets the parent spec decide: at most maxTagWidth in flow mode,
        // exactly the cell width in grid mode.
        this.addView(
            textView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tagHeight)
        )
    }


    override fun initWidget(context: Context) {
        super.initWidget(context)
    }

    override fun readAttr(context: Context, attrs: AttributeSet) {
        super.readAttr(context, attrs)
        readTagAttrs(context, attrs)
    }

    // A picker built in code passes null attrs and gets every default below.
    private fun readTagAttrs(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EDTagsPicker)
        try {
            this.lineSpace = typedArray.getDimensionPixelSize(R.styleable.EDTagsPicker_rowSpace, dp2px(15f))
            this.columSpace = typedArray.getDimensionPixelSize(
                R.styleable.EDTagsPicker_columnSpace,
                dp2px(15f)
            )
            this.minTagWidth =
                typedArray.getDimensionPixelSize(R.styleable.EDTagsPicker_minTagWidth, dp2px(71f))
            this.maxTagWidth =
                typedArray.getDimensionPixelSize(R.styleable.EDTagsPicker_maxTagWidth, dp2px(166f))
            // tagPadding is read here but is not used by the measuring, layout or item code in
            // this class.
            this.tagPadding =
                typedArray.getDimensionPixelSize(R.styleable.EDTagsPicker_maxTagWidth, dp2px(20f))
            this.columns = typedArray.getInt(R.styleable.EDTagsPicker_columns, 0)
            // The default tag height is 40 dp for the grid and 36 dp for flowing rows.
            val def = if (columns > 0) dp2px(40f) else dp2px(36f)
            this.tagHeight = typedArray.getDimensionPixelSize(
                R.styleable.EDTagsPicker_tagHeight,
                def
            )
            // Select mode defaults to single select here, which replaces the field's initial true.
            this.isMultiSelectMode = typedArray.getBoolean(R.styleable.EDTagsPicker_multiSelectMode, false)
            this.mIsFlex = columns == 0
        } finally {
            typedArray.recycle()
        }
    }


    fun setTags(tags: List<String>) {
        // All existing tag views are replaced, so any selection is lost.
        removeAllViews()
        tags?.forEach{
            addItemView(it)
        }
        this.mTags = tags
    }


    private fun dp2px(dp: Float): Int {
        val scale = resources.displayMetrics.density
        // Truncates toward zero, then clamps to at least 1 px; at density 2.75, 15 dp gives 41.25,
        // so 41 px.
        val px = (dp * scale).toInt()
        return if (px < 1) 1 else px
    }

    /**
     * In single mode the list holds only the clicked tag; in multi mode it holds every selected
     * tag in child order.
     */
    interface OnSelectListener {
        fun onSelect(clickedTag: String, selectTags: List<String>)
    }
}
