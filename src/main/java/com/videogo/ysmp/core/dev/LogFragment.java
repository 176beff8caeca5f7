/*
 * Shows a block of text as a scrolling list of lines, with a search box, a reverse-order toggle
 * and a share button. The text comes from the arguments: a non-empty LOG string is split on
 * newlines, otherwise the file named by LOG_FILE is read line by line. The newInstance factories
 * write the text to a cache file and pass only its path. allLines keeps every line, filterLines
 * holds the lines matching the current query, and the adapter draws filterLines, reversed when
 * revert is set.
 */
package com.videogo.ysmp.core.dev;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.videogo.ysmp.R;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.data.http.config.CacheFileUtil;
import com.videogo.ysmp.util.FileUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLConnection;
import java.util.LinkedList;

import org.jetbrains.annotations.NotNull;

/**
 * 用于展示文本并支持字符串检索
 */
public class LogFragment extends Fragment {

    public static final String LOG_FILE = "log-file";
    private static final String LOG_SHOW_SEARCH = "show-search";
    public static final String LOG = "log";
    /**
     * Every loaded line in file order; both filtering and sharing start from this list.
     */
    private LinkedList<String> allLines = new LinkedList<>();
    /**
     * What the adapter shows; rebuilt from allLines on each query change.
     */
    private LinkedList<String> filterLines = new LinkedList<>();
    /**
     * When true, rows are drawn from the end of filterLines, so the last line appears first.
     */
    public boolean revert;

    @Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.ysmp_dev_fragment_log, container, false);
        // Search is shown when the flag is missing; only an explicit false hides headLayout.
        if (!getArguments().getBoolean(LOG_SHOW_SEARCH, true)) {
            final View head = view.findViewById(R.id.headLayout);
            head.setVisibility(View.GONE);
        }

        final RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        view.findViewById(R.id.shareBtn).setOnClickListener(v -> {
            shareLog();
        });

        view.findViewById(R.id.reverBtn).setOnClickListener(v -> {
            revert = !revert;
            recyclerView.getAdapter().notifyDataSetChanged();
            // Jumps to the top after flipping, so the view starts at the new first line.
            recyclerView.scrollToPosition(0);
        });

        final EditText etInput = view.findViewById(R.id.etInput);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                final String query = s.toString();
                // The query is split on dots, and a line matches if it contains any part:
                // "temp.mode" keeps lines with temp or mode. A leading dot, as in ".a", yields an
                // empty first part that every line contains, so all lines stay. A lone "." splits
                // into nothing and keeps no lines.
                final String[] split = query.split("\\.");
                filterLines.clear();
                if (query.length() == 0) {
                    filterLines.addAll(allLines);
                } else {
                    for (String line : allLines) {
                        for (String part : split) {
                            if (line.contains(part)) {
                                filterLines.add(line);
                                break;
                            }
                        }

                    }
                }
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        });

        final String log = getArguments().getString(LOG);
        if (TextUtils.isEmpty(log)) {
            final String fileName = getArguments().getString(LOG_FILE);
            final File file = new File(fileName);
            // A missing file leaves the list empty; readLine drops the line terminators.
            if (file.exists()) {
                try {
                    FileInputStream fileInputStream = new FileInputStream(file);
                    InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                    String line = bufferedReader.readLine();
                    while (line != null) {
                        allLines.add(line);
                        line = bufferedReader.readLine();
                    }
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            final String[] lines = log.split("\n");
            for (int i = 0; i < lines.length; i++) {
                allLines.add(lines[i]);
            }
        }
        // filterLines starts as a full copy, so the list shows everything before any query is
        // typed.
        filterLines.addAll(allLines);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(new RecyclerView.Adapter() {
            @Override
            public int getItemCount() {
                return filterLines.size();
            }

            @Override
            public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
                TextView textView = (TextView) holder.itemView;
                // Index mapping for reverse order: with 5 lines, position 0 shows index 4 and
                // position 4 shows index 0.
                textView.setText(filterLines.get(revert ? filterLines.size() - position - 1 : position));
            }

            @NonNull
            @NotNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                    @Override
                    public String toString() {
                        return super.toString();
                    }
                };
            }
        });
        return view;
    }

    public static LogFragment newInstance(String log) {
        return newInstance(log, true);
    }

    public static LogFragment newInstance(String log, boolean showSearch) {
        final LogFragment logFragment = new LogFragment();
        Bundle bundle = new Bundle();
        // The cache file is named from System.currentTimeMillis with a .tmp suffix; only its path
        // goes into the bundle, not the text.
        File file = new File(YsmpConfig.getInstance().getApplication().getCacheDir(), System.currentTimeMillis() + ".tmp");
        CacheFileUtil.saveStringToFile(log, file);
        bundle.putString(LOG_FILE, file.getPath());
        bundle.putBoolean(LOG_SHOW_SEARCH, showSearch);
        logFragment.setArguments(bundle);
        return logFragment;
    }

    /**
     * For an existing file: the path is passed as is, nothing is copied, and search is always
     * shown.
     */
    public static LogFragment newInstanceWithFile(String logFile) {
        final LogFragment logFragment = new LogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(LOG_FILE, logFile);
        bundle.putBoolean(LOG_SHOW_SEARCH, true);
        logFragment.setArguments(bundle);
        return logFragment;
    }

    @Keep
    public void shareLog() {
        StringBuilder builder = new StringBuilder();
        for (String s : allLines) {
            builder.append(s);
            builder.append('\n');
        }

        String log = builder.toString();
        // The file name uses the text's hashCode, so identical text maps to the same name; any
        // earlier file of that name is deleted before writing.
        File temp = new File(getContext().getExternalCacheDir() + "/external-cache-ysmp/log" + log.hashCode() + ".txt");
        temp.delete();
        CacheFileUtil.saveStringToFile(log, temp);
        // The content type is guessed from the .txt file name, not from the content.
        final String contentType = URLConnection.guessContentTypeFromName(temp.getName());

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType(contentType);
        intent.putExtra(Intent.EXTRA_STREAM, FileUtil.getShareFileUri(temp));
        intent.putExtra(Intent.EXTRA_SUBJECT, "分享日志文件");
        intent = Intent.createChooser(intent, "日志文件");
        // NEW_TASK lets the chooser start from the fragment's context even when that context is
        // not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

}
