/*
 * CommonSource for ProductModel; getType() gives its reflected type through genericType.
 */
package com.ys7.saas.iot_program.data.repository.source

import com.ys7.saas.iot_program.models.ProductModel
import java.lang.reflect.Type

class ProductSource : CommonSource<ProductModel>("ProductModel") {
    override fun getType(): Type {
        return genericType<ProductModel>()
    }
}
