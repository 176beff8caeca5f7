/*
 * Shows a row of cyclic wheels for picking hours and minutes, plus seconds, inside a day or night
 * layout chosen from XML attributes. The constructor reads the attributes, inflates and attaches
 * the layout, fills zero-padded string lists, and only then builds adapters from those lists.
 * getSelected and setSelected translate between wheel positions and those strings, and
 * setHourLimit rebuilds the hour list and its adapter.
 */
package com.oblatix.ezdesign.modal

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.oblatix.ezdesign.R
import com.oblatix.ezdesign.modal.wheel.ArrayWheelAdapter
import com.oblatix.ezdesign.modal.wheel.WheelView

/**
 * 选时间View
 */
class EDSelectTimeView : FrameLayout {
    val wheel1: WheelView
    val wheel2: WheelView
    val wheel3: WheelView
    val divider1Tv: TextView
    val divider2Tv: TextView
    val TAG = EDSelectTimeDialog::class.java.name
    //小时上限，默认23
    private var hourLimit = 23
    private val loop = true
    private val hourData = ArrayList<String>()
    private val minData = ArrayList<String>()
    private val secData = ArrayList<String>()
    private var hourAdapter: ArrayWheelAdapter<String>? = null
    private var minAdapter: ArrayWheelAdapter<String>? = null
    private var secAdapter: ArrayWheelAdapter<String>? = null
    private var forLand = false
    /**
     * 0 hides the seconds wheel and its divider, and any other value shows them. getSelected adds
     * seconds only when the value is 1.
     */
    private var timeType = 0

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        attrs?.let {
            // Read before inflating because forLand decides which layout is inflated.
            val array = context.obtainStyledAttributes(attrs, R.styleable.EDSelectTimeView)
            forLand = array.getBoolean(R.styleable.EDSelectTimeView_edIsNightMode, false)
            timeType = array.getInt(R.styleable.EDSelectTimeView_edTimeType, 0)
            array.recycle()
        }
        val child = LayoutInflater.from(context).inflate(
                if (forLand) R.layout.ed_base_select_view_layout_night else R.layout.ed_base_select_view_layout, null)
        addView(child)
        wheel1 = child.findViewById<WheelView>(R.id.wheel1)
        wheel2 = child.findViewById<WheelView>(R.id.wheel2)
        wheel3 = child.findViewById<WheelView>(R.id.wheel3)
        divider1Tv = findViewById<TextView>(R.id.divider1)
        divider2Tv = findViewById<TextView>(R.id.divider2)
        // initData must run before initView, which copies the lists into adapters.
        initData()
        initView()
    }

    fun setHourLimit(limit: Int) {
        //设置小时限制在1~99
        if (limit in 1..99){
            hourLimit = limit
            hourData.clear()
            (0..hourLimit).mapTo(hourData) { if (it < 10) "0$it" else it.toString() }
            // A fresh adapter is needed because the old one holds an array copied from the
            // previous list.
            hourAdapter = ArrayWheelAdapter(hourData.toTypedArray())
            wheel1.adapter = hourAdapter
            if (wheel1.currentItem > hourLimit) wheel1.currentItem = 0
        }
    }

    private fun initData() {
        //小时
        var i = 0
        // With the default limit this yields the 24 entries "00" to "23".
        while (i <= hourLimit) {
            hourData.add(if (i < 10) "0$i" else i.toString())
            i ++
        }
        //分钟、秒
        i = 0
        // Minutes and seconds share the range "00" to "59", 60 entries each.
        while (i <= 59) {
            minData.add(if (i < 10) "0$i" else i.toString())
            secData.add(if (i < 10) "0$i" else i.toString())
            i ++
        }

    }

    private fun initView() {
        hourAdapter = ArrayWheelAdapter(hourData.toTypedArray())
        minAdapter = ArrayWheelAdapter(minData.toTypedArray())
        secAdapter = ArrayWheelAdapter(secData.toTypedArray())
        wheel1.adapter = hourAdapter
        wheel2.adapter = minAdapter
        wheel3.adapter = secAdapter
        wheel1.isCyclic = loop
        wheel2.isCyclic = loop
        wheel3.isCyclic = loop
        divider1Tv.visibility = View.VISIBLE
        wheel3.visibility = if (timeType == 0) View.GONE else View.VISIBLE
        divider2Tv.visibility = if (timeType == 0) View.GONE else View.VISIBLE

    }

    /**
     * 获取选中的数据
     * 0-小时，1-分钟
     * 0-小时，1-分钟，2-秒
     */
    fun getSelected(): List<String> {
        // Maps each wheel's current index back to its string. The result has two entries, or three
        // when timeType is 1.
        val positions = ArrayList<String>()
        positions.add(hourData[wheel1.currentItem])
        positions.add(minData[wheel2.currentItem])
        if (timeType == 1) positions.add(secData[wheel3.currentItem])
        return positions
    }

    fun setSelected(selected: Array<String>) {
        var positions = IntArray(3)
        // Missing or empty entries select index 0. Values are matched against the zero-padded
        // strings, so "07" finds index 7, while "7" is not in the list and gives -1.
        positions[0] = if (selected.isNotEmpty() && !TextUtils.isEmpty(selected[0])) hourData.indexOf(selected[0]) else 0
        positions[1] = if (selected.size >= 2 && !TextUtils.isEmpty(selected[1])) minData.indexOf(selected[1]) else 0
        positions[2] = if (selected.size >= 3 && !TextUtils.isEmpty(selected[2])) secData.indexOf(selected[2]) else 0

        wheel1.currentItem = positions[0]
        wheel2.currentItem = positions[1]
        // The seconds wheel is positioned even when it is hidden.
        wheel3.currentItem = positions[2]

    }

}
