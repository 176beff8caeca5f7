/*
 * Screen listing system permissions read from system_permissions.json. initData parses the JSON
 * with Gson into the permissions list; initView finds the RecyclerView and sets up the title text;
 * onResume attaches a new layout manager and adapter each time. The adapter reads this activity's
 * permissions list directly, and SystemPermissionVH keeps the row views it binds.
 */
package com.ys7.saas.mine.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.ys7.saas.common.core.ui.widget.YsTextView;
import com.ys7.saas.common.core.util.AppUtil;
import com.ys7.saas.common.core.util.GetJsonDataUtil;
import com.ys7.saas.mine.R;
import com.ys7.saas.mine.model.SystemPermissionModel;

import java.util.ArrayList;
import java.util.List;

public class SystemPermissionActivity extends YsBaseActivity {
    /**
     * Final and package-visible: the adapter reads it by reference, so it is cleared and refilled
     * in place, never replaced.
     */
    final List<SystemPermissionModel> permissions = new ArrayList<>();
    private RecyclerView recyclerView;

    private String permissionJson;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_system_permission;
    }

    @Override
    protected void initData() {
        // Clearing first keeps entries from an earlier load from being listed twice.
        permissions.clear();
        permissionJson = GetJsonDataUtil.getJson(this, "system_permissions.json");
        Gson gson = new Gson();
        // The TypeToken keeps the element type, so Gson returns SystemPermissionModel objects
        // instead of generic maps.
        List<SystemPermissionModel> list = gson.fromJson(permissionJson, new TypeToken<ArrayList<SystemPermissionModel>>() {
        }.getType());
        // A null result, for example from an empty JSON string, or an empty array leaves the list
        // empty.
        if (list != null && list.size() > 0) {
            permissions.addAll(list);
        }
    }

    @Override
    protected void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        TextView topText = (TextView) findViewById(R.id.title_content_tv);
        // The app name fills the title string's format argument.
        topText.setText(getString(R.string.ez_saas_mine_system_top_title, AppUtil.getAppName(this)));
        topText.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setupRecyclerView();
    }

    // Rebuilt on every resume so the permission states are current
    private void setupRecyclerView() {
        // Needs permissionJson from initData and recyclerView from initView; a null or empty JSON
        // string skips list setup entirely.
        if (TextUtils.isEmpty(permissionJson)) {
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new SystemPermissionActivity$2(this));
    }

    /**
     * Holds the four row views, looked up once when a row is inflated, so binding does not search
     * the layout again.
     */
    public static class SystemPermissionVH extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView descView;
        public TextView statusView;
        public YsTextView arrowView;

        public SystemPermissionVH(@NonNull View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.title);
            descView = (TextView) itemView.findViewById(R.id.desc);
            statusView = (TextView) itemView.findViewById(R.id.status);
            arrowView = (YsTextView) itemView.findViewById(R.id.tv_right);
        }
    }
}
