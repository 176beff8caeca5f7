/*
 * Fills a LoginActivity's loginRecord field from the parcelable extra EXTRA_LOGIN_RECORD of the
 * Intent that started it, as ARouter's injector for that activity. Each inject call also looks up
 * the router's SerializationService and stores it in a field.
 */
package com.ys7.sass.account.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.saas.common.http.response.app.LoginRecord;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginActivity substitute = (LoginActivity)target;
    substitute.loginRecord = substitute.getIntent().getParcelableExtra("EXTRA_LOGIN_RECORD");
  }
}
