/*
 * Bottom sheet that offers three date formats and reports the chosen one through
 * OnSelectDateTypeListener. The constructor sizes and places the window, and onCreate inflates the
 * layout and binds the views. A tap on a format calls the matching listener method and then
 * dismisses the dialog, while cancel only dismisses. upView recolours the three options to mark
 * the current choice. It reads fields that are set only by ButterKnife.bind in onCreate, so it
 * must run after the dialog has been created.
 */
package com.ys7.saas.common.core.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ys7.saas.common.R;

public class ChooseDateTypeDialog extends Dialog {


    @BindView(4142)
    TextView tvYYYY;
    @BindView(4130)
    TextView tvMMDD;
    @BindView(4125)
    TextView tvDDMM;
    private Context mContext;
    /**
     * Must be non-null: onClick calls it without a check.
     */
    private OnSelectDateTypeListener selectDateTypeListener;

    public ChooseDateTypeDialog(@NonNull Context context, OnSelectDateTypeListener selectDateTypeListener) {
        super(context, R.style.ysBottomDialog);
        this.selectDateTypeListener = selectDateTypeListener;
        mContext = context;

        // Bottom gravity, zero decor padding and MATCH_PARENT width make the sheet span the full
        // screen width at the bottom edge.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        // An outside tap dismisses without any listener callback.
        setCanceledOnTouchOutside(true);
    }

    /**
     * Views are told apart by id; the listener is called before dismiss, so it runs while the
     * dialog is still showing.
     */
    @OnClick({4142, 4130, 4125, 4122})
    public void onClick(View v) {
        if (v.getId() == R.id.tvYYYY) {
            selectDateTypeListener.onYYYY();
            dismiss();
        } else if (v.getId() == R.id.tvMMDD) {
            selectDateTypeListener.onMMDD();
            dismiss();
        } else if (v.getId() == R.id.tvDDMM) {
            selectDateTypeListener.onDDMM();
            dismiss();
        } else if (v.getId() == R.id.tvCancel) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ys_dialog_choose_date_type);
        // Must follow setContentView, since the views are looked up in the content just set.
        ButterKnife.bind(this);
    }

    /**
     * 根据选中的日期格式更新当前UI
     *
     * @param selType 0：tvYYYY 1：tvMMDD 2：tvDDMM
     */
    public void upView(int selType) {
        // Exactly one option gets the brand colour and the other two the primary label colour. For
        // example, selType 1 makes tvMMDD brand-coloured and tvYYYY and tvDDMM primary. Any value
        // other than 0 to 2 leaves all colours unchanged.
        switch (selType) {
            case 0:
                tvYYYY.setTextColor(mContext.getResources().getColor(R.color.brand_color));
                tvMMDD.setTextColor(mContext.getResources().getColor(R.color.label_color_primary));
                tvDDMM.setTextColor(mContext.getResources().getColor(R.color.label_color_primary));
                break;
            case 1:
                tvYYYY.setTextColor(mContext.getResources().getColor(R.color.label_color_primary));
                tvMMDD.setTextColor(mContext.getResources().getColor(R.color.brand_color));
                tvDDMM.setTextColor(mContext.getResources().getColor(R.color.label_color_primary));
                break;
            case 2:
                tvYYYY.setTextColor(mContext.getResources().getColor(R.color.label_color_primary));
                tvMMDD.setTextColor(mContext.getResources().getColor(R.color.label_color_primary));
                tvDDMM.setTextColor(mContext.getResources().getColor(R.color.brand_color));
                break;
            default:
                break;
        }
    }

    /**
     * Has one callback per format; cancel has no callback.
     */
    public interface OnSelectDateTypeListener {
        void onYYYY();

        void onMMDD();

        void onDDMM();
    }
}
