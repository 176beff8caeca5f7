/*
 * Adds title and description text, its line limit and an optional color.
 */
package com.oblatix.ezdesign.widget.list

/**
 * 单选列表的条目数据
 */
class EDSingleSelectionItemModel : EDSelectionItemModel(){
    var title: String = ""
    var describe: String = ""
    var describeMaxLine: Int = 1
    var describeColor: Int? = null
}
