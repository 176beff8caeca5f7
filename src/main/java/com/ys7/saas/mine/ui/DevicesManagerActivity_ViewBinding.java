/*
 * Wires DevicesManagerActivity's five annotated views and sends clicks on the back, edit and
 * delete controls to its single onViewClicked handler. Each clickable view is found, cast to its
 * field type and stored on the activity. It is also kept here so unbind can detach its listener.
 * unbind nulls every bound field on the activity and throws IllegalStateException if called a
 * second time.
 */
package com.ys7.saas.mine.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.saas.common.core.ui.widget.YsTextView;
import com.ys7.saas.mine.R;

public class DevicesManagerActivity_ViewBinding implements Unbinder {

    private DevicesManagerActivity target;
    /**
     * Held apart from the activity's fields because unbind nulls those before removing these
     * listeners.
     */
    private View viewBackView,btnEditView,btnDeleteView;

    @UiThread
    public DevicesManagerActivity_ViewBinding(DevicesManagerActivity target) {
        // Searching from the decor view requires the content layout to be set already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DevicesManagerActivity_ViewBinding(final DevicesManagerActivity target, View source) {

        this.target = target;

        // findRequiredView throws IllegalStateException with this description when the id is
        // absent. castView throws when the view is not a YsTextView.
        View viewBack = Utils.findRequiredView(source, R.id.viewBack, "field 'viewBack' and method 'onViewClicked'");
        target.viewBack = Utils.castView(viewBack, R.id.viewBack, "field 'viewBack'", YsTextView.class);
        viewBackView = viewBack;
        // All three listeners call the same handler, which tells the views apart by id.
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View btnEdit = Utils.findRequiredView(source, R.id.btnEdit, "field 'btnEdit' and method 'onViewClicked'");
        target.btnEdit = Utils.castView(btnEdit, R.id.btnEdit, "field 'btnEdit'", Button.class);
        btnEditView = btnEdit;
        btnEdit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Views without click handling are found and typed in one call and need no saved
        // reference.
        target.tetDeviceNum = Utils.findRequiredViewAsType(source, R.id.tet_device_num, "field 'tetDeviceNum'", TextView.class);
        target.recyDevice = Utils.findRequiredViewAsType(source, R.id.recy_device, "field 'recyDevice'", RecyclerView.class);

        View btnDelete = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'onViewClicked'");
        target.btnDelete = Utils.castView(btnDelete, R.id.btnDelete, "field 'btnDelete'", Button.class);
        btnDeleteView = btnDelete;
        btnDelete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        DevicesManagerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewBack = null;
        target.btnEdit = null;
        target.tetDeviceNum = null;
        target.recyDevice = null;
        target.btnDelete = null;

        // Removing listeners drops the anonymous classes' captured reference to the activity.
        viewBackView.setOnClickListener(null);
        viewBackView = null;
        btnEditView.setOnClickListener(null);
        btnEditView = null;
        btnDeleteView.setOnClickListener(null);
        btnDeleteView = null;
    }
}
