/*
 * Debug screen for choosing the hot-reload URL, which is stored under its own key. initView binds
 * the title bar and the list and seeds three presets. initData adds the stored URL, defaulting to
 * the first preset, then builds one row per URL, checking those that match, and wires the list.
 * Tapping a row persists it and moves the check mark; long-pressing removes the row from the list
 * only. After any tap, back is refused.
 */
package com.ys7.sass.account.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.saas.account.R;
import com.ys7.saas.account.R2;
import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.ys7.saas.common.core.ui.widget.YsTitleBar;
import com.ys7.saas.common.core.util.UIUtil;
import com.ys7.saas.tools.SPUtil;
import com.ys7.sass.account.ui.adapter.HttpAddress;
import com.ys7.sass.account.ui.adapter.SwitchPlatformAdapter;

import java.util.ArrayList;
import java.util.List;

public class SwitchRnHotReloadActivity extends YsBaseActivity {

    @BindView(R2.id.titleBar)
    YsTitleBar titleBar;
    @BindView(R2.id.message_list)
    ListView messageList;
    /**
     * Rows shown by the adapter. The adapter is given this same list object.
     */
    List<HttpAddress> addressList;
    SwitchPlatformAdapter adapter;
    List<String> platformUrls = new ArrayList<>();
    /**
     * Set by any row tap. Once set, onBackPressed refuses to leave.
     */
    private boolean urlChanged = false;

    private void initList() {
        adapter = new SwitchPlatformAdapter(this, addressList);
        messageList.setAdapter(adapter);
        messageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Persists the tapped URL before moving the single check mark to that row.
                SPUtil.putString("KEY_RN_HOT_RELOAD", addressList.get(position).getAddress());
                for (HttpAddress address : addressList) {
                    address.setChecked(false);
                }
                addressList.get(position).setChecked(true);
                adapter.setAddresses(addressList);
                adapter.notifyDataSetChanged();
                UIUtil.toast("切换成功");
                urlChanged = true;
            }
        });
        messageList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Removes the row in memory only; the stored URL stays as it was. Returning true
                // stops the item click from firing too.
                addressList.remove(position);
                adapter.setAddresses(addressList);
                adapter.notifyDataSetChanged();
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        // Relies on initView having bound messageList and added the presets before this runs.
        ARouter.getInstance().inject(this);
        if (addressList == null) {
            addressList = new ArrayList<>();
        }
        String reloadUrl = SPUtil.getString("KEY_RN_HOT_RELOAD", "https://api.platform.example");
        // Example: with nothing stored, the default equals the first preset, so nothing is added
        // and the first row is checked. A stored URL outside the presets becomes a fourth, checked
        // row.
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
        return R.layout.ys_activity_switch_rn_hot_reload;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // These presets must exist before initData builds the rows.
        platformUrls.add("https://api.platform.example");
        platformUrls.add("http://test12.staging.example");
        platformUrls.add("http://test12.platform.example");
    }

    @Override
    public void onBackPressed() {
        // After a tap, back only shows the toast asking the user to kill the app.
        if (urlChanged) {
            UIUtil.toast("url切换后，请杀死App再操作!!!");
            return;
        }
        super.onBackPressed();
    }
}
