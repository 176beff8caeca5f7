/*
 * ARouter runs inject on an AccountAuthCodeActivity to copy three string extras from its launching
 * Intent into the activity's package-private fields, using the extra names given in the @Autowired
 * annotations; any extra that is absent leaves its field null.
 */
package com.ys7.saas.mine.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AccountAuthCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AccountAuthCodeActivity substitute = (AccountAuthCodeActivity)target;
    substitute.mAccount = substitute.getIntent().getStringExtra("EXTRA_PHONE_NUMBER");
    substitute.mType = substitute.getIntent().getStringExtra("EXTRA_AUTH_TYPE");
    substitute.mAccountType = substitute.getIntent().getStringExtra("EXTRA_ACCOUNT_AUTH_TYPE");
  }
}
