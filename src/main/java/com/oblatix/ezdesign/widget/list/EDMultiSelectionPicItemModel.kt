/*
 * Data for EDMultiSelectionPicItem; titleDescribe is the only text that describeColor colors and
 * onMeasure width-caps.
 */
package com.oblatix.ezdesign.widget.list

import android.view.View

/**
 * 描    述: 可多选的带图片的列表Item的模型
 */
class EDMultiSelectionPicItemModel : EDSelectionItemModel() {

    var picView: View? = null
    var title: String = ""
    var primaryDescribe: String = ""
    var secondaryDescribe: String = ""

    var titleDescribe: String = ""
    var describeColor: Int? = null
}
