/*
 * Declares an empty presenter type that the player callbacks pass along.
 */
package com.ys7.saas.iot_program.ezrn.play

interface PlayerItemContract {
    /**
     * 大类切换中间层
     */
    interface ItemPresenter {

    }
}
