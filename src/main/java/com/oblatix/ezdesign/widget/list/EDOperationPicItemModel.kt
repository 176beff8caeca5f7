/*
 * Holds what EDOperationPicItem.bindItem shows; a null view slot hides its area.
 */
package com.oblatix.ezdesign.widget.list

import android.view.View

/**
 * 图片+操作图标+文字的列表条目数据模型
 */
class EDOperationPicItemModel : EDListItemModel(){
    var title: String = ""
    var titleMaxLine: Int = 1
    var describe: String = ""
    var describeMaxLine: Int = 1
    var enable: Boolean = true
    var describeColor: Int? = null
    var picView : View? = null
    var operationIcon : View? = null
    /**
     * Start and end padding in pixels, applied to the row root.
     */
    var paddingStart = 0
    var paddingEnd = 0
}
