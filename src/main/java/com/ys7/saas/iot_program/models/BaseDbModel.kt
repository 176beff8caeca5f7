/*
 * Requires implementers to expose a single String primary key.
 */
package com.ys7.saas.iot_program.models

interface BaseDbModel {
    fun primaryKey(): String
}
