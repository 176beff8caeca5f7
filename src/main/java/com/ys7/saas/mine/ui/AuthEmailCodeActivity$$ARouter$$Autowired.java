/*
 * Copies the EXTRA_PHONE_NUMBER string extra of the launching intent into
 * AuthEmailCodeActivity.mAccount when the activity calls ARouter inject.
 */
package com.ys7.saas.mine.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AuthEmailCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AuthEmailCodeActivity substitute = (AuthEmailCodeActivity)target;
    // mAccount stays null if the intent carries no such extra.
    substitute.mAccount = substitute.getIntent().getStringExtra("EXTRA_PHONE_NUMBER");
  }

}
