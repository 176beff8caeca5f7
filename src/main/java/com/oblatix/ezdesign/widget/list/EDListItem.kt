/*
 * A swipeable list row driven by an EDListItemModel: bindItem turns swiping on or off and, when
 * the model lists operations, replaces any existing EDSwipeOperationView with a new one built from
 * that list and the model's click listener. Subclasses such as EDNavigationItem call it before
 * binding their own views, and click listeners go to the content view rather than to the row
 * itself.
 */
package com.oblatix.ezdesign.widget.list

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.oblatix.ezdesign.IEZDesignWidget
import com.oblatix.ezdesign.widget.EDSwipeMenuLayout
import com.oblatix.ezdesign.widget.EDSwipeOperationView

/**
 * 描    述: 列表中的 Item
 */
open class EDListItem : EDSwipeMenuLayout, IEZDesignWidget {

    companion object {
        const val DES_PERCENT  = 0.35;
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun bindItem(model: EDListItemModel) {
        setSwipeEnable(model.enableSlide)
        model.slideOperationModelList?.apply {
            if(isNotEmpty()) {
                (0 until childCount).map { getChildAt(it) }.filterIsInstance<EDSwipeOperationView>().forEach { removeView(it) }
                val swipeOperationView = EDSwipeOperationView(context)
                swipeOperationView.bindOperation(this, model.slideOperationClickListener)
                addView(swipeOperationView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT))
            }
        }
    }

    override fun initWidget(context: Context) {
        super.initWidget(context)
    }

    override fun isRtl(view: View): Boolean {
        return super.isRtl(view)
    }

    override fun readAttr(context: Context, attrs: AttributeSet) {
        super.readAttr(context, attrs)
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        mContentView?.setOnClickListener(l)
    }
}
