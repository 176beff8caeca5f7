/*
 * Debug screen for picking the server URL and toggling a debug flag. initView binds the views,
 * seeds three preset URLs and wires the add button, the hot-reload link and the debug switch.
 * initData merges the stored URL into the presets, builds one row per URL and wires the list. The
 * URL choice and the debug flag are both persisted through SPUtil, and the flag is also pushed to
 * YsCoreSDK. Once a URL is picked from the list, back no longer leaves the screen.
 */
package com.ys7.sass.account.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.ielse.view.SwitchView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.saas.account.R;
import com.ys7.saas.account.R2;
import com.ys7.saas.common.core.application.YsCoreSDK;
import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.ys7.saas.common.core.ui.widget.YsTitleBar;
import com.ys7.saas.common.core.util.UIUtil;
import com.ys7.saas.tools.SPUtil;
import com.ys7.sass.account.ui.adapter.HttpAddress;
import com.ys7.sass.account.ui.adapter.SwitchPlatformAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/account/SwitchPlatformToolActivity")
public class SwitchPlatformToolActivity extends YsBaseActivity {

    @BindView(R2.id.titleBar)
    YsTitleBar titleBar;
    @BindView(R2.id.message_list)
    ListView messageList;
    @BindView(R2.id.swTerminal)
    SwitchView swTerminal;
    @BindView(R2.id.tv_rn_hotreload)
    TextView tv_rn_hotreload;
    /**
     * Rows shown by the adapter, also appended to by the add-dialog listener. Every path that
     * checks a row clears all the others first.
     */
    List<HttpAddress> addressList;
    SwitchPlatformAdapter adapter;
    /**
     * Presets from initView plus the stored URL. initData turns them into rows.
     */
    List<String> platformUrls = new ArrayList<>();
    private boolean debugMode;
    /**
     * Set only by a tap on a list row, not by adding a URL. Once set, onBackPressed refuses to
     * leave.
     */
    private boolean addressChanged = false;

    /**
     * Needs addressList built and messageList bound. The adapter receives the same list object,
     * and each handler mutates it, hands it back and then calls notifyDataSetChanged.
     */
    private void initList() {
        adapter = new SwitchPlatformAdapter(this, addressList);
        messageList.setAdapter(adapter);
        messageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Persists the tapped URL first, then moves the single check mark to that row.
                SPUtil.putString("KEY_SERVER_CONFIG", addressList.get(position).getAddress());
                for (HttpAddress address : addressList) {
                    address.setChecked(false);
                }
                addressList.get(position).setChecked(true);
                adapter.setAddresses(addressList);
                adapter.notifyDataSetChanged();
                UIUtil.toast("切换成功");
                addressChanged = true;
            }
        });
        messageList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Removes the row from the in-memory list only and leaves the stored URL as it is.
                // Returning true consumes the long press, so the item-click handler does not also
                // fire.
                addressList.remove(position);
                adapter.setAddresses(addressList);
                adapter.notifyDataSetChanged();
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        // Expects initView to have run already, because the presets are added there and initList
        // uses the messageList bound there. addressList is created here only if it is still null.
        ARouter.getInstance().inject(this);
        if (addressList == null) {
            addressList = new ArrayList<>();
        }
        String reloadUrl = SPUtil.getString("KEY_SERVER_CONFIG", "");
        // Example: a stored URL equal to the second preset is not added again, so there are three
        // rows with the second checked. A URL not among the presets is appended and becomes a
        // fourth, checked row.
        if (!platformUrls.contains(reloadUrl)) {
            platformUrls.add(reloadUrl);
        }
        for (int i = 0; i < platformUrls.size(); i ++) {
            HttpAddress address = new HttpAddress();
            address.setAddress(platformUrls.get(i));
            if (TextUtils.equals(reloadUrl, platformUrls.get(i))) {
                address.setChecked(true);
            } else {
                address.setChecked(false);
            }
            addressList.add(address);
        }
        initList();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_activity_switch_platform;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // These presets must be in place before initData builds the rows.
        platformUrls.add("https://test12es.platform.example");
        platformUrls.add("https://test13es.platform.example");
        platformUrls.add("https://es.platform.example");

        // the title bar shows its right button only with a word on it
        titleBar.setNavRight("添加");
        // The add button opens the address dialog, and its input becomes a new checked row.
        titleBar.setRightClickListener(new SwitchPlatformToolActivity$1(this));
        tv_rn_hotreload.setOnClickListener(new SwitchPlatformToolActivity$2(this));
        // The switch, the debug flag and YsCoreSDK all start from the persisted value, which
        // defaults to off.
        debugMode = SPUtil.getBoolean("KEY_DEBUG", false);
        swTerminal.setOpened(debugMode);
        YsCoreSDK.getInstance().setDebug(debugMode);
        swTerminal.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                // Each toggle sets the switch state explicitly, then persists and applies the new
                // flag. The two handlers differ only in the value they use.
                swTerminal.setOpened(true);
                SPUtil.put("KEY_DEBUG", true);
                YsCoreSDK.getInstance().setDebug(true);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                swTerminal.setOpened(false);
                SPUtil.put("KEY_DEBUG", false);
                YsCoreSDK.getInstance().setDebug(false);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // After any list selection, back is refused for the rest of this screen's life, and the
        // toast tells the user to kill the app instead.
        if (addressChanged) {
            UIUtil.toast("url切换后，请杀死App再操作!!!");
            return;
        }
        super.onBackPressed();
    }
}
