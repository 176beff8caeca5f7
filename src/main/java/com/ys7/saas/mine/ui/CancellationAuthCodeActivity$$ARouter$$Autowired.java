/*
 * Copies the "EXTRA_USERNAME" string extra from the launching Intent into
 * CancellationAuthCodeActivity's mAccount field during ARouter injection. The value may be a phone
 * number or an email, and it is null if the extra is absent.
 */
package com.ys7.saas.mine.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CancellationAuthCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CancellationAuthCodeActivity substitute = (CancellationAuthCodeActivity)target;
    substitute.mAccount = substitute.getIntent().getStringExtra("EXTRA_USERNAME");
  }
}
