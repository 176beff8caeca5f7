/*
 * Manages the device list screen: an edit mode in which the user ticks devices, and removal of the
 * ticked ones with a verification code. The devices field holds the list the view returned at
 * construction, and selection is stored in each DeviceInfo's isSelect flag. toggleEditMode and
 * setSelectMode clear that flag before redrawing. loadDevices and start do nothing, so the list is
 * whatever the view supplied.
 */
package com.ys7.sass.account.ui.presenter;

import com.ys7.saas.account.R;
import com.ys7.saas.common.core.util.ErrorDealer;
import com.ys7.saas.common.core.util.ToastUtils;
import com.ys7.saas.common.http.callback.YsCallback;
import com.ys7.saas.common.http.response.AccountDeviceUnbindRequest;
import com.ys7.saas.common.http.response.DeviceInfo;
import com.ys7.saas.common.http.response.LoginResponse;
import com.ys7.sass.account.ui.contract.DeviceManagerContract;
import com.ys7.user_sdk.http.api.impl.UserApi;

import java.util.ArrayList;
import java.util.List;

public class DeviceManagerPresenter implements DeviceManagerContract.Presenter {

    private final DeviceManagerContract.View view;

    private boolean selectMode = false;
    private List<DeviceInfo> devices = new ArrayList<>();

    public DeviceManagerPresenter(DeviceManagerContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
        // Replaces the initial empty list with the view's list, so the view must be able to supply
        // it at construction time.
        devices = view.getDeviceList();
    }

    @Override
    public void start() {

    }

    @Override
    public void loadDevices() {

    }

    @Override
    public void toggleEditMode() {
        // Every switch into or out of edit mode clears all selections, so none carry over.
        selectMode = !selectMode;
        view.setEditMode(selectMode);
        for (DeviceInfo device : devices) {
            device.isSelect = false;
        }
        view.showDevices(devices);
    }

    @Override
    public void deleteDevice(String code) {
        // Collects terminalIdentifier from every ticked device; with none ticked, the request is
        // still sent with an empty list.
        List<String> deleteDeviceList = new ArrayList<>();
        for (DeviceInfo info : devices) {
            if (info.isSelect == true) {
                deleteDeviceList.add(info.terminalIdentifier);
            }
        }
        view.showWaitingDialog();
        AccountDeviceUnbindRequest request = new AccountDeviceUnbindRequest();
        request.setCaptcha(code);
        request.setTerminalIdentifiers(deleteDeviceList);
        UserApi.unbindDevice(request, new YsCallback<LoginResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissWaitingDialog();
                ErrorDealer.toastError(e);
            }

            @Override
            public void onNext(LoginResponse response) {
                view.dismissWaitingDialog();
                if (response.succeed()) {
                    ToastUtils.toast(view.getActivity().getResources().getString(R.string.ez_saas_account_delete_device_item_success));
                    // The shown list is not pruned here, and the screen closes right after.
                    view.showDevices(devices);
                    view.finish();
                } else {
                    ToastUtils.toast(view.getActivity().getResources().getString(R.string.ez_saas_account_delete_device_item_failed));
                }
            }
        });
    }


    @Override
    public boolean getMode() {
        return selectMode;
    }

    @Override
    public void setSelectMode(boolean selectMode) {
        // Clears all selections even when the mode is unchanged.
        this.selectMode = selectMode;
        for (DeviceInfo device : devices) {
            device.isSelect = false;
        }
        view.showDevices(devices);
    }
}
