/*
 * Stores a config record keyed by configId through BaseDbModel, along with a type, an md5 string
 * and five spare string fields.
 */
package com.ys7.saas.iot_program.models

import androidx.annotation.Keep

@Keep
class MiniProgramConfigModel : BaseDbModel {
    var configId: String = ""
    var type: String? = ""
    var md5: String? = ""
    var backup1: String = ""
    var backup2: String = ""
    var backup3: String = ""
    var backup4: String = ""
    var backup5: String = ""
    override fun primaryKey(): String {
        return configId
    }
}
