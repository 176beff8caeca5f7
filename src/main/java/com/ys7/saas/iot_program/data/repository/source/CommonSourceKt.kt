@file:JvmName("CommonSourceKt")

package com.ys7.saas.iot_program.data.repository.source

import com.google.gson.reflect.TypeToken

/**
 * 返回泛型参数 T 的反射类型
 */
inline fun <reified T> genericType() = object : TypeToken<T>() {}.type
