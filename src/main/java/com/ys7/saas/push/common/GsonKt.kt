/*
 * Builds a Type keeping T's full generic arguments, via an anonymous TypeToken subclass, for Gson
 * parsing.
 */
package com.ys7.saas.push.common

import com.google.gson.reflect.TypeToken

inline fun <reified T : Any> genericType() = object : TypeToken<T>() {}.type
