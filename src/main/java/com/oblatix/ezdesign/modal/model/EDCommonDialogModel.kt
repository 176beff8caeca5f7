/*
 * Holds the settings for a common dialog that opens as a bottom sheet: texts, button keys, sizes,
 * style and initial sheet state. Parcelable carries only the string, int and boolean fields. The
 * content view, button state, click listener, lifecycle and dialog holder are not written, so they
 * come back at their defaults after unparceling. Setting titleBtnEnable pushes the change straight
 * to the dialog in dialogHolder while it is showing.
 */
package com.oblatix.ezdesign.modal.model

import android.os.Parcel
import android.os.Parcelable
import android.view.View

import androidx.annotation.StyleRes

import com.oblatix.ezdesign.R
import com.oblatix.ezdesign.basic.EDButton
import com.oblatix.ezdesign.modal.EDCommonDialog
import com.oblatix.ezdesign.modal.EDDialogLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * @ClassName EDCommonDialogModel
 * @Description 构建创建CommonDialog启动参数以及隐藏刷新接口相关字段
 */
class EDCommonDialogModel(): Parcelable {

    /**
     * Not written to the parcel, so it is null on a model rebuilt from one.
     */
    var dialogLifecycle: EDDialogLifecycle? = null

    /**
     * Reads fields in exactly the order writeToParcel writes them, so any field added, removed or
     * moved must change both in step. A null string becomes "". Any nonzero byte means true. These
     * values replace the defaults set by the primary constructor.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readString() ?: ""
        subtitle = parcel.readString() ?: ""
        titleBtnText = parcel.readString() ?: ""
        titleBtnKey = parcel.readString() ?: ""
        titleBtnEnable = parcel.readByte() != 0.toByte()
        showDivider = parcel.readByte() != 0.toByte()
        height = parcel.readInt()
        contentBtnText = parcel.readString() ?: ""
        contentBtnKey = parcel.readString() ?: ""
        bottomPadding = parcel.readInt()
        dialogStyle = parcel.readInt()
        dialogCancelable = parcel.readByte() != 0.toByte()
        dialogDraggable = parcel.readByte() != 0.toByte()
        skipCollapsed = parcel.readByte() != 0.toByte()
        dialogState = parcel.readInt()
    }

    /**
     * Dialog标题
     */
    var title = ""

    /**
     * Dialog副标题
     */
    var subtitle = ""

    /**
     * Dialog右上角按钮open
     */
    var titleBtnText = ""

    /**
     * 右上角按钮的key open
     */
    var titleBtnKey = ""

    /**
     * 右上角按钮是否可用 open
     */
    var titleBtnEnable = true
        set(value) {
            // Calls the dialog only on a real change while it is showing. Otherwise the value is
            // just stored.
            if (value != field) {
                if (dialogHolder?.isShowing == true) {
                    dialogHolder?.changeTitleBtnEnable(value)
                }
            }
            // Stored after the dialog call; changeTitleBtnEnable gets the new value as its
            // argument.
            field = value
        }

    /**
     * 顶部分割线是否展示
     */
    var showDivider = true

    /**
     * 用于内容区域返回的View open
     */
    var contentView: View? = null

    /**
     * Dialog底部按钮文本文案 open
     */
    var contentBtnText = ""

    /**
     * 底部按钮的Key open
     */
    var contentBtnKey = ""

    /**
     * 底部按钮的高度和样式 open
     */
    var contentBtnState = EDButton.ButtonState.NORMAL

    /**
     * Dialog高度 open
     */
    var height = 0

    /**
     * 手机底部padding open
     */
    var bottomPadding = 0

    /**
     * Dialog样式
     */
    @StyleRes
    var dialogStyle = R.style.EDCommonDialog

    /**
     * 是否允许返回键关闭
     */
    var dialogCancelable = true

    /**
     * 是否允许拖拽改变状态
     */
    var dialogDraggable = true

    /**
     * 是否开启拖拽跳过半展开
     */
    var skipCollapsed = false

    /**
     * Dialog打开后的初始状态
     */
    var dialogState = BottomSheetBehavior.STATE_COLLAPSED

    /**
     * 点击监听
     */
    var clickListener: View.OnClickListener? = null

    /**
     * 自己的dialog对象，原样返回，用于动态修改按钮状态
     */
    var dialogHolder: EDCommonDialog? = null

    /**
     * Writes 15 values. Booleans go out as one byte each, 1 for true and 0 for false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(titleBtnText)
        parcel.writeString(titleBtnKey)
        parcel.writeByte(if (titleBtnEnable) 1 else 0)
        parcel.writeByte(if (showDivider) 1 else 0)
        parcel.writeInt(height)
        parcel.writeString(contentBtnText)
        parcel.writeString(contentBtnKey)
        parcel.writeInt(bottomPadding)
        parcel.writeInt(dialogStyle)
        parcel.writeByte(if (dialogCancelable) 1 else 0)
        parcel.writeByte(if (dialogDraggable) 1 else 0)
        parcel.writeByte(if (skipCollapsed) 1 else 0)
        parcel.writeInt(dialogState)
    }

    /**
     * 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Parcelable's static CREATOR field is present for unparceling.
     */
    companion object CREATOR : Parcelable.Creator<EDCommonDialogModel> {
        override fun createFromParcel(parcel: Parcel): EDCommonDialogModel {
            return EDCommonDialogModel(parcel)
        }

        override fun newArray(size: Int): Array<EDCommonDialogModel?> {
            return arrayOfNulls(size)
        }
    }
}
