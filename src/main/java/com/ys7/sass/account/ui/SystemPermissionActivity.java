/*
 * Lists the system permissions the app declares in a bundled JSON asset, with each one's grant
 * status. initData picks the asset by package name, parses it with Gson and refills the shared
 * list; initView finds the list view and sets a title that includes the app name; onResume
 * attaches a new adapter. Because the adapter is replaced on each resume, returning from the
 * settings screen re-checks every row.
 */
package com.ys7.sass.account.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ys7.saas.account.R;
import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.ys7.saas.common.core.util.AppUtil;
import com.ys7.saas.common.core.util.GetJsonDataUtil;
import com.ys7.saas.mine.model.SystemPermissionModel;

import java.util.ArrayList;
import java.util.List;

public class SystemPermissionActivity extends YsBaseActivity {

    private RecyclerView               recyclerView;
    /**
     * Final and read directly by the adapter, so the adapter always sees this one list object,
     * which initData refills in place.
     */
    final   List<SystemPermissionModel> permissions    = new ArrayList<>();
    /**
     * Raw JSON kept after parsing; its emptiness alone decides whether setupRecyclerView attaches
     * an adapter.
     */
    private String                     permissionJson;

    private void setupRecyclerView() {
        // An empty or null JSON string leaves the view without an adapter, so nothing is listed.
        if (!TextUtils.isEmpty(permissionJson)) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // A new adapter each time makes every row rebind and re-query its permission.
            recyclerView.setAdapter(new SystemPermissionActivity$2(this));
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_system_permission;
    }

    @Override
    protected void initData() {
        // Clearing first stops entries from doubling if initData runs again.
        permissions.clear();
        // One package name gets its own asset; every other package reads the default file.
        if (TextUtils.equals(getPackageName(), "com.ys7.yzjapt")) {
            permissionJson = GetJsonDataUtil.getJson(this, "yjz_system_permissions.json");
        } else {
            permissionJson = GetJsonDataUtil.getJson(this, "system_permissions.json");
        }
        List<SystemPermissionModel> systemPermissionModels = new Gson().fromJson(permissionJson, new TypeToken<ArrayList<SystemPermissionModel>>() {
        }.getType());
        // A null or empty parse result leaves the list empty, so the adapter reports zero items.
        if (null != systemPermissionModels && systemPermissionModels.size() > 0) {
            permissions.addAll(systemPermissionModels);
        }
    }

    @Override
    protected void initView() {
        // onResume uses this field, so initView must have run before the first resume.
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        TextView titleContentTv = (TextView) findViewById(R.id.title_content_tv);
        titleContentTv.setText(getString(R.string.account_system_top_title,AppUtil.getAppName(this)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        setupRecyclerView();
    }

    /**
     * Holds the three text views the adapter fills for each row.
     */
    public static class SystemPermissionVH extends RecyclerView.ViewHolder {
        public TextView title, desc, status;

        public SystemPermissionVH(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            desc = itemView.findViewById(R.id.desc);
            status = itemView.findViewById(R.id.status);
        }
    }
}
