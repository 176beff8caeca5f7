/*
 * Builds a scrolling menu popup from a list of titles, with optional icons and highlight flags for
 * each item. setupData stores the lists and rebuilds the whole view tree through setupViews. Each
 * item carries its title as a tag, so a tap reports that title to the listener and then closes the
 * popup. The root view has a fixed width that depends on largeMode and is capped at 325 dp in
 * height.
 */
package com.oblatix.ezdesign.basic

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.get
import com.oblatix.ezdesign.R

class EDPopupWindow constructor(private val context: Context) :
    PopupWindow(context) {
    private var titles: List<String>? = null
    private var highlight: List<Boolean>? = null
    private var icons: List<Int>? = null
    private var largeMode: Boolean = false

    private var listener: OnMenuClickListener? = null

    interface OnMenuClickListener {
        fun onMenuClick(title: String)
    }

    /**
     * The title comes from the item's tag, so two items with the same title report the same
     * string.
     */
    private val onItemClickListener: View.OnClickListener = View.OnClickListener { v ->
        listener?.onMenuClick(v.tag as String)
        dismiss()
    }

    /**
     * This converts dp to px with truncation and never returns less than 1. For example, 210 dp at
     * density 2.75 gives 577 px, and 0.2 dp at density 1 gives 1.
     */
    private fun dp2px(dpValue: Float): Int {
        val scale: Float = context.resources.displayMetrics.density
        return (dpValue * scale).toInt().let {
            if (it < 1) 1 else it
        }
    }

    /**
     * onMeasure reads this flag at measure time, so a change takes effect on the next layout even
     * after setupData.
     */
    fun setLargeMode(l: Boolean) {
        largeMode = l
    }

    fun setOnMenuClickListener(l: OnMenuClickListener) {
        listener = l
    }

    /**
     * menuTitles must not be null. menuIcons and highlightItems, when given, need at least as many
     * entries as menuTitles, because they are indexed by the title index.
     */
    fun setupData(menuTitles: List<String>?, menuIcons: List<Int>? = null, highLightItems: List<Boolean>? = null){
        titles = menuTitles
        icons = menuIcons
        highlight = highLightItems
        setupViews()
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    private fun setupViews() {
        // Removing the window background leaves only the inflated layout visible.
        setBackgroundDrawable(null)
        // Each call creates a new root, so the item container starts empty and the child index
        // matches the title index.
        val root = object: FrameLayout(context) {
            override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
                // Width is forced to exactly 268 or 210 dp, and height may grow up to 325 dp,
                // beyond which the ScrollView scrolls.
                super.onMeasure(MeasureSpec.makeMeasureSpec(dp2px(if(largeMode) 268f else 210f), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(dp2px(325f), MeasureSpec.AT_MOST))
            }
        }
        root.setPadding(dp2px(10f),0 , dp2px(10f),0)
        LayoutInflater.from(context).inflate(R.layout.ed_popup_window,root,true)
        val scrollView = root.findViewById<ScrollView>(R.id.scrollView)
        val container = root.findViewById<ViewGroup>(R.id.itemContainer)
        if (titles!!.size > 6) {
            // Cover stays visible only while more items can be scrolled into view
            val cover = root.findViewById<View>(R.id.v_cover)
            cover.visibility = if (titles!!.size > 6) View.VISIBLE  else View.INVISIBLE
            scrollView.viewTreeObserver.addOnScrollChangedListener {
                // A positive direction checks downward, so the cover hides once the list reaches
                // its bottom.
                cover.visibility = if (scrollView.canScrollVertically(2) and (titles!!.size > 6)) View.VISIBLE  else View.INVISIBLE
            }
        }
        for (index in 0..(titles!!.size - 1) ) {
            LayoutInflater.from(context).inflate(R.layout.ed_popup_window_item, container, true)
            // Each inflated item is expected to have a TextView as child 0 and an ImageView as
            // child 1.
            val item = (container.getChildAt(index) as ViewGroup)
            (item[0] as TextView).also {
                val icon = item.getChildAt(1) as ImageView
                val title = titles!![index]
                it.text = title
                if (icons != null) {
                    icon.visibility = View.VISIBLE
                    icon.setImageResource(icons!![index])
                }
                if (highlight != null) {
                    // A selected state marks highlighted rows, so the item layout's selectors can
                    // style them.
                    it.isSelected = highlight!![index]
                }
                item.tag = title
                item.setOnClickListener(onItemClickListener)
            }
        }
        contentView = root
    }
}
