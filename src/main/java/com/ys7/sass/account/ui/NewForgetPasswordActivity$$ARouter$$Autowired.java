/*
 * Fills NewForgetPasswordActivity.loginName from the EXTRA_PHONE_NUMBER string extra of the
 * launching intent when ARouter's inject runs on that activity. The field is null if the intent
 * lacks the extra.
 */
package com.ys7.sass.account.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewForgetPasswordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewForgetPasswordActivity substitute = (NewForgetPasswordActivity)target;
    substitute.loginName = substitute.getIntent().getStringExtra("EXTRA_PHONE_NUMBER");
  }
}
