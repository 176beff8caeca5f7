/*
 * Shows the terminals listed in a LoginResponse so the user can pick some to delete. initData
 * copies them into devices with the current device's terminal moved to the front, and showDevices
 * refreshes the count label and the adapter. The presenter owns the edit mode: the edit button
 * asks it to toggle, and setEditMode switches the button label and the delete button's visibility.
 * The adapter's selection callback relabels the delete button only in edit mode, and deleting
 * passes the login response's captcha to the presenter.
 */
package com.ys7.sass.account.ui;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.saas.account.R;
import com.ys7.saas.account.R2;
import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.ys7.saas.common.core.ui.widget.YsTextView;
import com.ys7.saas.common.core.util.HardwareUtil;
import com.ys7.saas.common.http.response.DeviceInfo;
import com.ys7.saas.common.http.response.LoginResponse;
import com.ys7.sass.account.ui.adapter.DeviceListAdapter;
import com.ys7.sass.account.ui.contract.DeviceManagerContract;
import com.ys7.sass.account.ui.listener.OnMessageStatusChangedListener;
import com.ys7.sass.account.ui.presenter.DeviceManagerPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 删除设备界面
 */
@Route(path = "/account/DeleteDeviceActivity")

public class DeleteDeviceActivity extends YsBaseActivity implements DeviceManagerContract.View {
    @BindView(R2.id.recy_device)
    RecyclerView recyDevice;
    @BindView(R2.id.btnEdit)
    Button btnEdit;
    @BindView(R2.id.viewBack)
    YsTextView viewBack;
    @BindView(R2.id.tet_device_num)
    TextView tetDeviceNum;
    @BindView(R2.id.btnDelete)
    Button btnDelete;
    @Autowired(name = "EXTRA_USERNAME")
    String username;
    @Autowired(name = "EXTRA_PASSWORD")
    String mPassword;
    /**
     * Login result: its data.terminals feeds the list, and its data.captcha is passed on delete.
     */
    @Autowired(name = "EXTRA_DEVICE_LIST")
    LoginResponse mData;
    private DeviceManagerContract.Presenter presenter;

    private LinearLayoutManager layoutManager;
    private DeviceListAdapter adapter;
    /**
     * The list handed to the adapter by initData and returned by getDeviceList; showDevices does
     * not replace it.
     */
    private List<DeviceInfo> devices = new ArrayList<>();

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_delete_device;
    }

    /**
     * Returns the live list, not a copy, so callers see what initData built.
     */
    @Override
    public List<DeviceInfo> getDeviceList() {
        return devices;
    }

    @Override
    public void setEditMode(boolean isEdit) {
        if (isEdit) {
            btnEdit.setText(getString(R.string.ys_cancel));
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            btnEdit.setText(getString(R.string.ys_edit_txt));
            btnDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public void notifyDataSetChanged() {
    }

    @Override
    public void showDevices(List<DeviceInfo> devices) {
        // The count label uses the size of the list passed in, formatted into the string resource
        // as text.
        String devicesNum = String.format(getResources().getString(R.string.ez_saas_account_delete_device_num),
                devices.size() + "");
        tetDeviceNum.setText(devicesNum);
        adapter.setDevices(devices, presenter.getMode());
    }

    @Override
    protected void initData() {
        // Reverses the terminal list inside mData itself, so the new order is also seen by
        // anything else that holds mData.
        Collections.reverse(mData.data.terminals);
        // the current terminal is listed first
        for (DeviceInfo deviceInfo : mData.data.terminals) {
            // Example: terminals [A, B, C] reverse to [C, B, A], and if B is this device the
            // result is [B, C, A]. If several entries match, each is inserted at 0, leaving the
            // last match first.
            if (deviceInfo.terminalIdentifier.equals(HardwareUtil.getSaasHardwareCodeFromware())){
                devices.add(0,deviceInfo);
            }else {
                devices.add(deviceInfo);
            }
        }
        // Needs the adapter and presenter created in initView.
        adapter.setDevices(devices, presenter.getMode());
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyDevice.setLayoutManager(layoutManager);
        String devicesNum = String.format(getResources().getString(R.string.ez_saas_account_delete_device_num),
                getDeviceList().size() + "");
        tetDeviceNum.setText(devicesNum);
        arrowBackLeftRight(viewBack);
    }


    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // The returned presenter is not kept here; the field is filled through setPresenter.
        new DeviceManagerPresenter(this);
        adapter = new DeviceListAdapter(this, new OnMessageStatusChangedListener() {
            @Override
            public void onMessageStatusChanged(int count) {
            }

            @Override
            public void onMessageStatusUpdated(int count) {
                // The delete label shows the selected count only while getMode() is true. This
                // callback enables btnDelete only while count is above zero.
                if (presenter.getMode()) {
                    btnDelete.setText(String.format(getString(R.string.ez_saas_account_delete_device_delete),
                            count + ""));
                    btnDelete.setEnabled(count > 0);
                }
            }
        });
        recyDevice.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyDevice.setLayoutManager(layoutManager);
    }

    @Override
    public void setPresenter(DeviceManagerContract.Presenter presenter) {
        this.presenter = presenter;
    }


    @OnClick({R2.id.btnDelete, R2.id.viewBack, R2.id.btnEdit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.viewBack) {
            finish();
        } else if (id == R.id.btnDelete) {
            // Only the captcha from the login response is passed; no selection is sent from this
            // activity.
            presenter.deleteDevice(mData.data.captcha);
        } else if (id == R.id.btnEdit) {
            // btnEdit calls toggleEditMode. The button label and the delete button's visibility change
            // only when the presenter calls setEditMode.
            presenter.toggleEditMode();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
