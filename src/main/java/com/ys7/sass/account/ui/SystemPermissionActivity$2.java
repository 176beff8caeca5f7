/*
 * Adapts the host activity's permission list to RecyclerView rows. Each bound row shows a title
 * formatted with the app name, a description, and a status worked out at bind time from whether
 * the calling process or this one holds the named permission. Tapping a bound row opens the app's
 * settings screen through a fresh click listener. The adapter reads the activity's list directly,
 * so the count and each binding reflect that list's contents when they are asked for.
 */
package com.ys7.sass.account.ui;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ys7.saas.account.R;
import com.ys7.saas.common.core.util.AppUtil;
import com.ys7.saas.mine.model.SystemPermissionModel;

class SystemPermissionActivity$2 extends RecyclerView.Adapter {

                    final SystemPermissionActivity activity;

                
         SystemPermissionActivity$2(SystemPermissionActivity activity) {  
          this.activity = activity;
         }  

@NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    View view = LayoutInflater.from(activity).inflate(R.layout.item_system_permission, parent, false);
                    return new SystemPermissionActivity.SystemPermissionVH(view);
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    try {
                        if (activity.permissions == null) return;
                        // Position comes from RecyclerView and stays below getItemCount, which is
                        // the list size.
                        SystemPermissionModel model = activity.permissions.get(position);
                        SystemPermissionActivity.SystemPermissionVH pvh = (SystemPermissionActivity.SystemPermissionVH) holder;
                        // A null model or one with an empty name gets no text, colour or listener
                        // here, so the row keeps whatever its views already hold.
                        if (model != null && !TextUtils.isEmpty(model.name)) {
                            // Only PERMISSION_GRANTED gives the granted branch; any other result
                            // shows the prompt to enable.
                            int permissionCheck = activity.checkCallingOrSelfPermission(model.name);
                            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                                pvh.status.setText("已允许");
                                pvh.status.setTextColor(activity.getResources().getColor(R.color.ys_c3));
                            } else {
                                pvh.status.setText("去开启");
                                pvh.status.setTextColor(activity.getResources().getColor(R.color.ys_c1));
                            }
                            pvh.itemView.setOnClickListener(new SystemPermissionActivity$2$1(this));
                            // model.title is a format pattern: a title of "%s uses the camera"
                            // with app name "Demo" shows "Demo uses the camera"; a title with no
                            // specifier shows unchanged, because String.format ignores extra
                            // arguments.
                            pvh.title.setText(String.format(model.title, AppUtil.getAppName(activity)));
                            pvh.desc.setText(model.desc);
                        }
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public int getItemCount() {
                    return activity.permissions == null ? 0 : activity.permissions.size();
                }
            }
