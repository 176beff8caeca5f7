/*
 * Shows one log entry, file or database table as a scrollable list of lines, with folding, word
 * wrap and keyword search. newInstance stores the launching Intent in the arguments. onCreateView
 * builds the list and calls loadData, which picks a LogDetailDataSource on a worker thread from
 * whichever extra the Intent carries, then loads it on the UI thread and attaches the adapter.
 * When an xlog file cannot be decrypted, the user is asked for a private key, and
 * ensureCryptoThenLoad makes sure BouncyCastle is registered, loading or downloading it if needed,
 * before loading again. The search fields keyword and caseSensitive are pushed into the data
 * source, which reports matching rows through callbacks that scroll the list.
 */
package com.ys7.sdk.devops.log.display.detail;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ys7.sdk.devops.DependencyDownloadActivity;
import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.files.browser.source.MmkvSource;
import com.ys7.sdk.devops.hot.DownloadInfoEnum;
import com.ys7.sdk.devops.log.DbTableLogItem;
import com.ys7.sdk.devops.log.LogItemFactory;
import com.ys7.sdk.devops.log.MmkvLogItem;
import com.ys7.sdk.devops.log.data.DbLogItem;
import com.ys7.sdk.devops.log.data.FilePreference;
import com.ys7.sdk.devops.log.data.LogDataManager;
import com.ys7.sdk.devops.log.display.detail.datasource.LargeDbFileLog;
import com.ys7.sdk.devops.log.display.detail.datasource.LogDetailDataSource;
import com.ys7.sdk.devops.log.display.detail.datasource.LogDetailDataSourceFactory;
import com.ys7.sdk.devops.log.http.HttpLogItem;
import com.ys7.sdk.devops.util.DexUtil;
import com.ys7.sdk.devops.util.StringTransferUtil;
import com.ys7.sdk.devops.util.xlog.DecryptException;
import com.ys7.sdk.devops.util.xlog.ECDHUtils;
import com.ys7.sdk.devops.widget.DynamicHorizontalScrollView;

