/*
 * Fills TerminalDeleteSmsActivity's @Autowired fields from its launching Intent when ARouter's
 * inject is called on it.
 */
package com.ys7.sass.account.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TerminalDeleteSmsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TerminalDeleteSmsActivity substitute = (TerminalDeleteSmsActivity) target;
    // Each of these three string extras becomes null when the Intent lacks it; no default is kept.
    substitute.cname = substitute.getIntent().getStringExtra("EXTRA_CNAME");
    substitute.sign = substitute.getIntent().getStringExtra("EXTRA_SIGN");
    substitute.pwdMd5 = substitute.getIntent().getStringExtra("EXTRA_PASSWORD_MD5");
  }
}
