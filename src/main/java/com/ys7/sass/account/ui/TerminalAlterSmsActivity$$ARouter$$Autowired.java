/*
 * Fills TerminalAlterSmsActivity's @Autowired fields from its launching Intent when ARouter's
 * inject is called on it.
 */
package com.ys7.sass.account.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TerminalAlterSmsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TerminalAlterSmsActivity substitute = (TerminalAlterSmsActivity) target;
    // The field's current value is the fallback, so a missing EXTRA_STATUS leaves state unchanged,
    // 0 unless set earlier.
    substitute.state = substitute.getIntent().getIntExtra("EXTRA_STATUS", substitute.state);
    // Becomes null when the Intent has no EXTRA_PASSWORD_MD5.
    substitute.pwdMd5 = substitute.getIntent().getStringExtra("EXTRA_PASSWORD_MD5");
  }
}
