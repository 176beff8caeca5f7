package com.oblatix.ezdesign.modal;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblatix.ezdesign.R;
import com.oblatix.ezdesign.modal.wheel.WheelView;
import com.oblatix.ezdesign.utils.EDUtils;

/**
 * 本dialog用于各种picker选择器UI展示
 */
public class BaseSelectDialog extends Dialog {

    /**
     * TAG
     */
    public String TAG = BaseSelectDialog.class.getName();

    public Context context;

    public TextView titleTv; // 标题
    public TextView subTitleTv; // 副标题
    public TextView confirmTv; // 确认按钮
    public View cancelTv; // 取消按钮
    public WheelView wheel1;
    public WheelView wheel2;
    public WheelView wheel3;
    public TextView divider1Tv; // 分隔线
    public TextView divider2Tv; // 分隔线


    public String title;
    public String subTitle;

    public BaseSelectDialog(@NonNull Context context) {
        this(context, 0);
    }

    public BaseSelectDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.EDBottomDialog);
        Window win = getWindow();
        win.setGravity(Gravity.BOTTOM);
        // Zero decor padding, so the MATCH_PARENT width below is not narrowed by padding.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置屏幕变暗的参数，0为全透明，1为全黑
        lp.dimAmount = EDUtils.Companion.getDimCount(context.getResources().getConfiguration());
        win.setAttributes(lp);
        // An outside tap cancels the dialog, which the cancel listener from setSelectListener
        // reports as onCanceled.
        setCanceledOnTouchOutside(true);
    }

    public int getLayoutId() {
        return R.layout.ed_base_select_view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        // Views exist only from here on. setTitle, setSubTitle and setSelectListener dereference
        // them, so call those after the dialog has been created, e.g. after show().
        titleTv = findViewById(R.id.base_title);
        subTitleTv = findViewById(R.id.base_subtitle);
        confirmTv = findViewById(R.id.base_confirm);
        cancelTv = findViewById(R.id.base_cancel);
        wheel1 = findViewById(R.id.wheel1);
        wheel2 = findViewById(R.id.wheel2);
        wheel3 = findViewById(R.id.wheel3);
        divider1Tv = findViewById(R.id.divider1);
        divider2Tv = findViewById(R.id.divider2);


    }

    /**
     * 选项被选中的监听
     */
    public interface OnSelectListener {

        /**
         * 取消选择
         */
        void onCanceled();
    }

    private void handleCancelDismiss(OnSelectListener listener, DialogInterface dialog) {
        if (null != listener) {
            listener.onCanceled();
        }
        dismiss();
    }

    private void handleCancelClick(OnSelectListener listener, View v) {
        if (null != listener) {
            listener.onCanceled();
        }
        dismiss();
    }

    /**
     * 选择监听器
     */
    public void setSelectListener(OnSelectListener listener) {
        // Replaces any earlier cancel click and cancel listeners. A null listener still dismisses
        // on cancel but reports nothing.
        cancelTv.setOnClickListener(v -> handleCancelClick(listener, v));
        // The cancel listener reports onCanceled for a back press or an outside tap only, so the
        // cancel button and a dismiss after a confirmed choice report no second cancel.
        setOnCancelListener(dialog -> handleCancelDismiss(listener, dialog));
    }

    /**
     * 设置选中的值
     *
     * @param selected
     */
    public void setSelected(String selected) {

    }

    /**
     * 设置选中的值
     *
     * @param selected
     */
    public void setSelected(String[] selected) {

    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        subTitleTv.setText(subTitle);
    }


    @Override
    public void setTitle(int titleId) {
        title = getContext().getString(titleId);
        titleTv.setText(title);
    }

    @Override
    public void setTitle(@Nullable CharSequence title) {
        // A null title is ignored, leaving the previous title and text.
        if (title != null) {
            this.title = title.toString();
            titleTv.setText(title);
        }
    }


    /**
     * Calls with a String argument bind to this overload, which, unlike the CharSequence one,
     * passes null on to the view.
     */
    public void setTitle(String title) {
        this.title = title;
        titleTv.setText(title);
    }
}
