package com.oblatix.ezdesign.widget.list

import android.view.View

/**
 * <p>
 * 带图的导航列表控件
 */

class EDNavigationPicItemModel : EDListItemModel() {

    /**
     * Always set on tv_title, even when empty. Unlike the other texts it is never hidden.
     */
    var title: String = "" // 标题

    var titleRedDot: Boolean = false // 标题红点

    var itemHeight = 0 // 自定义高度

    /**
     * Null keeps the end description's current color. The value is a color int, not a resource id.
     */
    var titleDesColor: Int? = null

    var titleDes: String = "" // 标题描述

    var titleLabel: String = "" // 标题标签

    var primaryBody: String = "" // 主要内容

    /**
     * Becomes TextView.maxLines, and text past it is cut with an ellipsis at the end.
     */
    var primaryBodyMaxLine: Int = 1 // 主要内容最大行数

    var secondaryBody: String = "" // 次要内容

    var secondaryBodyMaxLine: Int = 1 // 次要内容最大行数

    var warningDes: String = "" // 警示描述

    var warningDesMaxLine: Int = 1 // 警示描述最大行数

    var itemDes: String = "" // 内容描述

    var itemNavigateIcon: Boolean = false // 下级导航图标

    var itemRedDot: Boolean = false // 内容红点

    /**
     * Pixels, passed as start padding to setPaddingRelative.
     */
    var paddingStart = 0

    var paddingEnd = 0

    var enable: Boolean = true // Item的Enable状态

    var picView: View? = null // 图片控件
}
