/*
 * Bottom-sheet dialog that offers three share targets plus cancel. The constructor anchors and
 * sizes the window, and onCreate inflates the layout and binds clicks through
 * ShareChooseDialog_ViewBinding. onClick then passes the chosen target to the OnSelectTypeListener
 * before dismissing.
 */
package com.ys7.saas.hybird.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ys7.saas.hybird.R;
import com.ys7.saas.hybird.R2;

public class ShareChooseDialog extends Dialog {

    private OnSelectTypeListener listener;

    public ShareChooseDialog(@NonNull Context context, OnSelectTypeListener listener) {
        super(context, R.style.ysBottomDialog);
        this.listener = listener;
        // Anchors the window to the bottom edge and removes decor padding. It then stretches the
        // window to full width with content height, so the sheet spans edge to edge.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }


    /**
     * Cancel only dismisses. The three share rows call the listener first and then dismiss, so the
     * listener runs while the dialog is still showing.
     */
    @OnClick({R2.id.ll_wechat, R2.id.tvCancel, R2.id.ll_wechat_circle,R2.id.ll_qq})
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.ll_wechat){
            listener.onWechatSelected();
            dismiss();
        }else if(id == R.id.tvCancel){
            dismiss();
        }else if(id == R.id.ll_wechat_circle){
            listener.onWechatCircleSelected();
            dismiss();
        }else if(id == R.id.ll_qq){
            listener.onQqSelected();
            dismiss();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ys_dialog_choose_share);
        // Must follow setContentView, since the binding looks up the click targets in the inflated
        // decor view.
        ButterKnife.bind(this);
    }

    public interface OnSelectTypeListener {
        void onWechatSelected();

        void onWechatCircleSelected();
        void onQqSelected();
    }

}
