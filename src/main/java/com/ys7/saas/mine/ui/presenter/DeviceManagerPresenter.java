/*
 * Lists the devices tied to the account and lets the user unbind a selection of them. fetchDevices
 * appends the server list to the devices field, with the current hardware's entry moved to the
 * front. deleteSelected sends the terminal identifiers of all selected entries to be unbound, then
 * clears the list and fetches again. The edit-mode methods flip selectMode, reset every isSelect
 * flag and redraw.
 */
package com.ys7.saas.mine.ui.presenter;

import com.ys7.saas.common.core.util.ErrorDealer;
import com.ys7.saas.common.core.util.HardwareUtil;
import com.ys7.saas.common.core.util.ToastUtils;
import com.ys7.saas.common.http.callback.YsCallback;
import com.ys7.saas.common.http.response.AccountDeviceUnbindRequest;
import com.ys7.saas.common.http.response.DeviceInfo;
import com.ys7.saas.common.http.response.DeviceInfoResponse;
import com.ys7.saas.common.http.response.LoginResponse;
import com.ys7.saas.mine.R;
import com.ys7.saas.mine.ui.contract.DeviceManagerContract;
import com.ys7.user_sdk.http.api.impl.UserApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DeviceManagerPresenter implements DeviceManagerContract.Presenter {
    private final DeviceManagerContract.View mView;
    /**
     * true while the list is in multi-select edit mode. Every mode change clears all selections.
     */
    private boolean selectMode = false;

    /**
     * fetchDevices only appends to this list, so it must be cleared before a refetch or entries
     * repeat.
     */
    private List<DeviceInfo> devices = new ArrayList<>();

    public DeviceManagerPresenter(final DeviceManagerContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void toggleEditMode() {
        // Flips the mode and tells the view, then clears selections so entries picked in one mode
        // do not carry over.
        selectMode = !selectMode;
        mView.setEditMode(selectMode);
        for (DeviceInfo info : devices) {
            info.isSelect = false;
        }

        mView.showDevices(devices);
    }

    @Override
    public boolean getMode() {
        return selectMode;
    }

    @Override
    public void deleteSelected() {
        // Only entries flagged isSelect are sent. With none selected, the request goes out with an
        // empty identifier list.
        List<String> terminalIdentifiers = new ArrayList<>();
        for (DeviceInfo info : devices) {
            if (info.isSelect) {
                terminalIdentifiers.add(info.terminalIdentifier);
            }
        }

        mView.showWaitingDialog();
        AccountDeviceUnbindRequest request = new AccountDeviceUnbindRequest();
        request.setTerminalIdentifiers(terminalIdentifiers);
        UserApi.deleteDevice(request, new YsCallback<LoginResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.dismissWaitingDialog();
                ErrorDealer.toastError(e);
            }

            @Override
            public void onNext(LoginResponse loginResponse) {
                mView.dismissWaitingDialog();
                if (loginResponse.succeed()) {
                    ToastUtils.toast(mView.getActivity().getResources().getString(R.string.ez_saas_mine_account_settings_device_delete_item_success));
                    // The list is emptied before refetching, because fetchDevices adds to it
                    // rather than replacing it.
                    devices.clear();
                    fetchDevices(false);
                } else {
                    ToastUtils.toast(loginResponse.meta.message);
                }
            }
        });
    }

    private List<DeviceInfo> deduplicate(List<DeviceInfo> deviceInfos) {
        Set<DeviceInfo> s = new HashSet<>(deviceInfos);
        return new ArrayList<>(s);
    }

    @Override
    public void fetchDevices(boolean isFirstVisible) {
        mView.showWaitingDialog();
        UserApi.getDeviceList(new YsCallback<DeviceInfoResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.dismissWaitingDialog();
                ErrorDealer.toastError(e);
            }

            @Override
            public void onNext(DeviceInfoResponse response) {
                mView.dismissWaitingDialog();
                if (response.succeed()) {
                    // The server order is reversed, then the current device is inserted at index
                    // 0. For example, [A,B,C] with B current becomes [C,B,A], then B is moved to
                    // the front, giving [B,C,A].
                    Collections.reverse(response.data);
                    for (DeviceInfo deviceInfo : response.data) {
                        // A terminal identifier that equals this hardware's code marks the device
                        // the app is running on.
                        if (deviceInfo.terminalIdentifier.equals(HardwareUtil.getSaasHardwareCodeFromware())) {
                            devices.add(0, deviceInfo);
                        } else {
                            devices.add(deviceInfo);
                        }
                    }

                    mView.showDevices(devices);
                } else {
                    ToastUtils.toast(response.meta.message);
                }
            }
        });
    }

    @Override
    public void setMode(boolean selectMode) {
        // Unlike toggleEditMode, this sets the flag without calling setEditMode on the view. It
        // only clears selections and redraws.
        this.selectMode = selectMode;
        for (DeviceInfo info : devices) {
            info.isSelect = false;
        }

        mView.showDevices(devices);
    }

    @Override
    public void start() {

    }

    @Override
    public void loadDevices() {

    }
}
