/*
 * Shows seven tappable day cells, the first seven children of the inflated layout, and reports
 * their selected states as a seven-element Boolean array. initWidget inflates the layout into this
 * view, labels each cell with the default texts and adds a click handler that toggles the tapped
 * cell. In singleMode every cell is cleared first, so the tapped cell ends up the only one
 * selected. The enable, select and text setters set the cells directly, by index, and do not
 * notify the listener.
 */
package com.oblatix.ezdesign.basic

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.oblatix.ezdesign.IEZDesignWidget
import com.oblatix.ezdesign.R

class EDWeeklyPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), IEZDesignWidget {

    /**
     * Receives a new array after every tap, with index 0 for the first cell and index 6 for the
     * last.
     */
    interface OnSelectListener {
        fun onSelect(array:Array<Boolean>)
    }

    private var mTexts:Array<String> = arrayOf("一", "二", "三", "四", "五", "六", "日")
    private var mSelectListener:OnSelectListener? = null
    /**
     * Can be changed at any time; each click handler reads it when it runs.
     */
    var singleMode = false

    init {
        // Attributes are only available when inflated from XML
        if (attrs != null) {
            readAttr(context, attrs)
        }
        initWidget(context)
    }

    fun setSelectListener(listener:OnSelectListener) {
        mSelectListener = listener
    }

    fun setEnabled(array:Array<Boolean>) {
        // Arrays of any size other than seven are ignored without error.
        if (array.size != 7) return
        for (i in 0..6) {
            getChildAt(i).isEnabled = array[i]
        }
    }

    fun setSelected(array:Array<Boolean>) {
        if (array.size != 7) return
        for (i in 0..6) {
            getChildAt(i).isSelected = array[i]
        }
    }

    fun setText(array:Array<String>) {
        if (array.size != 7) return
        for (i in 0..6) {
            val textView:TextView = getChildAt(i) as TextView
            textView.text = array[i]
        }
    }

    /**
     * Assumes the layout adds its seven cells as the first children, in day order, and that they
     * are TextViews; otherwise the casts fail.
     */
    override fun initWidget(context: Context) {
        super<IEZDesignWidget>.initWidget(context)
        LayoutInflater.from(context).inflate(R.layout.ed_weekly_picker, this, true)
        for (i in 0..6) {
            val textView:TextView = getChildAt(i) as TextView
            textView.text = mTexts[i]
            getChildAt(i).setOnClickListener {
                // Example: with cell 2 selected, tapping cell 4 clears all cells and then selects
                // 4. Tapping cell 2 again clears it and re-selects it, so a tap in this mode
                // cannot leave every cell unselected.
                if (singleMode) {
                    for (j in 0..6) {
                        getChildAt(j).isSelected = false
                    }
                }
                it.isSelected = !it.isSelected
                // Built fresh from the children each time, so the listener may keep it.
                val selected = Array<Boolean>(7) { false }
                for (k in 0..6) {
                    selected[k] = getChildAt(k).isSelected
                }
                mSelectListener?.onSelect(selected)
            }
        }
    }

    override fun readAttr(context: Context, attrs: AttributeSet) {
        super<IEZDesignWidget>.readAttr(context, attrs)
    }

    override fun isRtl(view: View): Boolean {
        return super<IEZDesignWidget>.isRtl(view)
    }

}
