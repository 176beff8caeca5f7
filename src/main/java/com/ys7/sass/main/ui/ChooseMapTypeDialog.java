/*
 * Bottom-anchored, full-width dialog that offers two map choices and a cancel option. The
 * constructor sets up the window layout, and onCreate inflates the views and wires the clicks.
 * Each map choice calls the matching listener method and then dismisses the dialog, while cancel
 * only dismisses.
 */
package com.ys7.sass.main.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ys7.sass.main.R;

public class ChooseMapTypeDialog extends Dialog {


    private Context context;

    /**
     * Called directly from the click handlers with no null check, so the constructor must be given
     * a non-null listener.
     */
    private OnSelectMapTypeListener listener;

    private TextView baiduTypeView;
    private TextView gaoDeTypeView;
    private TextView cancelView;

    public ChooseMapTypeDialog(@NonNull Context context, OnSelectMapTypeListener listener) {
        super(context, R.style.ysBottomDialog);
        this.listener = listener;
        this.context = context;
        // 设置Content在底部显示
        getWindow().setGravity(Gravity.BOTTOM);
        //默认的背景会有Padding值，不能全屏，这里去掉Padding
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // Changes to these params take effect only once they are passed back through setAttributes
        // below.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        //设置宽度铺满全屏
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置高度自适应wrap_content
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
        //点击外部消失
        setCanceledOnTouchOutside(true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ys_iot_dialog_choose_map_type);

        baiduTypeView = findViewById(R.id.tvTypeBaidu);
        gaoDeTypeView = findViewById(R.id.tvTypeGaoDe);
        cancelView = findViewById(R.id.tvCancel);

        // The listener runs before dismiss, so it is called while the dialog is still showing.
        baiduTypeView.setOnClickListener((view) -> {
            listener.onOpenBaiduMap();
            dismiss();
        });

        gaoDeTypeView.setOnClickListener((view) -> {
            listener.onOpenGaoDeMap();
            dismiss();
        });

        cancelView.setOnClickListener((view) -> {
            dismiss();
        });

    }


    /**
     * Has one callback per map option, and nothing for cancel, which only closes the dialog.
     */
    public interface OnSelectMapTypeListener {
        void onOpenBaiduMap();
        void onOpenGaoDeMap();
    }


}
