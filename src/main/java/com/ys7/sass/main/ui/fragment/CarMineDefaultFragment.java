/*
 * Profile tab variant that shows no user data. Its head image and name open the login screen, the
 * permissions and privacy entry opens a React Native page, and the about entry is routed through
 * ARouter. initView looks up the views and binds their listeners, while initData does nothing.
 */
package com.ys7.sass.main.ui.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.react.bridge.WritableNativeMap;
import com.ys7.saas.common.core.router.ARouterServiceProvider;
import com.ys7.saas.common.core.router.iot_program.IoTProgramNavigator;
import com.ys7.saas.common.core.ui.YsBaseFragment;
import com.ys7.saas.common.http.constant.HttpCache;
import com.ys7.sass.account.ui.LoginActivity;
import com.ys7.sass.main.R;

public class CarMineDefaultFragment extends YsBaseFragment {

  private ImageView headImage;
  private TextView nameText;

  private LinearLayout aboutLayout;
  private LinearLayout permissionLayout;

  @Override
  protected int provideLayoutId() {
    return R.layout.fragment_car_mine_default;
  }

  private void bindClickListeners() {
    headImage.setOnClickListener(view -> LoginActivity.launch(requireContext()));

    nameText.setOnClickListener(view -> LoginActivity.launch(requireContext()));

    permissionLayout.setOnClickListener(view -> {
      // Host and token are read from HttpCache at tap time. Any exception while building the map
      // or resolving and calling the navigator is only printed, so the tap then has no other
      // effect.
      try {
        WritableNativeMap map = new WritableNativeMap();
        map.putString("host", HttpCache.getInstance().getHost());
        map.putString("accessToken", HttpCache.getInstance().getToken());
        ARouterServiceProvider.provide(
            IoTProgramNavigator.IoTProgramModuleService.class,
            "/iot_program/rn"
        ).navigateToRn("SaaS_IoT_ModuleElectrocar", "PermissionPrivacyPage", map);
      } catch (Exception e) {
        e.printStackTrace();
      }
    });

    aboutLayout.setOnClickListener(
        view -> ARouter.getInstance().build("/mclient/SoftwareInfoActivity").navigation());

  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initView() {
    // Views are looked up in the activity's hierarchy, not the fragment's own view, so this works
    // only once the fragment layout is attached. An identical id elsewhere in the activity could
    // be matched instead.
    aboutLayout = requireActivity().findViewById(R.id.ll_about);
    permissionLayout = requireActivity().findViewById(R.id.ll_permission_and_privacy_settings);
    headImage = requireActivity().findViewById(R.id.ivUserHead);
    nameText = requireActivity().findViewById(R.id.tvUserName);
    bindClickListeners();
  }
}
