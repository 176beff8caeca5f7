/*
 * Fills MidifyEmailSuccessActivity's mAccount from the launching intent's "EXTRA_PHONE_NUMBER"
 * string extra whenever ARouter's inject is called on that activity.
 */
package com.ys7.saas.mine.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MidifyEmailSuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MidifyEmailSuccessActivity substitute = (MidifyEmailSuccessActivity)target;
    // getStringExtra yields null when the intent carries no such extra, so mAccount can be null
    // afterwards.
    substitute.mAccount = substitute.getIntent().getStringExtra("EXTRA_PHONE_NUMBER");
  }
}
