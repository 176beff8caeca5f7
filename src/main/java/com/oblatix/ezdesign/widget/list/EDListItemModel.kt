/*
 * Base model with the swipe settings that EDListItem.bindItem reads; swiping stays off unless
 * enableSlide is set.
 */
package com.oblatix.ezdesign.widget.list

import android.view.View

/**
 * 描    述: Item的数据模型
 */
abstract class EDListItemModel {

    var enableSlide: Boolean =  false
    var slideOperationModelList: List<EDSlideOperationModel>? = null
    var slideOperationClickListener: View.OnClickListener? = null
}
