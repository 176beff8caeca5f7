/*
 * Copies the activity's intent extras into its annotated fields when the ARouter library calls
 * inject, so NewScanCodeActivity can read them as plain fields.
 */
package com.ys7.saas.qrcode.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewScanCodeActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewScanCodeActivity substitute = (NewScanCodeActivity)target;
    // Each primitive field passes its current value as the default, so an absent extra keeps the
    // field's initializer (addDeviceGroupId stays -1). An absent string extra leaves its field
    // null.
    substitute.from = substitute.getIntent().getIntExtra("EXTRA_FROM", substitute.from);
    substitute.isRescanHikDevice = substitute.getIntent().getBooleanExtra("IS_RESCAN_HIK_DEVICE", substitute.isRescanHikDevice);
    substitute.mSerialNoStr = substitute.getIntent().getStringExtra("DEVICE_SERIAL");
    substitute.mSerialVeryCodeStr = substitute.getIntent().getStringExtra("DEVICE_VERIFY_CODE");
    substitute.deviceType = substitute.getIntent().getStringExtra("DEVICE_TYPE");
    substitute.captureType = substitute.getIntent().getIntExtra("CAPTURE_TYPE", substitute.captureType);
    substitute.addDeviceGroupId = substitute.getIntent().getLongExtra("ADD_DEVICE_GROUP_ID", substitute.addDeviceGroupId);
  }
}
