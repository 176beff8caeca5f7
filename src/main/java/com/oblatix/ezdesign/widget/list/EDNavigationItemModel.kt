package com.oblatix.ezdesign.widget.list

import android.view.View

/**
 * 导航项的 Model
 */
class EDNavigationItemModel : EDListItemModel() {
    // padding
    var paddingStart = 0
    var paddingEnd = 0
    // 整个导航项是否可用/可选中
    var enable = true

    // 左侧的icon图标
    var icon: View? = null

    // 标题内容 文案
    var title: String = ""
    // 标题最大可显示行数
    var titleMaxLine:Int = 1

    // 描述文案的内容
    var describe: String = ""
    // 描述文案的颜色
    var describeColor:Int? = null
    // 描述文案的最大行数
    var describeMaxLine:Int = 1

    // 顶部新增一行内容, 不使用就是一行两列式,  使用就是两行
    var body:String = ""
    var bodyMaxLine: Int = 1

    // 右侧描述文案的icon图标
    var describeIcon: View? = null

    // 展示整个item垂直居中的切换箭头icon
    var showNavigateArrow = true

}
