/*
 * Has no fields or methods; an instance carries nothing beyond its type.
 */
package com.ys7.saas.common.core.event;

public class UploadAppSuccessEvent {
}
