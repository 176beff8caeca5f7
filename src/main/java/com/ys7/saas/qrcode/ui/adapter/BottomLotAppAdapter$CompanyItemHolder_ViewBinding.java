/*
 * Attaches a row's three views to CompanyItemHolder's fields and detaches them again.
 * ButterKnife.bind in the holder's constructor reaches this class by its name. The constructor
 * fills the fields, and unbind clears them.
 */
package com.ys7.saas.qrcode.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ys7.saas.qrcode.R;

public class BottomLotAppAdapter$CompanyItemHolder_ViewBinding implements Unbinder {
    private BottomLotAppAdapter.CompanyItemHolder target;

    @UiThread
    public BottomLotAppAdapter$CompanyItemHolder_ViewBinding(BottomLotAppAdapter.CompanyItemHolder holder, View source) {
        this.target = holder;
        // findRequiredViewAsType throws if the inflated layout lacks the id or the view is of
        // another type, so the layout and the field types must match.
        holder.ivModuleIcon = Utils.findRequiredViewAsType(source, R.id.iv_module_icon, "field 'ivModuleIcon'", ImageView.class);
        holder.tvModuleName = Utils.findRequiredViewAsType(source, R.id.tv_module_name, "field 'tvModuleName'", TextView.class);
        holder.llModule = Utils.findRequiredViewAsType(source, R.id.ll_module, "field 'llModule'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BottomLotAppAdapter.CompanyItemHolder target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        else {
            this.target = null;
            target.ivModuleIcon = null;
            target.tvModuleName = null;
            target.llModule = null;
        }
    }
}
