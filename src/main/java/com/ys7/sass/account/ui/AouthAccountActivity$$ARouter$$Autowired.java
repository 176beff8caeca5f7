/*
 * Fills AouthAccountActivity's username and mPassword from the EXTRA_USERNAME and EXTRA_PASSWORD
 * extras of its launching intent when ARouter injects it; an absent extra leaves that field null.
 */
package com.ys7.sass.account.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AouthAccountActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AouthAccountActivity substitute = (AouthAccountActivity)target;
    substitute.username = substitute.getIntent().getStringExtra("EXTRA_USERNAME");
    substitute.mPassword = substitute.getIntent().getStringExtra("EXTRA_PASSWORD");
  }
}
