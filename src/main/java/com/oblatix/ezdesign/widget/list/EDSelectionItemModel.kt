package com.oblatix.ezdesign.widget.list

/**
 * 可选择条目的基本数据模型
 */
abstract class EDSelectionItemModel {
    /**
     * 标识条目是否可用
     */
    var enable: Boolean = true

    /**
     * 标识条目是否被选中
     */
    var checked : Boolean = false

    /**
     * 标识条目是否在可编辑态
     */
    var editable : Boolean = false
}
