/*
 * When ARouter injects into a SetNewPasswordActivity, copies the EXTRA_PHONE_NUMBER and
 * EXTRA_VALIDATE_CODE string extras from its intent into mAccount and smsCode; a missing extra
 * leaves the field null. The fetched serialization service is not used for these String fields.
 */
package com.ys7.sass.account.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetNewPasswordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SetNewPasswordActivity substitute = (SetNewPasswordActivity)target;
    substitute.mAccount = substitute.getIntent().getStringExtra("EXTRA_PHONE_NUMBER");
    substitute.smsCode = substitute.getIntent().getStringExtra("EXTRA_VALIDATE_CODE");
  }
}
