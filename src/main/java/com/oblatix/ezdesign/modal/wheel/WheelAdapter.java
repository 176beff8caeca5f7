/*
 * Source of a wheel's item text, item count and longest text length.
 */
package com.oblatix.ezdesign.modal.wheel;

public abstract interface WheelAdapter
{
  public abstract String getItem(int index);
  
  public abstract int getItemsCount();
  
  public abstract int getMaximumLength();
}
