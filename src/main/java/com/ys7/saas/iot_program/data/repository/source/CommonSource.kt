/*
 * Generic in-memory store that keeps each BaseDbModel in a HashMap under its primaryKey(); update
 * is plain add, so the last write for a key wins.
 */
package com.ys7.saas.iot_program.data.repository.source

import com.google.gson.Gson
import com.ys7.saas.iot_program.models.BaseDbModel
import java.lang.reflect.Type

abstract class CommonSource<T : BaseDbModel>(sourceId: String) : LocalSourceInterface<T> {
    val map = HashMap<String, T>()
    val gson = Gson()
    override fun deleteByKey(key: String) {
        map.remove(key)
    }

    override fun loadAll(): List<T> {
        // Returns a new list copied from the map values, in no fixed order.
        return map.values.toList()
    }

    override fun add(t: T) {
        map.put(t.primaryKey(), t)
    }

    override fun delete(t: T) {
        deleteByKey(t.primaryKey())
    }

    override fun getModelByKey(key: String): T? {
        return map.get(key)
    }

    override fun update(t: T) {
        add(t)
    }

    abstract fun getType(): Type
}
