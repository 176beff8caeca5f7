/*
 * A Material TabLayout that gives each added tab an inflated custom view with a text label and its
 * own indicator view. It styles those views from public color and size fields whenever selection
 * changes, in place of the built-in indicator. After the children are drawn, it can paint a 50dp
 * gradient fade in coverEndColor at the edge where more tabs remain. The side for the fade comes
 * from the default locale's direction. The style fields are read only when a tab is added or its
 * selection changes.
 */
package com.oblatix.ezdesign.basic

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.oblatix.ezdesign.R
import com.google.android.material.tabs.TabLayout
import java.util.Locale

class EDTabLayout : TabLayout {

    /**
     * Sizes are in sp; when a size is null, the text defaults to 20sp.
     */
    var selectTabTextSize: Int? = null

    //渐变的color
    var coverEndColor: Int? = null

    //渐变的paint
    var paint: Paint? = null

    // 选中的字体颜色
    var selectTabColor: Int? = null

    // 未选中字体的颜色
    var unselectTabColor: Int? = null

    // 未选中字体的大小
    var unselectTabTextSize: Int? = null

    // 指示器颜色
    var indicatorColor: Int? = null

    var gradient: LinearGradient? = null

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!, attrs, defStyleAttr
    ) {
        // In the layout editor, ten placeholder tabs are added so the preview shows the custom tab
        // views.
        if (isInEditMode) {
            addTab(newTab().setText("Tab 0"))
            addTab(newTab().setText("Tab 1"))
            addTab(newTab().setText("Tab 2"))
            addTab(newTab().setText("Tab 3"))
            addTab(newTab().setText("Tab 4"))
            addTab(newTab().setText("Tab 5"))
            addTab(newTab().setText("Tab 6"))
            addTab(newTab().setText("Tab 7"))
            addTab(newTab().setText("Tab 8"))
            addTab(newTab().setText("Tab 9"))
        }

        // 去掉默认的选中态，初始化个透明色
        setSelectedTabIndicatorColor(0)

        // Reselection reapplies the selected style too.
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab?) {
                updateTab(true, tab!!)
            }

            override fun onTabUnselected(tab: Tab?) {
                updateTab(false, tab!!)
            }

            override fun onTabReselected(tab: Tab?) {
                updateTab(true, tab!!)
            }
        })
    }


    /**
     * Looks up text1 and the indicator inside the custom view, and every lookup is null-safe.
     * Colors apply only when set, so a null color keeps the text view's current color.
     */
    private fun updateTab(isSelected: Boolean, tab: Tab) {
        val textView: TextView? = tab.customView?.findViewById<TextView>(android.R.id.text1)
        val indicator: View? = tab.customView?.findViewById<View>(R.id.indicator)
        if (isSelected) {
            indicator?.visibility = View.VISIBLE
            textView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, selectTabTextSize?.toFloat() ?: 20f)
            if (selectTabColor != null) {
                textView?.setTextColor(selectTabColor!!)
            }
        } else {
            textView?.setTextSize(
                TypedValue.COMPLEX_UNIT_SP, unselectTabTextSize?.toFloat() ?: 20f
            )
            if (unselectTabColor != null) {
                textView?.setTextColor(unselectTabColor!!)
            }
        }
        if (indicatorColor != null) {
            indicator?.backgroundTintList = ColorStateList.valueOf(indicatorColor!!)
        }

        // This last assignment decides the indicator's visibility for both branches.
        indicator?.visibility = if (isSelected) View.VISIBLE else View.GONE
    }


    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)
        // Any selection callback fired inside super.addTab ran before this view existed, so it
        // styled nothing.
        tab.setCustomView(LayoutInflater.from(context).inflate(R.layout.ed_tablayout_item, null))
        // The tab gets the selected style when it is the selected tab after adding.
        updateTab(tab.isSelected, tab)
    }


    /**
     * Draws after the children so the fade sits on top of the tabs. Inside apply, this is the
     * coverEndColor value.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)

        coverEndColor?.apply {
            if (hasMoreContent()) {
                val left: Float
                val top: Float
                val right: Float
                val bottom: Float
                if (isRtl()) {
                    if (paint == null) {
                        paint = Paint()
                    }
                    // The canvas is in scrolled coordinates, so scrollX marks the left edge of the
                    // visible area. The fade runs from the color at that edge to transparent 50dp
                    // in.
                    paint?.shader = LinearGradient(
                        scrollX.toFloat(),
                        0f,
                        scrollX.toFloat() + dp2px(50f), 0f, this, Color.TRANSPARENT,
                        Shader.TileMode.CLAMP
                    )

                    left = scrollX.toFloat()
                    top = 0f
                    right = scrollX.toFloat() + dp2px(50f)
                    bottom = height.toFloat()

                } else {
                    // In LTR the shader is rebuilt on every draw. The canvas is shifted by scrollX so
                    // the rect covers the right 50dp of the visible area.
                    if (paint == null) {
                        paint = Paint()
                    }
                    paint?.shader = LinearGradient(
                        width.toFloat() - dp2px(50f),
                        0f,
                        width.toFloat(), 0f, Color.TRANSPARENT, this, Shader.TileMode.CLAMP
                    )

                    canvas?.translate(scrollX.toFloat(), 0f)
                    // At density 2, 50dp becomes 100 px, so with a width of 600 the rect spans 500
                    // to 600 and fades from transparent to the color.
                    left = width.toFloat() - dp2px(50f)
                    top = 0f
                    right = width.toFloat()
                    bottom = height.toFloat()

                }
                canvas?.apply {
                    drawRect(left, top, right, bottom, paint!!)
                }
            }
        }
    }


    /**
     * Truncates toward zero and clamps to at least 1 px; 0.3dp at density 2 gives 0, so it returns
     * 1.
     */
    private fun dp2px(dp: Float): Int {
        val scale = resources.displayMetrics.density
        val sp = (dp * scale).toInt()
        if (sp < 1) {
            return 1
        }
        return sp
    }

    fun isRtl(): Boolean {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
    }

    /**
     * RTL needs the first child to be wider than the view and a non-zero scroll; LTR asks whether
     * scrolling right is still possible.
     */
    fun hasMoreContent(): Boolean {
        return if (isRtl()) {
            getChildAt(0).width > width && scrollX != 0
        } else {
            canScrollHorizontally(1)
        }
    }


}
