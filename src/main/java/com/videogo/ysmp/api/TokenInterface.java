/*
 * One hook that asks the host app to refresh the session.
 */
package com.videogo.ysmp.api;

@SuppressWarnings({"DefaultAnnotationParam", "unused"})
public interface TokenInterface {

    /**
     * 刷新会话
     */
    void refreshSession();


}
