/*
 * When ARouter injects into SetPasswordActivity (which initView requests with
 * ARouter.getInstance().inject(this)), this class copies the launching intent's
 * "EXTRA_PHONE_NUMBER" string into the activity's mAccount.
 */
package com.ys7.sass.account.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetPasswordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws if target is not a SetPasswordActivity, and a missing extra leaves mAccount
    // null.
    SetPasswordActivity substitute = (SetPasswordActivity)target;
    substitute.mAccount = substitute.getIntent().getStringExtra("EXTRA_PHONE_NUMBER");
  }
}
