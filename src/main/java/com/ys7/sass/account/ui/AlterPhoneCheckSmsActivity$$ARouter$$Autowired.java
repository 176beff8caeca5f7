/*
 * Fills the routed fields of an AlterPhoneCheckSmsActivity from its launching intent. The phone
 * number and the earlier code are read as string extras under EXTRA_PHONE_NUMBER and
 * EXTRA_SMSCODE, and a missing extra leaves its field null.
 */
package com.ys7.sass.account.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AlterPhoneCheckSmsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AlterPhoneCheckSmsActivity substitute = (AlterPhoneCheckSmsActivity)target;
    substitute.phone = substitute.getIntent().getStringExtra("EXTRA_PHONE_NUMBER");
    substitute.smsCode1 = substitute.getIntent().getStringExtra("EXTRA_SMSCODE");
  }
}
