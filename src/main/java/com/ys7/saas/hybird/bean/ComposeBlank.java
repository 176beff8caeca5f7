/*
 * Carries a list of page strings; @Keep stops its fields from being renamed.
 */
package com.ys7.saas.hybird.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class ComposeBlank implements Serializable {
    public List<String> pages;
}
