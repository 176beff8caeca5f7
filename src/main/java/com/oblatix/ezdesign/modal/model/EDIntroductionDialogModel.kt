package com.oblatix.ezdesign.modal.model

import android.view.View

import androidx.annotation.StyleRes

import com.oblatix.ezdesign.R
import com.oblatix.ezdesign.basic.EDButton

/**
 * @ClassName EDIntroductionDialogModel
 * @Description 构建创建CommonDialog启动参数以及隐藏刷新接口相关字段
 */
class EDIntroductionDialogModel {

    /**
     * Dialog标题
     */
    var title = ""

    /**
     * Dialog文案
     */
    var body = ""

    /**
     * 按钮文案
     */
    var buttonStr = ""

    // 按钮 Key
    var buttonKey = ""

    /**
     * 按钮类型
     */
    var buttonType: EDButton.ButtonType = EDButton.ButtonType.GHOST

    /**
     * 圆角矩形图区域
     */
    var cornerPic: View? = null

    /**
     * Dialog样式
     */
    @StyleRes
    var dialogStyle = R.style.EDCommonDialog

    /**
     * 点击监听
     */
    var clickListener: View.OnClickListener? = null
}
