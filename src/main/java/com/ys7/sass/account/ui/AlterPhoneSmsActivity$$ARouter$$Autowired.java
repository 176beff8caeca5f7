/*
 * Injects the phone number into AlterPhoneSmsActivity from the launching intent's
 * EXTRA_PHONE_NUMBER string extra, leaving the field null when that extra is absent.
 */
package com.ys7.sass.account.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AlterPhoneSmsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AlterPhoneSmsActivity substitute = (AlterPhoneSmsActivity)target;
    substitute.phone = substitute.getIntent().getStringExtra("EXTRA_PHONE_NUMBER");
  }
}
