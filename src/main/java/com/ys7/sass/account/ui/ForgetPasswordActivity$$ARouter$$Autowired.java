/*
 * When ARouter injects ForgetPasswordActivity, this sets loginName to the EXTRA_PHONE_NUMBER
 * string extra from its intent, or to null if that extra is missing.
 */
package com.ys7.sass.account.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ForgetPasswordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ForgetPasswordActivity substitute = (ForgetPasswordActivity)target;
    substitute.loginName = substitute.getIntent().getStringExtra("EXTRA_PHONE_NUMBER");
  }
}
