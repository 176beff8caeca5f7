/*
 * Shows a debug table of React Native bundles. initView sorts every entry of BundleManager's
 * bundle info map by name and adds one row per bundle. Each row holds the name, the current
 * version, the version of the same-named bundle in the assets map, and a coloured source label.
 * Clicking a name cell toggles that bundle's hidden flag, and the title bar's right button clears
 * the local debug bundle file.
 */
package com.ys7.saas.iot_program.ezrn;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.videogo.ezhybridnativesdk.nativemodules.BundleManager;
import com.videogo.ezhybridnativesdk.nativemodules.update.BundleInfo;
import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.ys7.saas.common.core.ui.widget.YsTitleBar;
import com.ys7.saas.common.core.ui.widget.util.ViewUtil;
import com.ys7.saas.iot_program.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class RnBundleActivity extends YsBaseActivity {
    YsTitleBar titleBar;
    TableLayout rnBundleTable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initTitle uses titleBar, which is only assigned in initView, so it has to run after
        // initView has been called.
        initTitle();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_rn_bundle;
    }

    @Override
    protected void initView() {
        titleBar = (YsTitleBar) findViewById(R.id.title_bar);
        rnBundleTable = (TableLayout) findViewById(R.id.rn_bundle_table);
        Collection<BundleInfo> rnBundleInfos = BundleManager.getBundleInfoMap().values();
        List<BundleInfo> rnBundleList = new ArrayList<BundleInfo>(rnBundleInfos);
        // Sorts in ascending String.compareTo order, so uppercase names come before lowercase
        // ones; for example, Zeta sorts ahead of alpha.
        Collections.sort(rnBundleList, (left, right) -> {
            return left.name.compareTo(right.name);
        });
        for (BundleInfo rnBundleInfo : rnBundleList) {
            addTableView(rnBundleInfo.name, rnBundleInfo.version, rnBundleInfo.from);
        }
    }

    @Override
    protected void initData() {

    }

    private void addTableView(String name, String version, int from){
        TableRow tableRow = new TableRow(this);
        tableRow.setShowDividers(TableRow.SHOW_DIVIDER_BEGINNING | TableRow.SHOW_DIVIDER_MIDDLE | TableRow.SHOW_DIVIDER_END);
        tableRow.setOrientation(TableRow.HORIZONTAL);
        // 向表行中添加文本视图
        addTextView(tableRow, name, version, true);
        // The second cell shows the version, with the name as its description. The third shows the
        // assets-map version, or an empty string when the assets map has no entry of that name.
        addTextView(tableRow, version, name);
        BundleInfo rnBundleInfo = BundleManager.getBundlAssetsMap().get(name);
        addTextView(tableRow,rnBundleInfo != null ? rnBundleInfo.version : "","");
        // from selects the label and colour: 0 is black, 1 is red, 2 is green. Any other value
        // adds no fourth cell, so that row is one cell short.
        switch (from) {
            case 0:
                addTextView(tableRow, "原生", Color.BLACK, "");
                break;
            case 2:
                addTextView(tableRow, "试运行", Color.GREEN,"");
                break;
            case 1:
                addTextView(tableRow, "正式", Color.RED,"");
                break;
        }
        rnBundleTable.addView(tableRow);
    }

    /**
     * These overloads default the colour to black and clickable to false, and all of them pass
     * through to the five-argument version.
     */
    private void addTextView(TableRow tableRow, String text, CharSequence contentDescription) {
        addTextView(tableRow, text, Color.BLACK, contentDescription, false);
    }

    private void addTextView(TableRow tableRow, String text, CharSequence contentDescription, boolean clickable) {
        addTextView(tableRow, text, Color.BLACK, contentDescription, clickable);
    }

    private void addTextView(TableRow tableRow, String text, int color, CharSequence contentDescription) {
        addTextView(tableRow, text, color, contentDescription, false);
    }

    private void addTextView(TableRow tableRow, String text, int color, CharSequence contentDescription, boolean clickable) {
        TextView textView = new TextView(this);
        // 8dp converted to pixels for this screen's density.
        int dp8 = ViewUtil.dip2px(this, 8);
        textView.setPadding(dp8, dp8, dp8, dp8);
        textView.setGravity(Gravity.LEFT);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setContentDescription(contentDescription);
        // For clickable cells, the hidden flag overrides the colour argument: gray when the bundle
        // is hidden, black otherwise, matching what the click listener sets.
        if (clickable) {
            textView.setTextColor(BundleManager.getBizHide(RnBundleActivity.this, text) ? Color.GRAY : Color.BLACK);
            textView.setOnClickListener(new RnBundleActivity$2(this));
        }
        tableRow.addView(textView);
    }

    private void initTitle() {
        titleBar.setNavRight("清空调试");
        titleBar.setRightClickListener(new RnBundleActivity$1(this));
    }
}
