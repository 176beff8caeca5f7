/*
 * Plain holder of a type string, channel and value, defaulting to "" and 0.
 */
package com.ys7.saas.common.http.response.opensdk;

public class SensitivityDto {
    public String type = "";
    public int channel = 0;
    public int value = 0;
}
