/*
 * Data for EDTitleItem; a non-blank btnText overrides btnIcon, and resource ids of 0 keep the
 * defaults.
 */
package com.oblatix.ezdesign.widget.list

import android.view.View

class EDTitleItemModel: EDListItemModel() {
    var title: String = ""
    var btnText: String = ""
    var titleTextSizeResId: Int = 0
    var titleTextColorResId: Int = 0
    var btnIcon: View? = null
}
