/*
 * Copies the extras from a ScanCodeActivity's launching Intent into its routed fields when ARouter
 * injects it. Missing int and boolean extras leave the field's current value in place, while
 * missing string extras set the field to null.
 */
package com.ys7.saas.qrcode.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ScanCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a ScanCodeActivity, or this cast throws ClassCastException.
    ScanCodeActivity substitute = (ScanCodeActivity)target;
    substitute.from = substitute.getIntent().getIntExtra("EXTRA_FROM", substitute.from);
    substitute.isRescanHikDevice = substitute.getIntent().getBooleanExtra("IS_RESCAN_HIK_DEVICE", substitute.isRescanHikDevice);
    substitute.mSerialNoStr = substitute.getIntent().getStringExtra("DEVICE_SERIAL");
    substitute.mSerialVeryCodeStr = substitute.getIntent().getStringExtra("DEVICE_VERIFY_CODE");
    substitute.deviceType = substitute.getIntent().getStringExtra("DEVICE_TYPE");
    substitute.captureType = substitute.getIntent().getIntExtra("CAPTURE_TYPE", substitute.captureType);
  }
}
