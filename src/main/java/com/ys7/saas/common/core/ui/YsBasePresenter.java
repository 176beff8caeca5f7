package com.ys7.saas.common.core.ui;

/**
 * MVP 模式之 Presenter
 */

public interface YsBasePresenter {

    /**
     * 初始化方法
     */
    void start();

}
