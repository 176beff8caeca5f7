/*
 * Shows the user's devices with a count and lets them be deleted in an edit mode, leaving the
 * decisions to a presenter. initView constructs a DeviceManagerPresenter with this view and keeps
 * no reference. The presenter field is therefore filled only through setPresenter, which initData
 * and every click handler depend on. The presenter reaches back through showDevices and
 * setEditMode. The adapter reports a count through onMessageStatusCleared, and that count drives
 * the delete button while edit mode is on.
 */
package com.ys7.saas.mine.ui;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.ys7.saas.common.core.ui.widget.YsTextView;
import com.ys7.saas.common.http.response.DeviceInfo;
import com.ys7.saas.mine.R;
import com.ys7.saas.mine.ui.adapter.DeviceListAdapter;
import com.ys7.saas.mine.ui.contract.DeviceManagerContract;
import com.ys7.saas.mine.ui.listener.OnMessageStatusChangedListener;
import com.ys7.saas.mine.ui.presenter.DeviceManagerPresenter;
import com.ys7.saas.mine.util.RecyclerViewBottomSpacingItemDecoration;

import java.util.List;

@Route(path = "/mie/DevicesManagerActivity")
public class DevicesManagerActivity extends YsBaseActivity implements DeviceManagerContract.View {
    @BindView(R.id.viewBack)
    YsTextView viewBack;
    @BindView(R.id.btnEdit)
    Button btnEdit;

    @BindView(R.id.tet_device_num)
    TextView tetDeviceNum;

    @BindView(R.id.recy_device)
    RecyclerView recyDevice;

    @BindView(R.id.btnDelete)
    Button btnDelete;

    private DeviceManagerContract.Presenter presenter;

    private DeviceListAdapter adapter;

    private LinearLayoutManager layoutManager;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        new DeviceManagerPresenter(this);
    }

    @Override
    protected void initData() {
        arrowBackLeftRight(viewBack);
        // Starts in browse mode and fetches the device list.
        presenter.fetchDevices(false);
        adapter=new DeviceListAdapter(this, new OnMessageStatusChangedListener(){
            @Override
            public void onMessageStatusUpdated(int status) {
            }
            @Override
            public void onMessageStatusCleared(int clearedCount) {
                // getMode() true means edit mode. In browse mode the callback changes nothing, and
                // setEditMode keeps the button GONE.
                if(presenter.getMode()){
                    // For a count of 3, "3" fills the delete template's placeholder and the button
                    // is enabled.
                    btnDelete.setText(String.format(getString(R.string.ez_saas_mine_account_settings_device_delete),clearedCount+""));
                    // The button's enabled state is set only here. A count of 0 disables it.
                    btnDelete.setEnabled(clearedCount>0);
                }

            }
        });
        recyDevice.setAdapter(adapter);
        // The dp_110 dimension, in pixels, is passed to the item decoration as its bottom spacing.
        int margin= getResources().getDimensionPixelSize(R.dimen.dp_110);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyDevice.setLayoutManager(layoutManager);
        recyDevice.addItemDecoration(new RecyclerViewBottomSpacingItemDecoration(margin));
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_devices_manager;
    }

    @OnClick({R.id.btnDelete,R.id.viewBack,R.id.btnEdit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.viewBack) {
            finish();
        }else if(id == R.id.btnDelete){
            // Delete and edit only forward to the presenter; this method touches no views for
            // them.
            presenter.deleteSelected();
        }else if(id == R.id.btnEdit){
            presenter.toggleEditMode();
        }
    }

    @Override
    public void setPresenter(DeviceManagerContract.Presenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void showDevices(List<DeviceInfo> infos) {
        // The size is passed as text, so a list of 4 fills the placeholder with "4"; an empty list
        // gives "0".
        String text= String.format(getResources().getString(R.string.ez_saas_mine_account_settings_device_num),infos.size()+"");
        tetDeviceNum.setText(text);
        // The current mode travels with the list so the adapter can render for browse or edit.
        adapter.setDevices(infos,presenter.getMode());
    }

    @Override
    public void notifyDataSetChanged() {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void setEditMode(boolean delete) {
        // Neither branch resets the delete button's text or enabled state; only the adapter
        // callback changes those.
        if(delete) {
            btnEdit.setText(getString(R.string.ys_cancel));
            btnDelete.setVisibility(View.VISIBLE);
        }else{
            btnEdit.setText(getString(R.string.ys_edit_txt));
            btnDelete.setVisibility(View.GONE);
        }
    }
}
