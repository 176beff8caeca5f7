/*
 * Mutable holder for one slide operation's key, label, colors and line limit.
 */
package com.oblatix.ezdesign.widget.list

class EDSlideOperationModel {
    var operationKey: Int = -1
    var operationName: String = ""
    var operationItemBgColor: Int = 0
    var textColor: Int = 0
    var maxLine: Int = 2
}
