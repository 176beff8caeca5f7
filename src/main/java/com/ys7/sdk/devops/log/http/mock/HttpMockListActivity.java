/*
 * Shows the stored HTTP mock records in a list where each row can be opened, switched on or off,
 * or removed, and a button removes them all. onCreate loads the records once from the
 * HttpMockDataManager singleton into one list, which the adapter, the long-press handler and the
 * clear-all dialog all share. Each removal goes to the data manager first, and only on success
 * does it change that list and notify the adapter, so the rows follow what is stored. Tapping a
 * row that has http info opens HttpMockActivity, and flipping a row's switch saves that record at
 * once. When the list becomes empty, the clear button is disabled and the no-data text replaces
 * the list.
 */
package com.ys7.sdk.devops.log.http.mock;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.R;

import java.util.List;

/**
 * Http Mock接口列表
 */
public class HttpMockListActivity extends Activity {


    /**
     * Starts the screen with no extras, because everything it shows is read from the data manager.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, HttpMockListActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdp_http_mock_list_layout);
        final Button btnClearAll = findViewById(R.id.btnClearAll);
        final TextView tvNoData = findViewById(R.id.tv_no_data);
        final RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // Queried only here; this activity never reloads it, so afterwards it changes only through
        // the removals handled below.
        final List<HttpMockDbInfo> list = HttpMockDataManager.getInstance().queryAll();
        btnClearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(HttpMockListActivity.this)
                        .setTitle("提示")
                        .setMessage("是否移除所有http mock接口?")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setPositiveButton("全部移除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (HttpMockDataManager.getInstance().deleteAll()) {
                                    // Notified with the old size before clearing, so the adapter
                                    // learns how many rows went away; after the clear,
                                    // getItemCount returns 0.
                                    recyclerView.getAdapter().notifyItemRangeRemoved(0, list.size());
                                    list.clear();
                                    btnClearAll.setEnabled(false);
                                    tvNoData.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                } else {
                                    Toast.makeText(DevOps.getContext(), "移除失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                        .show();
            }
        });
        // Sets the starting state: with no records the button cannot be pressed and only the
        // no-data text shows.
        if (list.isEmpty()) {
            btnClearAll.setEnabled(false);
            tvNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            btnClearAll.setEnabled(true);
            tvNoData.setVisibility(View.GONE);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyclerView.Adapter() {
            // One listener is shared by every row; it finds its record through the view tag set in
            // onBindViewHolder, so it relies on that bind having run.
            private View.OnLongClickListener longClickListener = v -> {
                final HttpMockDbInfo info = (HttpMockDbInfo) v.getTag();
                new AlertDialog.Builder(HttpMockListActivity.this)
                        .setTitle("提示")
                        .setMessage("是否移除此http mock接口?\r\n" + info.url)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setPositiveButton("移除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (HttpMockDataManager.getInstance().deleteByUrlAndMethod(info.method, info.url)) {
                                    // The removed record is found by object identity, since the
                                    // tag holds the same instance that sits in the list; a record
                                    // bound at position 3 gives index 3, which is removed and
                                    // notified.
                                    int index = 0;
                                    for (int i = 0; i < list.size(); i++) {
                                        if (info == list.get(i)) {
                                            index = i;
                                            break;
                                        }
                                    }
                                    list.remove(index);
                                    notifyItemRemoved(index);
                                    if (list.isEmpty()) {
                                        btnClearAll.setEnabled(false);
                                        tvNoData.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                    }
                                } else {
                                    Toast.makeText(DevOps.getContext(), "移除失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                        .show();
                // Returning true consumes the long press, so the row's normal click does not also
                // fire.
                return true;
            };

            @Override
            public int getItemCount() {
                return list.size();
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(HttpMockListActivity.this).inflate(R.layout.mdp_http_mock_item, parent, false);
                view.setOnLongClickListener(longClickListener);
                RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
                };
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                View view = holder.itemView;
                // Each bind reads the shared list by position, so the list and getItemCount must
                // stay in step with every notify call.
                final HttpMockDbInfo info = list.get(position);
                view.setTag(info);
                TextView tvUrl = view.findViewById(R.id.tv_url);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (info.httpInfo != null) {
                            HttpMockActivity.start(HttpMockListActivity.this, info.httpInfo);
                        }
                    }
                });
                tvUrl.setText(info.method + "-" + info.url);
                Switch mockSwitch = view.findViewById(R.id.mock_switch);
                // The old listener is cleared before setChecked; otherwise setting the state of a
                // recycled row would fire the previous row's listener and save that record with
                // this row's value.
                mockSwitch.setOnCheckedChangeListener(null);
                mockSwitch.setChecked(info.enabled);
                // Like the row click, a record without readable http info cannot be saved again.
                mockSwitch.setEnabled(info.httpInfo != null);
                mockSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Updates the shared record in place, so a later bind shows the new state,
                        // and then saves the whole record.
                        info.enabled = isChecked;
                        HttpMockDataManager.getInstance().save(info);
                    }
                });
            }
        });
    }
}
