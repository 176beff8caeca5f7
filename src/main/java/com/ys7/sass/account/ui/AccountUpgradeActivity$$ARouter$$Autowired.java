/*
 * Fills AccountUpgradeActivity's phoneNumber from the EXTRA_PHONE_NUMBER string extra of its
 * launching Intent when ARouter injection runs.
 */
package com.ys7.sass.account.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AccountUpgradeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AccountUpgradeActivity substitute = (AccountUpgradeActivity)target;
    // When the extra is absent, getStringExtra yields null, and initData checks for that before
    // prefilling the field.
    substitute.phoneNumber = substitute.getIntent().getStringExtra("EXTRA_PHONE_NUMBER");
  }
}
