/*
 * Renders one single-row navigation list entry from an EDNavigationLineItemModel into its inflated
 * layout. bindItem is the entry point: after the base bind it hands each region (start icon,
 * title, describe, switch, end icon) to a private helper, then sets the root padding. Helpers look
 * up children by id on every call and use safe calls, so a missing child view is skipped. Optional
 * parts follow their content: empty text or a null icon sets the view, and its paired Space where
 * there is one, to GONE.
 */
package com.oblatix.ezdesign.widget.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Space
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.oblatix.ezdesign.R
import com.oblatix.ezdesign.basic.EDSwitch

/**
 * 导航单行列表项
 */
class EDNavigationLineItem @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : EDListItem(context, attrs, defStyleAttr) {

    init {
        // Attaching to this view makes the layout's children its own, which is what lets every
        // findViewById in the helpers resolve.
        LayoutInflater.from(context)
            .inflate(R.layout.ed_navigation_line_item, this, true)
    }

    /**
     * 渲染 item 整体使用的方法
     * @param model 数据模型 EDNavigationLineItemModel, 需要填充了内容
     */
    fun bindItem(model: EDNavigationLineItemModel) {
        super.bindItem(model)
        bindItemStartIcon(model.startIconView)
        bindItemTitle(model.title, model.enable)
        bindItemDescribe(model.describe, model.enable, model.describeColor)
        // As in EDOperationItem, the listener comes only after the bound status.
        findViewById<EDSwitch>(R.id.ed_item_switch)?.mStatusChangeListener = null
        bindItemSwitch(model.showSwitch, model.switchStatus, model.enable)
        findViewById<EDSwitch>(R.id.ed_item_switch)?.mStatusChangeListener = model.switchStatusChangeListener
        bindItemEndIcon(model.endIconView)
        // Only the horizontal padding comes from the model; top and bottom always use this
        // dimension.
        val verticalPadding: Int = resources.getDimensionPixelSize(R.dimen.dp_15)
        findViewById<ConstraintLayout>(R.id.cl_item_root)?.setPaddingRelative(model.paddingStart, verticalPadding, model.paddingEnd, verticalPadding)
    }

    /**
     * 标题的渲染
     * @param titleStr 标题的文本内容 是否存在来确定可见性
     * @param enable 是否可用 可用就可以进行点击
     */
    private fun bindItemTitle(titleStr: String, enable: Boolean) {
        findViewById<TextView>(R.id.tv_title)?.apply {
            isEnabled = enable
            text = titleStr
            // An empty title is GONE rather than INVISIBLE, so it takes no space in the row.
            visibility = if (titleStr.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * 右侧描述文本的渲染
     * @param describe 描述文本的文案 是否存在来确定可见性
     * @param enable 是否可用 可用就可以进行点击
     * @param describeColor 描述文本的颜色
     */
    private fun bindItemDescribe(describe: String, enable: Boolean, describeColor: Int?) {
        findViewById<TextView>(R.id.tv_describe)?.apply {
            isEnabled = enable
            text = describe
            visibility = if (describe.isNotEmpty()) View.VISIBLE else View.GONE
            // A null describeColor leaves whatever color the TextView already has.
            describeColor?.let { setTextColor(it) }
        }
    }

    /**
     * 结束位icon 的渲染
     * @param endIconView 使用额外的icon 显示
     */
    private fun bindItemEndIcon(endIconView: View?) {
        // Clearing first keeps a rebind from stacking a second icon; a View already attached to
        // another parent would make addView throw IllegalStateException.
        findViewById<FrameLayout>(R.id.fl_end_icon_container)?.removeAllViews()
        if (null == endIconView) {
            findViewById<FrameLayout>(R.id.fl_end_icon_container)?.visibility = View.GONE
            // Hiding the Space with the container leaves no gap where the icon was.
            findViewById<Space>(R.id.end_icon_space)?.visibility = View.GONE
        } else {
            findViewById<FrameLayout>(R.id.fl_end_icon_container)?.addView(endIconView)
            findViewById<Space>(R.id.end_icon_space)?.visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.fl_end_icon_container)?.visibility = View.VISIBLE
        }
    }

    /**
     * 起始位icon 的渲染
     * @param startIconView 使用额外的icon 显示
     */
    private fun bindItemStartIcon(startIconView: View?) {
        // Same steps as bindItemEndIcon, applied to the start container and start_icon_space.
        findViewById<FrameLayout>(R.id.fl_start_icon_container)?.removeAllViews()
        if (null == startIconView) {
            findViewById<FrameLayout>(R.id.fl_start_icon_container)?.visibility = View.GONE
            findViewById<Space>(R.id.start_icon_space)?.visibility = View.GONE
        } else {
            findViewById<FrameLayout>(R.id.fl_start_icon_container)?.addView(startIconView)
            findViewById<Space>(R.id.start_icon_space)?.visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.fl_start_icon_container)?.visibility = View.VISIBLE
        }
    }

    /**
     * 开关的渲染
     * @param showSwitch 是否展示开关
     * @param switchStatus 开关的打开or关闭
     * @param enable 开关是否可用
     */
    private fun bindItemSwitch(showSwitch: Boolean, switchStatus: Boolean, enable: Boolean) {
        if (showSwitch) {
            findViewById<EDSwitch>(R.id.ed_item_switch)?.visibility = View.VISIBLE
            findViewById<Space>(R.id.switch_space)?.visibility = View.VISIBLE
            // true maps to ON, false to OFF.
            findViewById<EDSwitch>(R.id.ed_item_switch)?.mSwitchStatus = if (switchStatus) EDSwitch.SwitchStatus.ON else EDSwitch.SwitchStatus.OFF
            // A disabled model gives SwitchState.DISABLE, so the switch follows the row's enable
            // flag.
            findViewById<EDSwitch>(R.id.ed_item_switch)?.mSwitchState =
                    if (enable) EDSwitch.SwitchState.NORMAL else EDSwitch.SwitchState.DISABLE
        } else {
            // The hidden switch keeps its earlier status and state; only visibility changes.
            findViewById<EDSwitch>(R.id.ed_item_switch)?.visibility = View.GONE
            findViewById<Space>(R.id.switch_space)?.visibility = View.GONE
        }
    }
}
