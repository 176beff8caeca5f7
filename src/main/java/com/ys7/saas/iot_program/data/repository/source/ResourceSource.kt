/*
 * CommonSource for ResourceModel; getType() gives its reflected type through genericType.
 */
package com.ys7.saas.iot_program.data.repository.source

import com.ys7.saas.iot_program.models.ResourceModel
import java.lang.reflect.Type

class ResourceSource : CommonSource<ResourceModel>("ResourceModel") {
    override fun getType(): Type {
        return genericType<ResourceModel>()
    }
}
