/*
 * Binds LanguageSettingActivity's title bar, list, save button and selection image, sending clicks
 * on the last two to onViewClicked. The title bar and list are only looked up and typed. The
 * clickable views are also remembered here so unbind can remove their listeners after nulling the
 * activity's fields. A second unbind throws IllegalStateException.
 */
package com.ys7.saas.mine.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.saas.common.core.ui.widget.YsTitleBar;
import com.ys7.saas.mine.R;

public class LanguageSettingActivity_ViewBinding implements Unbinder {

    private LanguageSettingActivity target;
    /**
     * Only the two views with listeners need keeping; the rest are cleared by nulling the
     * activity's fields.
     */
    private View btnSaveView,imgSelectView;

    @UiThread
    public LanguageSettingActivity_ViewBinding(LanguageSettingActivity target) {
        // The decor view is the search root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LanguageSettingActivity_ViewBinding(final LanguageSettingActivity target, View source) {

        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", YsTitleBar.class);
        target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", ListView.class);

        // Throws IllegalStateException naming this field and method if the id is absent from the
        // layout.
        View btnSave = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(btnSave, R.id.btnSave, "field 'btnSave'", Button.class);
        btnSaveView = btnSave;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled.
        btnSave.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View imgSelect = Utils.findRequiredView(source, R.id.img_language_select, "field 'imgSelect' and method 'onViewClicked'");
        target.imgSelect = Utils.castView(imgSelect, R.id.img_language_select, "field 'imgSelect'", ImageView.class);
        imgSelectView = imgSelect;
        imgSelect.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LanguageSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a repeat call fail at the check above.
        this.target = null;

        target.mTitleBar = null;
        target.mLv = null;
        target.btnSave = null;
        target.imgSelect = null;

        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
        imgSelectView.setOnClickListener(null);
        imgSelectView = null;
    }
}
