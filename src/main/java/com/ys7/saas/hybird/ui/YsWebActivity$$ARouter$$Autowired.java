/*
 * Copies the launch Intent's extras into YsWebActivity's annotated fields when ARouter injection
 * runs on that activity.
 */
package com.ys7.saas.hybird.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.saas.common.http.response.workbench.AppDataBean;

public class YsWebActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override // com.alibaba.android.arouter.facade.template.ISyringe
    public void inject(Object target) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a YsWebActivity; any other object causes a ClassCastException.
        YsWebActivity substitute = (YsWebActivity) target;
        substitute.mUrl = substitute.getIntent().getStringExtra("URL");
        // Boolean extras fall back to the field's current value, so an absent key leaves the field
        // unchanged. The string and parcelable reads instead yield null when their key is missing.
        substitute.hideTitle = substitute.getIntent().getBooleanExtra("HIDE_TITLE", substitute.hideTitle);
        substitute.titleContent = substitute.getIntent().getStringExtra("TITLE");
        substitute.appDataBean = (AppDataBean) substitute.getIntent().getParcelableExtra("APP_DATA_BEAN");
        substitute.canShare = substitute.getIntent().getBooleanExtra("CAN_SHARE", substitute.canShare);
        substitute.isApplication = substitute.getIntent().getBooleanExtra("IS_APPLICATION", substitute.isApplication);
        substitute.isYsPage = substitute.getIntent().getBooleanExtra("IS_YS_PAGE", substitute.isYsPage);
    }
}
