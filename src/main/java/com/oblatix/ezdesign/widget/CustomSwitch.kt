/*
 * Lets a Switch fill the width it is given. After normal measuring, the private mSwitchWidth field
 * of Switch is overwritten by reflection with the size from the width spec.
 */
package com.oblatix.ezdesign.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.Switch

import java.lang.reflect.Field

@SuppressLint("UseSwitchCompatOrMaterialCode")
class CustomSwitch: Switch{
    constructor(context: Context): this(context , null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs , 0){
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        try {
            val field: Field = Switch::class.java.getDeclaredField("mSwitchWidth")
            field.isAccessible = true
            field.set(this, View.MeasureSpec.getSize(widthMeasureSpec))
        } catch (e: Exception) {
            // If the field cannot be found or set, only a log entry is written and the normally
            // measured width stays.
            Log.e(CustomSwitch::class.java.simpleName, "反射修改 Switch mSwitchWidth 失败")
        }
    }

}
