/*
 * Copies the EXTRA_SMSCODE string extra of AlterPhoneActivity's launching Intent into its smsCode
 * field when ARouter injection runs.
 */
package com.ys7.sass.account.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AlterPhoneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AlterPhoneActivity substitute = (AlterPhoneActivity)target;
    // Null when the extra is missing; the activity forwards the value unchanged to the next step.
    substitute.smsCode = substitute.getIntent().getStringExtra("EXTRA_SMSCODE");
  }
}
