/*
 * Screen that shows one log source through LogDetailFragment, which is built from the launching
 * intent. Each static open helper starts it from the DevOps context with one extra naming the
 * source. Typing in the search box schedules a search 500 ms after the last edit, and the case
 * toggle and next/previous buttons go to the fragment. The share dialog exports through the
 * fragment's data source, or as Postman JSON for HTTP items, and then sends the file or shows it
 * as a QR image.
 */
package com.ys7.sdk.devops.log.display.detail;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.log.LogItem;
import com.ys7.sdk.devops.log.data.DbLogItem;
import com.ys7.sdk.devops.log.display.QcImageActivity;
import com.ys7.sdk.devops.log.http.HttpLogItem;
import com.ys7.sdk.devops.log.http.XHttpInfo;
import com.ys7.sdk.devops.log.http.mock.HttpEditActivity;
import com.ys7.sdk.devops.util.CacheFileUtil;
import com.ys7.sdk.devops.util.FileUtil;
import com.ys7.sdk.devops.widget.MemoryEditText;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLConnection;
import java.text.SimpleDateFormat;

public class LogDetailActivity extends FragmentActivity {
    /**
     * Keys for the open helpers' extras; the whole intent is handed to
     * LogDetailFragment.newInstance.
     */
    public static final String ARG_LOG_ID = "KEY_LOG_ID";
    public static final String ARG_TEXT_FILE = "KEY_TEXT_FILE";
    public static final String ARG_XLOG_FILE = "KEY_XLOG_FILE";
    public static final String ARG_REALM_TABLE = "KEY_REALM_TABLE";
    public static final String ARG_SQLITE_TABLE = "KEY_SQLITE_TABLE";
    public static final String ARG_MMKV_FILE = "KEY_MMKV_FILE";
    public static final String ARG_HTTP_ITEM = "KEY_HTTP_ITEM";

