package com.ys7.saas.hybird.dsbridge;

/**
 * 提供给前端处理结果的回调
 */
public interface CompletionHandler<T> {
    /**
     * 执行完成, 无返回结果
     */
    void complete();

    /**
     * 执行完成, 提供返回结果给前端
     */
    void completeWith(T result);

    /**
     * 进度返回结果给前端
     */
    void setProgressData(T result);
}
