/*
 * Fills a MainTabActivity's vehicleCode field from the "EXTRA_VEHICLE_CODE" string extra of its
 * current intent when ARouter injects the target. The target must be a MainTabActivity, or the
 * cast throws.
 */
package com.ys7.sass.main.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainTabActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainTabActivity substitute = (MainTabActivity)target;
    substitute.vehicleCode = substitute.getIntent().getStringExtra("EXTRA_VEHICLE_CODE");
  }
}
