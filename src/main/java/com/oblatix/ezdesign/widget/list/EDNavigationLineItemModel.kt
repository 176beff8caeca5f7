package com.oblatix.ezdesign.widget.list

import android.view.View

import com.oblatix.ezdesign.basic.EDSwitch

/**
 * 导航单行列表项
 */
class EDNavigationLineItemModel : EDListItemModel() {
    /** title */
    var title = ""

    /** 描述信息 */
    var describe = ""

    /** 单行列表项 是否可以点击 */
    var enable = true

    /** 单行列表项 起始位的icon */
    var startIconView: View? = null

    /** 单行列表项 结束位的icon */
    var endIconView: View? = null

    /** 单行列表项 是否展示开关 */
    var showSwitch = false

    /** 单行列表项 开关的打开or关闭 */
    var switchStatus = false

    /** 单行列表项左右的padding */
    var paddingStart = 0
    /**
     * Values are in pixels and applied as relative start/end padding. The vertical padding is
     * fixed by the item itself.
     */
    var paddingEnd = 0

    /** 开关选项改变 */
    var switchStatusChangeListener: EDSwitch.SwitchStatusChangeListener? = null

    /** 描述信息的颜色 */
    var describeColor: Int? = null

    /** 标题栏字体大小 */
    var titleTextSize = 0

    // 高度
    var itemHeight = 0

}
