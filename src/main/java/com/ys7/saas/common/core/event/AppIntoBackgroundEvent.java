/*
 * Declares no fields or methods, so an instance carries only its type.
 */
package com.ys7.saas.common.core.event;

public class AppIntoBackgroundEvent {
}
