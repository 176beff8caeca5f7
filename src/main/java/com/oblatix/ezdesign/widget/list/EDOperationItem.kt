/*
 * Binds an EDOperationItemModel onto an inflated row holding a title, an optional description and
 * an optional EDSwitch. bindItem runs the base binding, then fills in the title, the description
 * and the switch, and finally sets padding on the root view. The switch's listener is cleared
 * before the switch is bound and replaced with the model's listener afterwards.
 */
package com.oblatix.ezdesign.widget.list

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.oblatix.ezdesign.R
import com.oblatix.ezdesign.basic.EDSwitch

/**
 * <p>
 * 开关列表控件
 */
class EDOperationItem : EDListItem {

    /**
     * 构造函数
     */
    constructor(context: Context) : this(context, null)
    /**
     * constructor
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * 布局实现
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.ed_operation_item, this, true)
    }

    /**
     * 绑定标题
     */
    private fun bindItemTitle(title: String, titleMaxLine: Int, enable: Boolean) {
        findViewById<TextView>(R.id.tv_title)?.let {
            it.isEnabled = enable
            it.text = title
            // The title is always visible; long text is cut to titleMaxLine lines with a trailing
            // ellipsis.
            it.maxLines = titleMaxLine
            it.ellipsize = TextUtils.TruncateAt.END
        }
    }

    /**
     * 绑定描述
     */
    private fun bindItemDescribe(describe: String, describeMaxLine: Int, enable: Boolean, color:Int?) {
        findViewById<TextView>(R.id.tv_describe)?.let {
            it.visibility = if (describe.isBlank()) View.GONE else View.VISIBLE
            it.isEnabled = enable
            it.text = describe
            it.maxLines = describeMaxLine
            it.ellipsize = TextUtils.TruncateAt.END
            // A null color leaves the description's current text color unchanged, so a recycled
            // row can keep a color set by an earlier model.
            if(color!=null){
                it.setTextColor(color)
            }
        }
    }

    /**
     * 绑定开关
     */
    private fun bindItemSwitch(showSwitch: Boolean, switchStatus: Boolean, enable: Boolean) {
        if (showSwitch) {
            findViewById<EDSwitch>(R.id.ed_item_switch)?.visibility = View.VISIBLE
            // The Boolean status maps to ON or OFF and the enable flag maps to NORMAL or DISABLE,
            // so a disabled item still shows its bound on/off position.
            findViewById<EDSwitch>(R.id.ed_item_switch)?.mSwitchStatus = if (switchStatus) EDSwitch.SwitchStatus.ON else EDSwitch.SwitchStatus.OFF
            findViewById<EDSwitch>(R.id.ed_item_switch)?.mSwitchState = if (enable) EDSwitch.SwitchState.NORMAL else EDSwitch.SwitchState.DISABLE
        } else {
            // Hiding the switch leaves its status and state as last bound.
            findViewById<EDSwitch>(R.id.ed_item_switch)?.visibility = View.GONE
        }
    }

    /**
     * 控件绑定数据
     */
    fun bindItem(model: EDOperationItemModel) {
        super.bindItem(model)

        // 绑定标题
        bindItemTitle(model.title, model.titleMaxLine, model.enable)

        // 绑定描述
        bindItemDescribe(model.describe, model.describeMaxLine, model.enable, model.describeColor)

        // 绑定开关
        // The listener is attached after the bound status is set, so binding tells no listener of
        // a change, and a recycled item's old listener hears nothing of this model.
        findViewById<EDSwitch>(R.id.ed_item_switch)?.mStatusChangeListener = null
        bindItemSwitch(model.showSwitch, model.switchStatus, model.enable)
        // The model's listener is attached even when showSwitch is false, in which case it goes to
        // the hidden switch.
        findViewById<EDSwitch>(R.id.ed_item_switch)?.mStatusChangeListener = model.switchStatusChangeListener

        // 绑定Padding
        val paddingY = resources.getDimensionPixelSize(R.dimen.dp_15)
        // Top and bottom padding come from the dp_15 dimension; start and end come from the model
        // and follow layout direction.
        findViewById<ConstraintLayout>(R.id.cl_item_root)?.setPaddingRelative(model.paddingStart, paddingY, model.paddingEnd, paddingY)
    }

}
