/*
 * RecyclerView adapter for SystemPermissionActivity's list of permission models. Each row shows a
 * title and description in the current language, a status text and colour based on whether the
 * permission named by the model is granted, and a direction arrow. Every row gets a click listener
 * that opens the app's system settings page. The item count and every bound row come from the
 * activity's permissions list.
 */
package com.ys7.saas.mine.ui;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ys7.saas.common.core.util.LanguageUtilOblatix;
import com.ys7.saas.mine.R;
import com.ys7.saas.mine.model.SystemPermissionModel;

class SystemPermissionActivity$2 extends RecyclerView.Adapter {
    final SystemPermissionActivity activity;

    SystemPermissionActivity$2(SystemPermissionActivity systemPermissionActivity) {
        this.activity = systemPermissionActivity;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so RecyclerView itself adds the row to the parent.
        return new SystemPermissionActivity.SystemPermissionVH(LayoutInflater.from(this.activity).inflate(R.layout.item_system_permission, parent, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // With no list there is nothing to bind, and getItemCount reports zero rows.
            if (this.activity.permissions == null) {
                return;
            }
            SystemPermissionModel model = this.activity.permissions.get(position);
            SystemPermissionActivity.SystemPermissionVH vh = (SystemPermissionActivity.SystemPermissionVH) holder;
            // A null model or an empty permission name leaves the holder as it was.
            if (null != model && !TextUtils.isEmpty(model.name)) {
                // The model's name is used as a permission string; a granted result shows the
                // granted text in ys_c3, any other result shows the go-set text in ys_c1.
                if (this.activity.checkCallingOrSelfPermission(model.name) == PackageManager.PERMISSION_GRANTED) {
                    vh.statusView.setText(R.string.ez_saas_mine_system_recy_item_1);
                    vh.statusView.setTextColor(this.activity.getResources().getColor(R.color.ys_c3));
                } else {
                    vh.statusView.setText(R.string.ez_saas_mine_alert_personal_go_set);
                    vh.statusView.setTextColor(this.activity.getResources().getColor(R.color.ys_c1));
                }
                // A new listener is made on each bind, replacing any listener the recycled row
                // had.
                vh.itemView.setOnClickListener(new SystemPermissionActivity$2$1(this));
                // Text choice: "en" uses the EN fields, "zh-Hans" uses title and desc, and any
                // other code, for example "fr" or "ar", uses the AR fields.
                if (LanguageUtilOblatix.getCurrentLanguage().equals("en")) {
                    vh.titleView.setText(model.titleEN);
                    vh.descView.setText(model.descEN);
                } else if (LanguageUtilOblatix.getCurrentLanguage().equals("zh-Hans")) {
                    vh.titleView.setText(model.title);
                    vh.descView.setText(model.desc);
                } else {
                    vh.titleView.setText(model.titleAR);
                    vh.descView.setText(model.descAR);
                }
                // Only "ar" gets the left arrow; every other language gets the right arrow.
                if (LanguageUtilOblatix.getCurrentLanguage().equals("ar")) {
                    vh.arrowView.setText(com.ys7.saas.common.R.string.ys_icon_arrow_left);
                } else {
                    vh.arrowView.setText(com.ys7.saas.common.R.string.ys_icon_arrow_right);
                }
            }
        } catch (Resources.NotFoundException e) {
            // A missing string or colour resource is printed and the row stays partly bound rather
            // than stopping the list.
            e.printStackTrace();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // Falls back to zero rows when the list is null, matching the guard in onBindViewHolder.
        if (this.activity.permissions == null) {
            return 0;
        }
        return this.activity.permissions.size();
    }
}
