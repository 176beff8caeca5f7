/*
 * Copies the two launch-intent string extras into CancellationFailActivity's fields. The activity
 * runs this through ARouter.getInstance().inject(this) in initView.
 */
package com.ys7.saas.mine.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CancellationFailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CancellationFailActivity substitute = (CancellationFailActivity)target;
    // Keys match the fields' @Autowired names; an absent extra leaves the field null.
    substitute.mMessage = substitute.getIntent().getStringExtra("CANCELLATION_FAIL_MESSAGE");
    substitute.mCode = substitute.getIntent().getStringExtra("CANCELLATION_FAIL_CODE");
  }
}
