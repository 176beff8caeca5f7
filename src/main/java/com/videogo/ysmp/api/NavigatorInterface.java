package com.videogo.ysmp.api;

import android.os.Bundle;

/**
 * 宿主页面跳转：非小程序链接、返回主页、打开宿主的 RN 页面
 */
public interface NavigatorInterface {
    /**
     * @return whether the host handled the url
     */
    boolean navigateTo(String url);

    void navigateToMainPage();

    /**
     * @return whether the host opened the page
     */
    boolean navigateToRn(String biz, String entry, Bundle jsonParams);
}
