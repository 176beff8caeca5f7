/*
 * Parses the raw message once during construction into msgBean; because parseModel runs before
 * subclass constructor properties are assigned, implementations must use only their argument.
 */
package com.ys7.saas.push.handle.performers

import com.ys7.saas.push.common.NotificationHelper
import com.ys7.saas.push.handle.PushPerformer

abstract class AbstractPushPerformer<T>(data: String) : PushPerformer {
    protected var msgBean: T = parseModel(data)
    abstract fun buildNotificationHelper(): NotificationHelper
    abstract fun parseModel(json: String):T
}
