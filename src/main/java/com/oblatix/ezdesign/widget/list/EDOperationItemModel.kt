/*
 * Holds the values EDOperationItem.bindItem reads for a switch row; the defaults give a
 * single-line title, no description, and a hidden switch that is off.
 */
package com.oblatix.ezdesign.widget.list

import com.oblatix.ezdesign.basic.EDSwitch

/**
 * <p>
 * 开关列表Model
 */
class EDOperationItemModel : EDListItemModel() {

    // 是否显示开关，默认不显示
    var showSwitch: Boolean = false

    // 开关状态，默认关闭
    var switchStatus: Boolean = false

    /**
     * Null keeps the description's existing text color.
     */
    var describeColor: Int? = null

    // Item开关监听
    var switchStatusChangeListener: EDSwitch.SwitchStatusChangeListener? = null

    // 标题
    var title: String = ""

    // 标题最大行数
    var titleMaxLine: Int = 1

    // Item描述
    var describe: String = ""

    // 描述最大行数
    var describeMaxLine: Int = 1

    var paddingStart = 0

    var paddingEnd = 0

    // 控件是否可用
    var enable = true
}
