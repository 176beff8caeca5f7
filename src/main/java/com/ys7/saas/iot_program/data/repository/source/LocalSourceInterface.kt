/*
 * Contract for a local keyed store: load all models, add or replace one, delete by key or by
 * model, fetch by key, update.
 */
package com.ys7.saas.iot_program.data.repository.source

interface LocalSourceInterface<T> {
    /**
     * 加载所有
     */
    fun loadAll(): List<T>

    /**
     * 添加或修改
     */
    fun add(t: T)
    
    /**
     * 根据id删除
     */
    fun deleteByKey(key: String)

    /**
     * 根据id删除
     */
    fun delete(t: T)

    /**
     * 获取bean
     */
    fun getModelByKey(key: String): T?

    /**
     * update
     */
    fun update(t: T)

}
