package com.ys7.saas.common.core.ui;

/**
 * Base of the items of a YsBaseAdapter list; the item's class picks its row style.
 */
public class YsBaseDto {
}
