/*
 * Lets the user follow the system language or pick one from a list. On a confirmed save it applies
 * the choice and restarts the app at its welcome screen. initData builds one item per
 * LanguageType, preselects the stored language and decides the starting mode from its index,
 * treating index 0 as following the system. The selection image and followOs change together on
 * every toggle. The save dialog reads followOs to choose between LanguageType.FOLLOW_OS and the
 * adapter's selected item.
 */
package com.ys7.saas.mine.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.videogo.ysmp.widget.EzDialog;
import com.ys7.saas.common.core.ui.widget.YsTitleBar;
import com.ys7.saas.common.core.util.AndroidUtil;
import com.ys7.saas.common.core.util.LanguageUtil;
import com.ys7.saas.common.core.util.LocalInfo;
import com.ys7.saas.common.core.util.language.LanguageItem;
import com.ys7.saas.common.core.util.language.LanguageType;
import com.ys7.saas.mine.R;
import com.ys7.saas.mine.ui.adapter.LanguageListAdapter;

import java.util.ArrayList;
import java.util.Locale;

@Route(path = "/mie/LanguageSettingActivity")
public class LanguageSettingActivity extends YsBaseActivity {
    @BindView(R.id.titleBar)
    YsTitleBar mTitleBar;
    @BindView(R.id.lv)
    ListView mLv;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.img_language_select)
    ImageView imgSelect;

    private LanguageListAdapter adapter;
    /**
     * Filled once in initData; positions here are the adapter's positions, which findLanguageIndex
     * returns.
     */
    private ArrayList<LanguageItem> languageItems = new ArrayList<>();

    /**
     * Kept equal to imgSelect's selected state; only the save dialog reads it.
     */
    private boolean followOs = true;

    /**
     * Applies and stores the language code, clears WebView data, then relaunches the welcome
     * screen in a fresh task.
     */
    private void changeLanguage(String language) {
        LanguageUtil.changeAppLanguage(this, language);

        new WebView(this).destroy();

        // clearCache(true) also removes disk cache files, which are shared by every WebView in the
        // app.
        WebView webView = new WebView(this);
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearFormData();
        webView.reload();
        webView.destroy();

        LocalInfo.getInstance().setLanguageType(language);
        LocalInfo.getInstance().setLastTopNoticeTime(0);

        // CLEAR_TASK together with NEW_TASK discards the current task, so the app starts again
        // from the welcome screen under the new language.
        ARouter.getInstance()
                .build("/mclient/WelcomeActivity")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
        finish();
        recreate();
    }

    /**
     * 返回语言代码在列表中的位置，未找到时返回 0
     */
    private int findLanguageIndex(String languageType) {
        // For example, a stored code held by the item at position 2 returns 2. An unknown code
        // returns 0 and looks the same as the first item.
        for (LanguageItem item : languageItems)
            if (languageType.equals(item.getLangCode())) {
                return languageItems.indexOf(item);
            }
        return 0;
    }

    private void showSaveDialog() {
        EzDialog.Builder builder = new EzDialog.Builder(LanguageSettingActivity.this);
        builder.setMessage(getString(R.string.save_check))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ys_save_txt), getResources().getColor(R.color.brand_color), 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // In follow-system mode the list selection is ignored.
                        if (followOs)
                            changeLanguage(LanguageType.FOLLOW_OS.getlangCode());
                        else
                            changeLanguage(adapter.getSelectedItem().getLangCode());
                    }
                })
                .setNegativeButton(getString(R.string.ys_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Cancel leaves the screen without applying anything.
                        finish();
                    }
                })
                .show();
    }

    private void showUnselectedIcon() {
        // RTL layouts get mirrored drawables.
        if (AndroidUtil.isRTL(this)) {
            imgSelect.setBackgroundResource(R.drawable.select_language_off_rtl);
        } else {
            imgSelect.setBackgroundResource(R.drawable.select_language_off);
        }
    }

    private void showSelectedIcon() {
        if (AndroidUtil.isRTL(this)) {
            imgSelect.setBackgroundResource(R.drawable.select_language_on_rtl);
        } else {
            imgSelect.setBackgroundResource(R.drawable.select_language_on);
        }
    }

    @Override
    protected void initData() {
        // List order, and so which entry is index 0, follows the LanguageType declaration order.
        for (LanguageType type : LanguageType.values()) {
            LanguageItem item = new LanguageItem();
            item.setLangName(type.getlangName());
            item.setLangCode(type.getlangCode());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Locale.forLanguageTag 需要 Android 5.0 及以上
                String languageName = Locale.forLanguageTag(item.getLangCode()).getDisplayName();
                Log.e("Tag", languageName);
            }
            languageItems.add(item);
        }

        adapter = new LanguageListAdapter(this);
        mLv.setAdapter(adapter);
        adapter.setLanguages(languageItems);
        // An unrecognised stored code preselects position 0.
        adapter.setSelectedPosition(findLanguageIndex(LocalInfo.getInstance().getLanguageType()));
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Only moves the highlight; nothing is stored until save is confirmed.
                adapter.setSelectedPosition(position);

            }
        });
        // A stored code matching no item also lands here, because findLanguageIndex returns 0 for
        // it.
        if (findLanguageIndex(LocalInfo.getInstance().getLanguageType()) == 0) {
            followOs = true;
            imgSelect.setSelected(true);
            showSelectedIcon();
            mLv.setVisibility(View.GONE);

        } else {//用户设置自定义语言
            followOs = false;
            imgSelect.setSelected(false);
            showUnselectedIcon();
            mLv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);


    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_language_setting;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({R.id.btnSave, R.id.img_language_select})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btnSave) {
            showSaveDialog();

        } else if (id == R.id.img_language_select) {
            // A selected image means follow the system, with the list hidden. Unselecting it shows
            // the list, so save applies the highlighted item instead.
            if (imgSelect.isSelected()) {
                followOs = false;
                imgSelect.setSelected(false);
                showUnselectedIcon();
                mLv.setVisibility(View.VISIBLE);

            } else {
                followOs = true;
                imgSelect.setSelected(true);
                showSelectedIcon();
                mLv.setVisibility(View.GONE);
            }
        }
    }
}
