/*
 * Callback told when a wheel's scrolling begins and when it ends.
 */
package com.oblatix.ezdesign.modal.wheel;

public abstract interface OnWheelScrollListener
{
  public abstract void onScrollingFinished(WheelView wheel);
  
  public abstract void onScrollingStarted(WheelView wheel);
}
