package com.ys7.saas.common.core.util;

/**
 * The result callback handed to the sweeping-robot player service (which lives outside this
 * program; it alone calls back).
 */
public interface Callback {
}
