/*
 * Connects a device-management view with its presenter. The view shows a DeviceInfo list, switches
 * edit mode, refreshes, and hands its current list back through getDeviceList. The presenter loads
 * devices, switches the select and edit modes, reports the mode, and deletes selected devices
 * using a captcha.
 */
package com.ys7.sass.account.ui.contract;

import android.app.Activity;

import com.ys7.saas.common.core.ui.YsBasePresenter;
import com.ys7.saas.common.core.ui.YsBaseView;
import com.ys7.saas.common.http.response.DeviceInfo;

import java.util.List;

public interface DeviceManagerContract {
    interface View extends YsBaseView<Presenter> {
        void showDevices(List<DeviceInfo> devices);
        void setEditMode(boolean editMode);
        Activity getActivity();
        List<DeviceInfo> getDeviceList();
        void notifyDataSetChanged();
    }

    interface Presenter extends YsBasePresenter {
        void loadDevices();
        /**
         * Unbinds the selected devices with the captcha from the login response.
         */
        void deleteDevice(String captcha);
        void setSelectMode(boolean isSelected);
        void toggleEditMode();
        boolean getMode();
    }
}
