/*
 * Display settings read by EDTextItem; expand sets the starting describe visibility, and
 * expandable shows the toggle icon.
 */
package com.oblatix.ezdesign.widget.list

class EDTextItemModel: EDListItemModel() {
    var title: String = ""
    var describe: String = ""
    var describeColor: Int? = null
    var describeMaxLine: Int = 1
    var expand: Boolean = true
    var expandable: Boolean = true
}
