/*
 * Bottom sheet that shows a list of apps in a horizontal RecyclerView. The list is a JSON array
 * stored in shared preferences under the key appDataList. onCreate inflates the layout, binds the
 * views, parses the stored list with Gson and hands it to BottomLotAppAdapter. A tap on an item is
 * passed to the OnItemSelectListener, and the cancel text dismisses the sheet. The dialog stays
 * open after a selection, so closing it is left to the listener.
 */
package com.ys7.saas.qrcode.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ys7.saas.common.http.response.workbench.AppDataBean;
import com.ys7.saas.qrcode.R;
import com.ys7.saas.qrcode.R2;
import com.ys7.saas.qrcode.ui.adapter.BottomLotAppAdapter;
import com.ys7.saas.tools.SPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: ChooseLotAppDialog
 */
public class ChooseLotAppDialog extends Dialog {

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    private BottomLotAppAdapter adapter;
    /**
     * onCreate replaces this with the parsed list, so the initial empty list is seen only before
     * the dialog is created.
     */
    private List<AppDataBean> appList = new ArrayList<>();
    OnItemSelectListener selectListener;


    public ChooseLotAppDialog(@NonNull Context context) {
        super(context, R.style.ysBottomDialog);
        // Uses a full-width, wrap-content window pinned to the bottom edge. Unlike the device app
        // dialog, a touch outside the sheet dismisses it.
        this.getWindow().setGravity(Gravity.BOTTOM);
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Must be set before the user taps an item, because the adapter callback calls it directly.
     */
    public void setOnItemSelectListener(OnItemSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @OnClick(R2.id.tvCancel)
    public void onClick(View view) {
        if (view.getId() == R.id.tvCancel) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ys_dialog_choose_lot_app_type);
        ButterKnife.bind(this);
        // The list is read when the dialog is created, not when it is constructed.
        String appDataListJsonStr = SPUtil.getString("appDataList", "");
        // The TypeToken keeps the generic element type, so Gson builds AppDataBean objects rather
        // than maps.
        appList = new Gson().fromJson(appDataListJsonStr, new TypeToken<List<AppDataBean>>() {
        }.getType());
        // The list is horizontal and not reversed, so items run left to right in list order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new BottomLotAppAdapter(getContext(), appList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BottomLotAppAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AppDataBean appData) {
                selectListener.onItemSelected(appData);
            }
        });
    }

    public interface OnItemSelectListener {
        void onItemSelected(AppDataBean appData);
    }
}
