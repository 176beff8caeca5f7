/*
 * Fills AuthCodeActivity's username and mPassword from the Intent extras EXTRA_USERNAME and
 * EXTRA_PASSWORD, so an absent extra leaves its field null. It also looks up the serialization
 * service through ARouter.
 */
package com.ys7.sass.account.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AuthCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AuthCodeActivity substitute = (AuthCodeActivity)target;
    substitute.username = substitute.getIntent().getStringExtra("EXTRA_USERNAME");
    substitute.mPassword = substitute.getIntent().getStringExtra("EXTRA_PASSWORD");
  }
}