    private LogDetailFragment fragment;
    /**
     * Used to debounce searches; the pending search is cancelled in onDestroy.
     */
    private Handler handler = new Handler();
    private boolean caseSensitive;
    private MemoryEditText searchBox;
    private ImageView caseButton;
    /**
     * Runs the fragment search with the current text and adds that text to the search box history.
     */
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            Editable editable = searchBox.getText();
            fragment.search(editable.toString());
            if(editable != null){
                searchBox.addHistory(editable.toString());

            }


        }
    };

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the start comes from DevOps.getContext() rather
     * than from an activity.
     */
    public static void openXlogFile(File src) {
        Intent intent = new Intent(DevOps.getContext(), LogDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ARG_XLOG_FILE, src);
        DevOps.getContext().startActivity(intent);
    }

    public static void openSqliteTable(String src) {
        Intent intent = new Intent(DevOps.getContext(), LogDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ARG_SQLITE_TABLE, src);
        DevOps.getContext().startActivity(intent);
    }

    public static void openMmkvFile(File src) {
        Intent intent = new Intent(DevOps.getContext(), LogDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ARG_MMKV_FILE, src);
        DevOps.getContext().startActivity(intent);
    }

    public static void openRealmTable(String src) {
        Intent intent = new Intent(DevOps.getContext(), LogDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ARG_REALM_TABLE, src);
        DevOps.getContext().startActivity(intent);
    }

    public static void openTextFile(File src) {
        Intent intent = new Intent(DevOps.getContext(), LogDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ARG_TEXT_FILE, src);
        DevOps.getContext().startActivity(intent);
    }

    /**
     * The file is named by content.hashCode(), so equal strings reuse one name; an existing file
     * is deleted first. Bytes use the platform default charset. If writing fails, the error is
     * only printed and nothing opens.
     */
    public static void openStringContent(String content) {
        String fileName = content.hashCode() + ".cache";
        File cacheFile = new File(DevOps.getContext().getCacheDir(), fileName);
        if (cacheFile.exists()) {
            cacheFile.delete();
        }
        try {
            FileOutputStream fos = new FileOutputStream(cacheFile);
            fos.write(content.getBytes());
            fos.close();
            openTextFile(cacheFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openLogId(Long logId) {
        Intent intent = new Intent(DevOps.getContext(), LogDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ARG_LOG_ID, logId);
        DevOps.getContext().startActivity(intent);
    }

    public static void openHttpItem(DbLogItem httpItem) {
        Intent intent = new Intent(DevOps.getContext(), LogDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ARG_HTTP_ITEM, httpItem);
        DevOps.getContext().startActivity(intent);
    }


    /**
     * 导出http json文件
     */
    private File exportHttpJson() {
        // The cast holds because the Postman options that call this appear only for items of type
        // HTTP.
        String json = ((HttpLogItem)fragment.getDataSource().getLogItem()).toPostmanJson();

        // The millisecond timestamp gives each export its own name under external-cache-ylog in
        // the external cache directory.
        String nowString = new SimpleDateFormat("yyyyMMdd-HHmmss-SSS").format(System.currentTimeMillis());
        String fileName = "MDP" + "-" + nowString + ".json";
        String filePath = getExternalCacheDir() + "/external-cache-ylog/" + fileName;
        File file = new File(filePath);
        // remove out-of-date file
        file.delete();
        CacheFileUtil.writeString(json, file);

        return file;
    }

    @Override
    public void onBackPressed() {
        // The first back press with text clears the search and shows a toast; a back press with an
        // empty box leaves.
        if(searchBox.getText().length() != 0){
            searchBox.setText(null);
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_LONG).show();
        }else {
            super.onBackPressed();
        }
    }

    /**
     * Turning case sensitivity off lowercases the query, and setText fires the TextWatcher, so a
     * new search is scheduled.
     */
    public void onClickCase(View view) {
        caseSensitive = !caseSensitive;
        fragment.setCaseSensitive(caseSensitive);
        caseButton.setImageResource(caseSensitive?R.drawable.mdp_case_sensitive_on:R.drawable.mdp_case_sensitive_off);
        // 关闭大小写敏感时，将关键字转为小写
        if(!caseSensitive && searchBox.getText() != null){
            searchBox.setText(searchBox.getText().toString().toLowerCase());
        }
    }

    /**
     * Only HTTP items that have XHttpInfo open the request editor; any other item does nothing.
     */
    public void onClickEdit(View view) {
        LogItem logItem =  fragment.getDataSource().getLogItem();
        if(logItem instanceof HttpLogItem){
            XHttpInfo xHttpInfo =((HttpLogItem)logItem).getXHttpInfo();
            if(xHttpInfo != null){
                HttpEditActivity.start(this,xHttpInfo);
            }
        }
    }

    public void onClickNext(View view) {
        fragment.searchNext(false);
    }

    public void onClickPre(View view) {
        fragment.searchPrevious();
    }

    public void onClickShare(View view) {
        if (fragment.getDataSource() == null) {
            return;
        }
        String[] itemNames;
        /**
         * 判断是http类型，则新加一个"Postman分享"和"Postman二维码查看"
         */
        if (fragment.getDataSource().getLogItem()!=null&&"HTTP".equals(fragment.getDataSource().getLogItem().getType())) {
            itemNames = new String[]{"txt文本类型分享", "txt文本类型二维码查看", "Postman类型分享", "Postman类型二维码查看"};
        }else{
            itemNames = new String[]{"txt文本类型分享","txt文本类型二维码查看"};
        }
        new AlertDialog.Builder(this).setTitle("选择数据查看模式").setItems(itemNames, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(which == 0){

                    // 分享txt类型
                    File file = fragment.getDataSource().exportToFile();
                    shareFile(file);
                }else if(which == 1){

                    // txt 二维码查看
                    File file = fragment.getDataSource().exportToFile();
                    openImageFile(file);
                }else if(which == 2){

                    // 导出Postman类型
                    File file = exportHttpJson();
                    shareFile(file);
                }else if(which == 3){

                    // 导出Postman类型二维码查看
                    File file = exportHttpJson();
                    openImageFile(file);
                }
            }
        }).show();
    }
    private void openImageFile(File src) {
        // Shows the exported file as a QR image.
        QcImageActivity.start(LogDetailActivity.this, src);
    }



    public void onClickWrapText(View view) {
        fragment.toggleWordWrap();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide etKeyWords, ivCaseSensitive, ivEdit and fragmentContainer, which
        // this activity looks up by id.
        setContentView(R.layout.mdp_activity_log_detail);

        searchBox = findViewById(R.id.etKeyWords);
        // The class name keys the search box's stored history.
        searchBox.setKey(LogDetailActivity.class.getSimpleName());

        caseButton = findViewById(R.id.ivCaseSensitive);
        searchBox.addTextChangedListener(new TextWatcher() {
            private void scheduleSearch() {
                // Each edit cancels the pending search and reposts it, so only the text 500 ms
                // after the last change is searched.
                handler.removeCallbacks(searchRunnable);
                handler.postDelayed(searchRunnable, 500);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                /* override for nothing */
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                /* override for nothing */
            }

            @Override
            public void afterTextChanged(Editable s) {
                scheduleSearch();
            }
        });

        // The fragment is rebuilt from the launching intent and replaces whatever is in the
        // container.
        fragment = createFragment(getIntent());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, fragment)
                .commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending search so it cannot touch the fragment after destruction.
        handler.removeCallbacks(searchRunnable);
    }

    public void showEditButton() {
        findViewById(R.id.ivEdit).setVisibility(View.VISIBLE);
    }

    private LogDetailFragment createFragment(Intent intent) {
        return LogDetailFragment.newInstance(intent);
    }

    private void shareFile(File src) {
        // The MIME type is guessed from the file extension, and the URI comes from FileUtil. The
        // chooser gets FLAG_ACTIVITY_NEW_TASK before it starts.
        String type = URLConnection.guessContentTypeFromName(src.getName());

        Uri fileUri = FileUtil.getFileUri(this, src);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, fileUri);

        intent.putExtra(Intent.EXTRA_SUBJECT, "分享日志文件");
        Intent destIntent = Intent.createChooser(intent, "日志文件");
        destIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(destIntent);
    }
}
