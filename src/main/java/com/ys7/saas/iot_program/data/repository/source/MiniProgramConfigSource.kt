/*
 * CommonSource for MiniProgramConfigModel; getType() returns that model's reflected type, built
 * with genericType.
 */
package com.ys7.saas.iot_program.data.repository.source

import com.ys7.saas.iot_program.models.MiniProgramConfigModel
import java.lang.reflect.Type

class MiniProgramConfigSource : CommonSource<MiniProgramConfigModel>("MiniProgramConfigModel") {
    override fun getType(): Type {
        return genericType<MiniProgramConfigModel>()
    }
}
