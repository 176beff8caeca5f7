/*
 * Bottom-sheet dialog that lets the user choose between two map providers, reports the choice
 * through OnSelectMapTypeListener and then closes; its cancel option only closes it.
 */
package com.ys7.saas.iot_program.ezrn.map;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ys7.saas.iot_program.R;

public class ChooseMapTypeDialog extends Dialog {
    private Context mContext;
    private TextView tvTypeBaidu, tvTypeGaoDe,tvCancel;
    private OnSelectMapTypeListener onSelectListener;

    /**
     * The window is set up in the constructor, before show: the dialog sits at the bottom, spans
     * the full width with no decor padding, is only as tall as its content, and closes on an
     * outside touch.
     */
    public ChooseMapTypeDialog(@NonNull Context context, OnSelectMapTypeListener onSelectMapTypeListener) {
        super(context, R.style.ysBottomDialog);
        onSelectListener = onSelectMapTypeListener;
        mContext = context;
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ys_iot_dialog_choose_map_type);
        tvTypeBaidu = findViewById(R.id.tvTypeBaidu);
        tvTypeGaoDe = findViewById(R.id.tvTypeGaoDe);
        tvCancel = findViewById(R.id.tvCancel);
        // The listener is called before dismiss and is not null-checked, so a null listener passed
        // to the constructor fails on the first map tap.
        tvTypeBaidu.setOnClickListener(v -> {
             onSelectListener.onOpenBaiduMap();
             dismiss();
        });
        tvTypeGaoDe.setOnClickListener(v -> {
            onSelectListener.onOpenGaoDeMap();
            dismiss();
        });
        tvCancel.setOnClickListener(v -> dismiss());

    }

    public interface OnSelectMapTypeListener{
         void onOpenGaoDeMap();
         void onOpenBaiduMap();
    }

}
