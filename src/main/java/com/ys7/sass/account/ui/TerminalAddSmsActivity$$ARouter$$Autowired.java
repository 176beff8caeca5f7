/*
 * Copies the phone number and MD5 password extras from the launching intent into
 * TerminalAddSmsActivity's fields when ARouter injects into it. A missing extra leaves the
 * matching field null.
 */
package com.ys7.sass.account.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TerminalAddSmsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TerminalAddSmsActivity substitute = (TerminalAddSmsActivity)target;
    // Extra keys match the names in the activity's @Autowired annotations.
    substitute.phone = substitute.getIntent().getStringExtra("EXTRA_PHONE_NUMBER");
    substitute.passwordMD5 = substitute.getIntent().getStringExtra("EXTRA_PASSWORD_MD5");
  }
}
