/*
 * Callback receiving a wheel's previous and new values when its selection changes.
 */
package com.oblatix.ezdesign.modal.wheel;

public abstract interface OnWheelChangedListener
{
  public abstract void onChanged(WheelView wheel, int oldValue, int newValue);
}
