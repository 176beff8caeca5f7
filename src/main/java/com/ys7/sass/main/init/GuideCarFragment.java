/*
 * Guide tab with two buttons. The bind button opens the QR scan route for a signed-in user and the
 * login screen otherwise. The experience button opens a React Native demo module through a service
 * provided by ARouter.
 */
package com.ys7.sass.main.init;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.react.bridge.WritableNativeMap;
import com.ys7.saas.common.core.router.ARouterServiceProvider;
import com.ys7.saas.common.core.router.iot_program.IoTProgramNavigator;
import com.ys7.saas.tools.MMKVUtil;
import com.ys7.sass.account.ui.LoginActivity;
import com.ys7.sass.main.R;

public class GuideCarFragment extends Fragment {

    View rootView;

    private TextView bindButton;
    private TextView experienceButton;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view is inflated once and reused when the fragment's view is created again, so later
        // calls return the same tree.
        if(rootView==null){
            rootView = inflater.inflate(R.layout.fragment_guide_car_main,null);
        }

        // Buttons are looked up on every call, and onViewCreated then attaches the click listeners
        // to them.
        bindButton = rootView.findViewById(R.id.tv_car_bind);
        experienceButton = rootView.findViewById(R.id.tv_car_experience);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setListeners();
    }

    private void setListeners(){
        // Login state is read at click time, so signing in after the fragment is shown changes
        // what the button does.
        bindButton.setOnClickListener(view -> {
            if(MMKVUtil.isAlreadyLogin()){
                ARouter.getInstance().build("/qrcode/NewScanCodeActivity").withLong("ADD_DEVICE_GROUP_ID", 1L).navigation();
            }else {
                LoginActivity.launch(requireContext());
            }
        });
        experienceButton.setOnClickListener(view -> navigateToElectrocarRn());
    }

    private void navigateToElectrocarRn() {
        WritableNativeMap params = new WritableNativeMap();
        IoTProgramNavigator.IoTProgramModuleService service = ARouterServiceProvider.provide(IoTProgramNavigator.IoTProgramModuleService.class, "/iot_program/rn");
        // Navigates with an empty parameter map; the service comes from the /iot_program/rn route.
        service.navigateToRn("SaaS_IoT_ModuleElectrocar_Demo", "Electrocar", params);
    }

}