import java.io.File;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class LogDetailFragment extends Fragment {

    RecyclerView recyclerView;
    /**
     * Stays null until resolveDataSource finds a matching extra. It is assigned on the worker
     * thread in loadData and read on the UI thread, and the search methods return early while it
     * is null.
     */
    LogDetailDataSource dataSource;
    /**
     * Last search text. search stores it even when there is no view, and searchNext does nothing
     * while it is empty.
     */
    String keyword;
    boolean caseSensitive = false;
    private LinearLayoutManager layoutManager;
    private View progressView;
    private DynamicHorizontalScrollView horizontalScrollView;
    /**
     * True when lines wrap, in which case horizontal scrolling is off. loadData sets it from the
     * line count: 5 lines gives true, 11 gives false.
     */
    private boolean wrapLines;

    /**
     * Resolves the data source on a new thread and posts back through horizontalScrollView, so
     * that view must already be assigned when this runs. If no source is resolved, the thread
     * returns and the views stay as set here.
     */
    private void loadData() {
        progressView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        new Thread(new Runnable() {
            @Override
            public void run() {
                Intent intent = getArguments().getParcelable("intent");

                resolveDataSource(intent);
                if (dataSource == null) {
                    return;
                }
                horizontalScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        progressView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // The adapter is attached only inside the load callback, because
                        // getItemCount reads dataSource.size(). Wrapping is on for at most 10
                        // lines.
                        dataSource.load(result -> {
                            if (dataSource.size() > 10) {
                                wrapLines = false;
                            } else {
                                wrapLines = true;
                            }
                            horizontalScrollView.setScroll(!wrapLines);
                            recyclerView.setAdapter(adapter);
                            // The edit button appears only for HTTP items that carry extra HTTP
                            // info, and only when the host is LogDetailActivity.
                            if (dataSource.getLogItem() instanceof HttpLogItem && ((HttpLogItem) dataSource.getLogItem()).getXHttpInfo() != null) {
                                FragmentActivity activity = getActivity();
                                if (activity instanceof LogDetailActivity) {
                                    ((LogDetailActivity) activity).showEditButton();
                                }
                            }
                        });
                    }
                });
            }
        }).start();
    }

    /**
     * Loads only once BouncyCastle registers. First it registers directly. If anything is thrown
     * and the BCPROV dependency is already downloaded, it loads that dex and registers again. If
     * that also fails, it deletes the file and opens the download screen. If the dependency was
     * never downloaded, it opens the download screen straight away.
     */
    private void ensureCryptoThenLoad() {
        try {
            // 检测BouncyCastle有没有被加载
            Class<BouncyCastleProvider> bcClass = BouncyCastleProvider.class;
            ECDHUtils.registerBouncyCastle(); // 没有加载以后 registerBouncyCastle 这行会抛错
            loadData();
        } catch (Throwable e) {
            if (DownloadInfoEnum.BCPROV.isDownloaded()) {
                try {
                    // 热资源下载过，尝试重新 Load
                    DexUtil.loadDex(getContext(), DownloadInfoEnum.BCPROV.getDependencyFile());
                    ECDHUtils.registerBouncyCastle();
                    loadData();
                } catch (Throwable e2) { // load 失败，删除文件重新下载
                    DownloadInfoEnum.BCPROV.getDependencyFile().delete();
                    DependencyDownloadActivity.start(this, DownloadInfoEnum.BCPROV);
                }
            } else { // 热资源没下载过，先下载
                DependencyDownloadActivity.start(this, DownloadInfoEnum.BCPROV);
            }
        }
    }

    /**
     * Created once and reused, so its text field keeps whatever was last typed instead of
     * rereading the preference.
     */
    private Dialog keyDialog;

    /**
     * Prompts for the xlog private key, prefilled from the stored xlog_priv_key preference. Cancel
     * does nothing. Returns early while the dialog is already showing, so repeated decrypt
     * failures do not stack dialogs.
     */
    private void showKeyInputDialog() {
        if (keyDialog == null) {
            EditText input = new EditText(getContext());
            input.setText(FilePreference.getInstance().getPreferences().getString("xlog_priv_key", ""));
            keyDialog = new AlertDialog.Builder(getContext())
                    .setTitle("输入xlog私钥")
                    .setView(input)
                    .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // commit() writes synchronously, so the key is stored before the
                            // reload in ensureCryptoThenLoad begins.
                            FilePreference.getInstance().getPreferences().edit().putString("xlog_priv_key", input.getText().toString()).commit();
                            ensureCryptoThenLoad();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .create();
        }
        if (keyDialog.isShowing()) {
            return;
        }
        keyDialog.show();
        Toast.makeText(DevOps.getContext(), "存在加密文件，需要输入私钥才能解析", Toast.LENGTH_LONG).show();
    }

    /**
     * Flips wrapping and horizontal scrolling together, then rebinds all rows once the scroll view
     * has handled the change.
     */
    public void toggleWordWrap() {
        Toast.makeText(getContext(), (wrapLines ? "开启" : "关闭") + "自动换行", Toast.LENGTH_SHORT).show();
        wrapLines = !wrapLines;
        horizontalScrollView.setScroll(!wrapLines);
        horizontalScrollView.post(() -> adapter.notifyDataSetChanged());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // dependency download finished successfully
        if (requestCode == 2 && resultCode == 2) {
            // Reruns the whole check, so if loading still fails after the download, the download
            // screen can open again. Any other code pair leaves the fragment with no data loaded.
            ensureCryptoThenLoad();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mdp_fragment_log_default_detail, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        progressView = view.findViewById(R.id.progressBar);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // With wrapping off, every row is rebound each time scrolling stops. With wrapping
                // on, this step is skipped.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!wrapLines) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        horizontalScrollView = view.findViewById(R.id.scrollView);
        // Must come after horizontalScrollView is assigned, because the worker thread in loadData
        // posts through it.
        loadData();

        return view;
    }

    /**
     * Wraps the launching Intent under "intent", which loadData reads back. Build the fragment
     * through this method, because loadData calls getArguments() without a null check.
     */
    public static LogDetailFragment newInstance(Intent intent) {

        Bundle args = new Bundle();
        args.putParcelable("intent", intent);

        LogDetailFragment fragment = new LogDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Rows carry their position as view tags, so the listeners created once in onCreateViewHolder
     * act on whichever line the recycled row currently shows.
     */
    RecyclerView.Adapter adapter = new RecyclerView.Adapter() {

        @Override
        public int getItemCount() {
            return dataSource.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView textView = holder.itemView.findViewById(R.id.text);
            ImageView iconView = holder.itemView.findViewById(R.id.icon);
            textView.setTag(position);
            textView.setText(dataSource.getStyledLine(position));

            iconView.setTag(position);
            // Without a formatter the icon takes no space. With one, foldable rows show the expand
            // icon, expanded rows show the collapse icon, and other rows stay INVISIBLE so their
            // text lines up with rows that have an icon.
            if (!dataSource.hasFormatter()) {
                iconView.setVisibility(View.GONE);
            } else {
                if (dataSource.isFoldable(position)) {
                    iconView.setVisibility(View.VISIBLE);
                    iconView.setImageResource(R.drawable.mdp_extend);
                } else if (dataSource.isExpanded(position)) {
                    iconView.setVisibility(View.VISIBLE);
                    iconView.setImageResource(R.drawable.mdp_collapse);
                } else {
                    iconView.setVisibility(View.INVISIBLE);
                }
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.mdp_log_detial_list_item, parent, false);
            TextView textView = itemView.findViewById(R.id.text);
            // Each row is at least as wide as the fragment's view, so short lines still fill the
            // visible width when horizontal scrolling is on.
            textView.setMinWidth(getView().getWidth());

            // Tapping a line opens the tools dialog titled with its index, such as "Line:42".
            // After a tool is picked, the current search is applied again and all rows are
            // rebound.
            textView.setOnClickListener(v -> {
                textView.requestFocus();
                int line = (int) v.getTag();
                String text = dataSource.getLine(line);
                StringTransferUtil.showToolsDialog(getContext(),
                        text, "Line:" + line,
                        new StringTransferUtil.SelectToolsListener() {
                            @Override
                            public void onSelected(String value) {
                                dataSource.setSearch(caseSensitive, keyword);
                                recyclerView.getAdapter().notifyDataSetChanged();
                            }
                        });
            });
            // Loads the page at the tapped position, then rebinds every row, not just this one.
            itemView.findViewById(R.id.icon).setOnClickListener((v) -> {
                int position = (int) v.getTag();
                dataSource.loadPage(position);
                adapter.notifyDataSetChanged();
            });
            return new RecyclerView.ViewHolder(itemView) {
                @Override
                public String toString() {
                    return super.toString();
                }
            };
        }
    };
    /**
     * The delayed search step: applies the search, rebinds, then jumps to the first match counting
     * from row 0. Exceptions are printed and swallowed.
     */
    Runnable searchRunnable = () -> {
        try {
            dataSource.setSearch(caseSensitive, keyword);
            adapter.notifyDataSetChanged();
            searchNext(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    };

    public LogDetailDataSource getDataSource() {
        return dataSource;
    }

    /**
     * Searches backwards from the last visible row. A result of -1 means there is no earlier
     * match; any other result is scrolled to 20 px from the top.
     */
    void searchPrevious() {
        if (dataSource == null) {
            return;
        }
        dataSource.findPrevious((findIndex) -> {
            if (findIndex == -1) {
                Toast.makeText(getContext(), "已经是第一个了", Toast.LENGTH_SHORT).show();
            } else {
                layoutManager.scrollToPositionWithOffset(findIndex, 20);
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }, layoutManager.findLastVisibleItemPosition());
    }

    /**
     * Runs on the worker thread. Extras are checked in a fixed order and only the first one
     * present is used: log id (-1 means absent), HTTP item, text file, xlog file, Realm table,
     * SQLite table, then MMKV file. With none of them, dataSource keeps its current value.
     */
    private void resolveDataSource(Intent intent) {
        long logId = intent.getLongExtra("KEY_LOG_ID", -1);
        if (logId != -1) {
            dataSource = LogDetailDataSourceFactory.createFromLogItem(LogItemFactory.fromDbLogItem(LogDataManager.getLogById(logId)));
        } else if (intent.hasExtra("KEY_HTTP_ITEM")) {
            DbLogItem httpLogItem = intent.getParcelableExtra("KEY_HTTP_ITEM");
            dataSource = LogDetailDataSourceFactory.createFromLogItem(LogItemFactory.fromDbLogItem(httpLogItem));
        } else if (intent.hasExtra("KEY_TEXT_FILE")) {
            File textFile = (File) intent.getSerializableExtra("KEY_TEXT_FILE");
            dataSource = LogDetailDataSourceFactory.createFromFile(textFile);
        } else if (intent.hasExtra("KEY_XLOG_FILE")) {
            File xlogFile = (File) intent.getSerializableExtra("KEY_XLOG_FILE");
            try {
                dataSource = LogDetailDataSourceFactory.createFromDecryptFile(xlogFile);
            } catch (DecryptException e) {
                progressView.post(new Runnable() {
                    @Override
                    public void run() {
                        showKeyInputDialog();
                    }
                });
            }
        } else if (intent.hasExtra("KEY_REALM_TABLE")) {
            String tableName = intent.getStringExtra("KEY_REALM_TABLE");
            dataSource = LogDetailDataSourceFactory.createFromText(new DbTableLogItem(tableName, true).getMessage());
        } else if (intent.hasExtra("KEY_SQLITE_TABLE")) {
            String tableName = intent.getStringExtra("KEY_SQLITE_TABLE");
            dataSource = new LargeDbFileLog(tableName);
        } else if (intent.hasExtra("KEY_MMKV_FILE")) {
            File mmkvFile = (File) intent.getSerializableExtra("KEY_MMKV_FILE");
            MmkvSource.getInstance().setFile(mmkvFile, true);
            dataSource = LogDetailDataSourceFactory.createFromText(new MmkvLogItem().getMessage());
        }
    }

    /**
     * Returns silently when there is no data or the keyword is empty. With fromBegin, the list is
     * scrolled to the top first.
     */
    void searchNext(boolean fromBegin) {
        if (dataSource == null) {
            return;
        }
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        if (fromBegin) {
            layoutManager.scrollToPosition(0);
        }
        // The forward search starts from the first visible row, or from row 0 when searching from
        // the beginning, since the scroll above is not laid out yet. -2 is ignored silently, -1
        // means there is no later match, and any other value is the matching line, scrolled to
        // 20 px from the top.
        dataSource.findNext((findIndex) -> {
            if (findIndex == -2) {
            } else if (findIndex == -1) {
                Toast.makeText(getContext(), "已经是最后一个了", Toast.LENGTH_SHORT).show();
            } else {
                layoutManager.scrollToPositionWithOffset(findIndex, 20);
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }, fromBegin ? 0 : layoutManager.findFirstVisibleItemPosition());
    }

    /**
     * Debounces typing: each call cancels the pending searchRunnable and reposts it 500 ms later,
     * so keystrokes at 0, 200 and 400 ms run one search at 900 ms. Without a view, the keyword is
     * stored but no search runs.
     */
    void search(String keyword) {
        if (dataSource == null) {
            return;
        }
        this.keyword = keyword;
        View view = getView();
        if (view != null) {
            view.removeCallbacks(searchRunnable);
            view.postDelayed(searchRunnable, 500);
        }
    }

    /**
     * Returns before storing the flag when there is no data. Otherwise it applies the new setting
     * to the data source at once, then posts searchRunnable, which applies it again and jumps to
     * the first match from the top.
     */
    void setCaseSensitive(boolean caseSensitive) {
        if (dataSource == null) {
            return;
        }
        this.caseSensitive = caseSensitive;
        StringBuilder toast = new StringBuilder();
        toast.append("大小写敏感");
        toast.append(this.caseSensitive ? "开启" : "关闭");
        Toast.makeText(getContext(), toast.toString(), Toast.LENGTH_SHORT).show();
        dataSource.setSearch(caseSensitive, keyword);
        getView().post(searchRunnable);
    }
}
