/*
 * CommonSource for DeviceModel; getType() gives its reflected type through genericType.
 */
package com.ys7.saas.iot_program.data.repository.source

import com.ys7.saas.iot_program.models.DeviceModel
import java.lang.reflect.Type

class DeviceSource : CommonSource<DeviceModel>("DeviceModel") {
    override fun getType(): Type {
        return genericType<DeviceModel>()
    }
}
