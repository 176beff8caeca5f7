/*
 * Data for EDMultiSelectionItem; describeMaxLine caps the description's lines, and text past that
 * count ends in an ellipsis.
 */
package com.oblatix.ezdesign.widget.list

import android.view.View

/**
 * 描    述: 可多选的列表Item模型
 */
class EDMultiSelectionItemModel : EDSelectionItemModel() {

    var icon: View? = null
    var title: String = "" // 标题
    var describe: String = "" // 描述
    var describeMaxLine: Int = 1
    var describeColor: Int? = null
}
