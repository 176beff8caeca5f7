/*
 * Fills a YsHybridFragment's fields from its arguments bundle when inject is called with that
 * fragment as the target. Each field is read by a fixed key; absent booleans come back false, and
 * absent strings or the parcelable come back null. The fragment must already have arguments set,
 * and each key must match the one used when the bundle was built, including the lowercase
 * hide_left. It also looks up ARouter's SerializationService.
 */
package com.ys7.saas.hybird.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.saas.common.http.response.workbench.AppDataBean;

public class YsHybridFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    YsHybridFragment substitute = (YsHybridFragment)target;
    substitute.mUrl = substitute.getArguments().getString("URL");
    substitute.hideTitle = substitute.getArguments().getBoolean("HIDE_TITLE");
    substitute.titleContent = substitute.getArguments().getString("TITLE");
    substitute.showRefresh = substitute.getArguments().getBoolean("SHOW_REFRESH");
    substitute.fitSystem = substitute.getArguments().getBoolean("FIT_SYSTEM");
    substitute.appDataBean = (AppDataBean) substitute.getArguments().getParcelable("APP_DATA_BEAN");
    substitute.canShare = substitute.getArguments().getBoolean("CAN_SHARE");
    substitute.isApplication = substitute.getArguments().getBoolean("IS_APPLICATION");
    substitute.isIfttt = substitute.getArguments().getBoolean("IS_IFTTT");
    substitute.isYsPage = substitute.getArguments().getBoolean("IS_YS_PAGE");
    substitute.hideLeft = substitute.getArguments().getBoolean("hide_left");
  }
}
