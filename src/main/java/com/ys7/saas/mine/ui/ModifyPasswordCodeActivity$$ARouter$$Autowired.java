/*
 * Copies the "EXTRA_PASSWORD" and "EXTRA_NEW_PASSWORD" string extras from the target activity's
 * launch intent into its mPassword and mNewPassword fields; an absent extra leaves the field null.
 * It runs when the activity calls ARouter's inject.
 */
package com.ys7.saas.mine.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ModifyPasswordCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ModifyPasswordCodeActivity substitute = (ModifyPasswordCodeActivity)target;
    substitute.mPassword = substitute.getIntent().getStringExtra("EXTRA_PASSWORD");
    substitute.mNewPassword = substitute.getIntent().getStringExtra("EXTRA_NEW_PASSWORD");
  }
}
