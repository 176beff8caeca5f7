/*
 * Debug screen for one mini-program bundle. onCreate loads the BundleInfo for the "biz" extra,
 * shows it as pretty-printed JSON and reports whether files/bundle_android/<name> exists.
 * onClickDelete deletes that path and refreshes the status line.
 */
package com.videogo.ysmp.core;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.GsonBuilder;
import com.videogo.ezhybridnativesdk.nativemodules.BundleManager;
import com.videogo.ezhybridnativesdk.nativemodules.update.BundleInfo;
import com.videogo.ysmp.R;
import com.videogo.ysmp.util.FileUtil;
import com.videogo.ysmp.widget.EzToast;

import java.io.File;

/**
 * 小程序包信息
 */
public class YsmpBundleInfoActivity extends AppCompatActivity {

    BundleInfo bundleInfo;
    private TextView tvStatus;

    /**
     * Green text when the bundle file exists on disk, red when it does not.
     */
    private void updateStatus(File file) {
        if (file.exists()) {
            tvStatus.setTextColor(Color.GREEN);
            tvStatus.setText("小程序包已经完成下载");
        } else {
            tvStatus.setTextColor(Color.RED);
            tvStatus.setText("小程序包未下载");
        }
    }

    public void onClickDelete(View view) {
        // Builds the same path as onCreate, so the two must stay in step.
        String path = getFilesDir().getAbsolutePath() + "/bundle_android/" + bundleInfo.name;
        File file = new File(path);
        FileUtil.deleteFile(file);
        EzToast.show(this, "删除成功，请退出并重新进入小程序", Toast.LENGTH_LONG);
        // Re-checks after deleting, so the status turns red only if the file is really gone.
        updateStatus(file);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String biz = getIntent().getStringExtra("biz");
        // bundleInfo must be set before any path is built from its name.
        bundleInfo = BundleManager.getBundleInfo(this, biz);
        setContentView(R.layout.ysmp_activity_lite_app_bundle_info);
        TextView tvBundleInfo = (TextView) findViewById(R.id.tvBundleInfo);
        tvBundleInfo.setText(new GsonBuilder().setPrettyPrinting().create().toJson(bundleInfo));
        tvStatus = (TextView) findViewById(R.id.tvBundleFileStatus);
        tvBundleInfo.setText(new GsonBuilder().setPrettyPrinting().create().toJson(bundleInfo));

        File file = new File(getFilesDir().getAbsolutePath() + "/bundle_android/" + bundleInfo.name);
        updateStatus(file);
    }

}
