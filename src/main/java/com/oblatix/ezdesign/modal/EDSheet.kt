/*
 * Builds a bottom-sheet dialog that shows an optional title and subtitle, a column of tappable
 * action rows, caller-supplied custom views and a cancel button. onCreate inflates the layout, and
 * initWidget then fills the title, adds one row per entry of items in list order, and appends
 * customItems to the same container. The sheet is then forced open and the padding is adjusted. A
 * tap on a row passes that row's Item to sheetItemClickListener.onItemClick. The cancel button
 * calls onCancel and then cancels the dialog. The title, subtitle and items can still be changed
 * after the views exist.
 */
package com.oblatix.ezdesign.modal

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.oblatix.ezdesign.IEZDesignWidget
import com.oblatix.ezdesign.R
import com.oblatix.ezdesign.utils.EDUtils
import com.oblatix.ezdesign.widget.EDHeightRestrictContainerLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * selectedIndex is a position in items, and the row at that position gets the brand text color.
 * The default of -1 matches no row. The items list is appended to by addActionItem.
 */
class EDSheet(
    context: Context,
    var title: String = "",
    var subTitle: String = "",
    val items: ArrayList<Item> = ArrayList(),
    var selectedIndex: Int = -1,
    val customItems: List<View> = ArrayList(),
    var sheetItemClickListener: SheetItemClickListener? = null
) :
    BottomSheetDialog(context, R.style.EDSheetTheme), IEZDesignWidget {
    /**
     * Describes one action row. textColor and textDarkColor are color strings passed to
     * Color.parseColor. A non-blank description turns the row into two stacked lines with a taller
     * row height.
     */
    class Item(
        val key: String,
        val text: String?,
        val textColor: String? = null,
        val textDarkColor: String? = null,
        val description: String? = ""
    ) {
        /**
         * Controls how the row's single line is cut off when it does not fit. It is applied in
         * createActionItem.
         */
        var textEllipsize: TextUtils.TruncateAt = TextUtils.TruncateAt.END
    }

    /**
     * onCancel has an empty default body, so implementers only need to handle item clicks.
     */
    interface SheetItemClickListener {
        fun onItemClick(sheet: EDSheet, item: Item)
        fun onCancel(sheet: EDSheet) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dim amount comes from EDUtils.getDimCount for the current configuration.
        window?.setDimAmount(EDUtils.getDimCount(context.resources.configuration))
        setContentView(R.layout.ed_sheet_layout)
        // initWidget needs the content view set on the line above, because every step in it looks
        // up views by id.
        initWidget(context)
        behavior.apply {
            // The sheet opens fully expanded rather than at a peek height.
            state = BottomSheetBehavior.STATE_EXPANDED
            isHideable = true
            setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Dragging snaps the sheet back to fully expanded
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.state = (BottomSheetBehavior.STATE_EXPANDED)
                    }
                }
            })
        }
        // resetPadding runs last, after setContentView, so the scroll view it looks up already
        // exists.
        resetPadding()
    }

    /**
     * Returns either the bare title text view or, when the item has a description, a vertical
     * LinearLayout holding the title with the description below it. The caller attaches the click
     * listener and background to whichever view is returned.
     */
    private fun createActionItem(item: Item, selected: Boolean = false): View {
        val textView: AppCompatTextView =
            object : AppCompatTextView(context) {
                // An ellipsized single line switches to two lines with a smaller font
                override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
                    super.onSizeChanged(w, h, oldw, oldh)
                    // w * h > 0 skips the zero-size pass before layout. The shrink happens only
                    // once the text is known to be one truncated line.
                    if (w * h > 0 && lineCount == 1 && layout.getEllipsisCount(0) > 0) {
                        isSingleLine = false
                        maxLines = 2
                        setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            resources.getDimensionPixelSize(R.dimen.ed_font_size_14).toFloat()
                        )
                    }
                }
            }
        textView.apply {
            text = item.text

            resources.getDimensionPixelSize(R.dimen.dp_30).let {
                setPadding(
                    it,
                    0,
                    it,
                    0
                )
            }
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimensionPixelSize(R.dimen.ed_font_size_16).toFloat()
            )

            // Stays false when the item is selected, has no custom color, or its color string
            // fails to parse. In each of those cases the theme color below is used.
            var configTextColorSuccess = false
            if (!selected) {
                if (!item.textColor.isNullOrBlank()) {
                    try {
                        val config = resources.configuration
                        setTextColor(
                            Color.parseColor(
                                if (EDUtils.isDarkMode(config)) item.textDarkColor else item.textColor
                            )
                        )
                        configTextColorSuccess = true
                    } catch (e: Exception) {
                    }
                }
            }
            if (!configTextColorSuccess) {
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (selected)
                            R.color.ed_brand_color
                        else
                            R.color.ed_label_colors_primary
                    )
                )
            }
            // These single-line settings can be undone by the onSizeChanged override above when
            // the text ends up truncated.
            maxLines = 1
            ellipsize = item.textEllipsize
            isSingleLine = true
            gravity = Gravity.CENTER
            textDirection = View.TEXT_DIRECTION_LOCALE
        }
        if (item.description.isNullOrBlank()) {
            return textView
        } else {
            val llContainer = LinearLayout(context)
            llContainer.orientation = LinearLayout.VERTICAL
            llContainer.gravity = Gravity.CENTER
            llContainer.addView(textView)
            val desc = AppCompatTextView(llContainer.context)
            desc.text = item.description
            desc.setTextColor(
                ContextCompat.getColor(
                    desc.context,
                    R.color.ed_label_colors_tertiary
                )
            )
            // MarginLayoutParams are used so the 5dp top margin separates the description from the
            // title.
            desc.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = desc.resources.getDimensionPixelSize(R.dimen.dp_5)
            }
            desc.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                desc.resources.getDimensionPixelSize(R.dimen.ed_font_size_14).toFloat()
            )
            desc.maxLines = 1
            desc.ellipsize = TextUtils.TruncateAt.END
            desc.isSingleLine = true
            desc.gravity = Gravity.CENTER
            desc.textDirection = View.TEXT_DIRECTION_LOCALE
            llContainer.addView(desc)
            return llContainer
        }
    }

    /**
     * Row height is chosen per item: 70dp if it has a description, 55dp if it is the only item,
     * otherwise 45dp. For example, with two items where only the first has a description, the
     * heights are 70dp and 45dp.
     */
    private fun initActionItems() {
        items.forEachIndexed { index, item ->
            val height = context.resources.getDimensionPixelSize(
                if (!item.description.isNullOrBlank())
                    R.dimen.dp_70
                else if (items.size == 1)
                    R.dimen.dp_55
                else
                    R.dimen.dp_45
            )
            createActionItem(item, index == selectedIndex).let {
                it.setOnClickListener { v ->
                    sheetItemClickListener?.onItemClick(this, item)
                }
                val drawable = GradientDrawable()
                drawable.shape = GradientDrawable.RECTANGLE
                // A lone row gets 10dp rounded corners. With several rows the rectangles stay
                // square.
                if (items.size == 1)
                    drawable.cornerRadius =
                        it.resources.getDimensionPixelSize(R.dimen.dp_10).toFloat()
                // The background uses a color state list, so the fill can change with the row's
                // pressed or other states.
                drawable.color =
                    ContextCompat.getColorStateList(it.context, R.color.ed_sheet_action_item_bg)
                it.background = drawable
                findViewById<LinearLayout>(R.id.ll_custom_views_container).addView(
                    it, LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        height
                    )
                )
            }
        }
    }

    /**
     * Custom views are added after all action rows, in list order, at their wrapped height. Each
     * one's existing background is replaced by the same rectangle drawable that the action rows
     * use.
     */
    private fun initCustomItems() {
        customItems.forEach {
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            if (items.size == 1)
                drawable.cornerRadius = context.resources.getDimensionPixelSize(R.dimen.dp_10).toFloat()
            drawable.color =
                ContextCompat.getColorStateList(context, R.color.ed_sheet_action_item_bg)
            it.background = drawable
            findViewById<LinearLayout>(R.id.ll_custom_views_container).addView(
                it, LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }
    }

    /**
     * The title block is shown when either text is non-blank, and a blank part is hidden. A
     * subtitle shown without a title is enlarged to the 16 font size.
     */
    private fun initTitle() {
        if (title.isNotBlank() || subTitle.isNotBlank()) {
            findViewById<LinearLayout>(R.id.ll_title_container).visibility = View.VISIBLE
            if (title.isBlank())
                findViewById<AppCompatTextView>(R.id.tv_title).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.tv_title).text = title

            if (subTitle.isBlank())
                findViewById<AppCompatTextView>(R.id.tv_subtitle).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.tv_subtitle).text = subTitle
            if (title.isBlank() && !subTitle.isBlank()) {
                findViewById<AppCompatTextView>(R.id.tv_subtitle).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimensionPixelSize(R.dimen.ed_font_size_16).toFloat()
                )
            }
        } else {
            findViewById<LinearLayout>(R.id.ll_title_container).visibility = View.GONE
        }
    }

    private fun resetPadding() {
        // When the sheet holds exactly one entry, counting both action items and custom views, the
        // scroll view's padding is cleared.
        if (items.size + customItems.size == 1) {
            findViewById<ScrollView>(R.id.sv_sheet_content)?.setPaddingRelative(0, 0, 0, 0)
        }
    }

    /**
     * Adds the item to items and a wrap-content row after the existing action rows in
     * ll_custom_views_container. The row is always unselected.
     */
    fun addActionItem(item: Item) {
        items.add(item)
        // Before onCreate the container is absent and initActionItems builds the row.
        val container = findViewById<LinearLayout>(R.id.ll_custom_views_container) ?: return
        createActionItem(item).let {
            it.setOnClickListener { v ->
                sheetItemClickListener?.onItemClick(this, item)
            }
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.color =
                ContextCompat.getColorStateList(it.context, R.color.ed_sheet_action_item_bg)
            it.background = drawable
            // The insert index is the count of action items before this one. For example, with 3
            // items and 2 custom views the new row goes in at index 3, ahead of the custom views.
            container.addView(
                it,
                items.size - 1,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }
    }

    fun addCustomItem(itemView: View) {
        findViewById<LinearLayout>(R.id.ll_custom_views_container).addView(
            itemView,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
    }

    /**
     * A null title keeps the previous text, but the title block is still refreshed.
     */
    override fun setTitle(title: CharSequence?) {
        if (title != null) {
            this.title = title.toString()
        }
        initTitle()
    }

    override fun setTitle(@StringRes titleId: Int) {
        title = this.context.getString(titleId)
        initTitle()
    }

    fun setSubtitle(subTitle: String) {
        this.subTitle = subTitle
        initTitle()
    }

    override fun show() {
        try {
            // The window is resized to fill the screen only after super.show(). Any exception from
            // showing or resizing is swallowed.
            super.show()
            window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        } catch (e: Exception) {
        }
    }

    override fun initWidget(context: Context) {
        super.initWidget(context)
        // Clears any minimum height on the container so the sheet can shrink to its content.
        findViewById<EDHeightRestrictContainerLayout>(R.id.ed_sheet_container).minimumHeight = 0
        initTitle()
        initActionItems()
        initCustomItems()
        findViewById<AppCompatTextView>(R.id.tv_btn_cancel).setOnClickListener {
            // Only Errors thrown by onCancel are caught, so cancel() still runs after them.
            // Exceptions are not caught.
            try {
                sheetItemClickListener?.onCancel(this)
            } catch (_: Error) {
            }
            cancel()
        }
    }

    override fun readAttr(context: Context, set: AttributeSet) {
        super.readAttr(context, set)
    }

    override fun isRtl(view: View): Boolean {
        return super.isRtl(view)
    }
}
