/*
 * Optional dialog stage callbacks; each method defaults to doing nothing.
 */
package com.oblatix.ezdesign.modal

interface EDDialogLifecycle {
    fun onCreate(){}
    fun onShow(){}

    fun onStart(){}
    fun onStop(){}
    fun onDismiss(){}
}
