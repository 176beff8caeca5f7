/*
 * Holds what EDProgressItem.bindItem shows; progress defaults to 0 of 100, and each view slot
 * starts null, which hides it.
 */
package com.oblatix.ezdesign.widget.list

import android.view.View

/**
 * 进度条列表条目数据模型
 */
class EDProgressItemModel :EDListItemModel() {
    var title: String = ""

    var progressStr: String = ""

    var currentProgress: Int = 0

    var totalProgress: Int = 100

    var enable: Boolean = true

    var picView : View? = null

    var startIcon: View? = null

    var endIcon: View? = null

    var paddingStart = 0
    var paddingEnd = 0
}
