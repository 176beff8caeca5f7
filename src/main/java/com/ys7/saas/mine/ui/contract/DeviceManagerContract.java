package com.ys7.saas.mine.ui.contract;

import android.app.Activity;

import com.ys7.saas.common.core.ui.YsBasePresenter;
import com.ys7.saas.common.core.ui.YsBaseView;
import com.ys7.saas.common.http.response.DeviceInfo;

import java.util.List;

/**
 * 设备管理 contract
 */
public interface DeviceManagerContract {
    /**
     * View side of device management. It shows the list and switches edit mode.
     */
    interface View extends YsBaseView<Presenter> {
        void showDevices(List<DeviceInfo> devices);
        void notifyDataSetChanged();
        void setEditMode(boolean isEdit);
        Activity getActivity();

    }

    interface Presenter extends YsBasePresenter {
        /**
         * setMode and getMode form a pair holding the edit state.
         */
        void setMode(boolean isEdit);
        /** 获取设备管理列表 */
        void loadDevices();
        /**
         * Fetches the device list from the server and shows it.
         */
        void fetchDevices(boolean selectable);
        boolean getMode();
        /**
         * toggleEditMode switches edit mode and clears the rows' selection flags; deleteSelected
         * acts on those flags.
         */
        void toggleEditMode();
        void deleteSelected();
    }
}
