/*
 * Bottom-anchored dialog frame shared by option pickers: a title, an optional subtitle, confirm
 * and cancel controls, three wheels and three dividers. The constructor sizes the window to full
 * width at the bottom. onCreate inflates the layout and looks up the views, and subclasses fill
 * the wheels. initBaseListener must run after onCreate because it uses cancelTv; it sends both the
 * cancel control and any other dismissal to OnSelectListener.onCanceled.
 */
package com.videogo.ysmp.widget.selector;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.videogo.ysmp.R;
import com.oblatix.ezdesign.modal.wheel.WheelView;

public class BaseSelectDialog extends Dialog {
    protected String TAG = BaseSelectDialog.class.getName();

    protected Context context;
    protected TextView titleTv,subTitleTv, divider1Tv,divider2Tv,divider3Tv, confirmTv;
    protected View cancelTv;
    protected WheelView wheel1;
    protected WheelView wheel2;
    protected WheelView wheel3;
    protected String title;
    protected String subTitle;

    public BaseSelectDialog(@NonNull Context context) {
        this(context, 0);
    }

    public BaseSelectDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.YsmpBottomDialog);

        getWindow().setGravity(Gravity.BOTTOM);
        // Zero decor padding together with the MATCH_PARENT width below lets the content reach
        // both screen edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        // A tap outside dismisses the dialog, which runs the dismiss listener and so reports
        // onCanceled.
        this.setCanceledOnTouchOutside(true);
    }

    /**
     * Hook for subclasses to move the wheels to the given option texts; empty here.
     */
    public void setSelected(String[] select) {

    }

    public void initBaseListener(final OnSelectListener mOnSelectListener) {
        // The cancel listener gets a null OnSelectListener, so it only dismisses. onCanceled comes
        // from the dismiss listener below, which fires on every dismissal, including one a caller
        // makes after a confirm.
        cancelTv.setOnClickListener(new CancelClickListener(this,null));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(mOnSelectListener != null) {
                    mOnSelectListener.onCanceled();
                }
                BaseSelectDialog.this.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields stay null until this runs, so subclasses set up wheels and text in their
        // own onCreate after calling super.
        setContentView(R.layout.ysmp_base_select_view);
        titleTv = (TextView)findViewById(R.id.base_title);
        subTitleTv = findViewById(R.id.base_subtitle);
        confirmTv = (TextView)findViewById(R.id.base_confirm);
        cancelTv = findViewById(R.id.base_cancel);

        wheel1 = (WheelView) findViewById(R.id.wheel1);
        wheel2 = (WheelView) findViewById(R.id.wheel2);
        wheel3 = (WheelView) findViewById(R.id.wheel3);

        divider1Tv = (TextView)findViewById(R.id.divider1);
        divider2Tv = (TextView)findViewById(R.id.divider2);
        divider3Tv = (TextView)findViewById(R.id.divider3);
    }

    public interface OnSelectListener{
        void onCanceled();
    }
}
