/*
 * Binds an AlarmItemViewHolder's fields to the views in its item layout and sends taps on the row
 * root and on the check box to the holder's onClick. The constructor finds each required view by
 * id and casts it where a type is needed. It keeps the two clickable views so that unbind can
 * detach their listeners. unbind clears every binding and may run only once per binding object.
 */
package com.ys7.sass.account.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.saas.account.R;
import com.ys7.saas.common.core.ui.widget.YsTextView;

public class DeviceListAdapter$AlarmItemViewHolder_ViewBinding implements Unbinder {
    private DeviceListAdapter.AlarmItemViewHolder target;
    private View rootView;
    private View checkBoxView;

    @UiThread
    public DeviceListAdapter$AlarmItemViewHolder_ViewBinding(final DeviceListAdapter.AlarmItemViewHolder target, View source) {
        this.target = target;
        View view;
        // Utils.findRequiredView throws when source has no view with this id, so a layout missing
        // llRoot fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.llRoot, "field 'root' and method 'onClick'");
        target.root = view;
        rootView = view;
        // The debouncing listener drops repeated taps that arrive in quick succession, then
        // forwards the accepted tap to the holder's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivMessageCheckBox, "field 'ivMessageCheckBox' and method 'onClick'");
        // The view is kept as a plain View in checkBoxView so its listener can be removed in
        // unbind, while the typed cast goes into the holder field.
        target.ivMessageCheckBox = Utils.castView(view, R.id.ivMessageCheckBox, "field 'ivMessageCheckBox'", YsTextView.class);
        checkBoxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvMessageType = Utils.findRequiredViewAsType(source, R.id.tvMessageType, "field 'tvMessageType'", TextView.class);
        target.tvPhoneNmae = Utils.findRequiredViewAsType(source, R.id.tet_phone_name, "field 'tvPhoneNmae'", TextView.class);
        target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tvMessageTime, "field 'tvMessageTime'", TextView.class);
        target.tvMessageTime1 = Utils.findRequiredViewAsType(source, R.id.tvMessageTime1, "field 'tvMessageTime1'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceListAdapter.AlarmItemViewHolder target = this.target;
        // target is cleared before the fields are nulled, so a second unbind call throws here
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.ivMessageCheckBox = null;
        target.tvMessageType = null;
        target.tvPhoneNmae = null;
        target.tvMessageTime = null;
        target.tvMessageTime1 = null;

        // Removing the listeners drops the anonymous listeners, which hold a reference to the
        // holder, from views that may outlive this binding.
        rootView.setOnClickListener(null);
        rootView = null;
        checkBoxView.setOnClickListener(null);
        checkBoxView = null;
    }
}
