/*
 * Supplies a wheel with integers from minValue, stepping by intervalValue, optionally formatted
 * with String.format; the item count, each item's text and the widest text all derive from these
 * fields, so changing one changes every answer.
 */
package com.oblatix.ezdesign.modal.wheel;

public class NumericWheelAdapter
  implements WheelAdapter
{
  public static final int DEFAULT_MAX_VALUE = 9;
  public static final int DEFAULT_MIN_VALUE = 0;
  public int intervalValue = 1;
  
  public String format;
  public int maxValue;
  public int minValue;
  
  public NumericWheelAdapter()
  {
    this(0, 9);
  }
  
  public NumericWheelAdapter(int minValue, int maxValue)
  {
    this(minValue, maxValue, null);
  }
  
  public NumericWheelAdapter(int minValue, int maxValue, String format)
  {
    this.minValue = minValue;
    this.maxValue = maxValue;
    this.format = format;
  }
  
  public String getItem(int index)
  {
    // Indices outside the range give null instead of throwing.
    if ((index < 0) || (index >= getItemsCount())) {
      return null;
    }
    int value = minValue + index * intervalValue;
    if (format != null) {
      return String.format(format, new Object[] { Integer.valueOf(value) });
    }
    return Integer.toString(value);
  }
  
  public int getItemsCount()
  {
    // Integer division drops a partial step: min 0, max 10, interval 3 gives 10/3+1 = 4 items (0,
    // 3, 6, 9).
    return (maxValue - minValue) / intervalValue + 1;
  }
  
  public int getMaximumLength()
  {
    // Only the digits of the larger magnitude are counted, and any format is ignored; min -5, max
    // 12 gives 2.
    int length = String.valueOf(Math.max(Math.abs(maxValue), Math.abs(minValue))).length();
    // one extra character for the minus sign
    if (minValue < 0) {
      return length + 1;
    }
    return length;
  }
  
  public void setIntervalValue(int intervalValue)
  {
    this.intervalValue = intervalValue;
  }
}
