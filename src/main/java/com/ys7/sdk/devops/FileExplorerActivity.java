/*
 * Shows a debugging file browser over the app's sandbox. A RecyclerView lists either a virtual
 * root (internal root, external root and any passed-in files) or the children of one real
 * directory, filtered by a regex, a keyword and a directory-visibility flag. Tapping a directory
 * calls listDirectory, which replaces currentDir and currentFiles, rebuilds the clickable path bar
 * and refreshes the adapter. Tapping a file routes it by name to a text, image, xlog, database or
 * MMKV viewer. Long press offers delete, rename, copy, move and, for files, send and QR view; copy
 * and move store operandFile and action, then the confirm button applies them to whatever
 * directory is current.
 */
package com.ys7.sdk.devops;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ys7.sdk.devops.files.browser.DbViewActivity;
import com.ys7.sdk.devops.files.browser.source.MmkvSource;
import com.ys7.sdk.devops.log.display.QcImageActivity;
import com.ys7.sdk.devops.log.display.detail.LogDetailActivity;
import com.ys7.sdk.devops.util.FileUtil;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public class FileExplorerActivity extends AppCompatActivity {
    /**
     * Intent extra keys, written by start and read back in onCreate and buildRootList.
     */
    private static final String KEY_REG = "KEY_REG";
    private static final String KEY_SHOW_DIRECTORY = "KEY_SHOW_DIRECTORY";
    private static final String KEY_TARGET_DIR = "KEY_TARGET_DIR";
    private static final String KEY_COLLECT_FILES = "KEY_COLLECT_FILES";

    /**
     * 是否显示文件夹
     */
    private boolean showDirectory = true;

    /**
     * 指定目标文件夹
     */
    private File targetDir;
    /**
     * Each label is both the text of a long-press menu item and the case constant that the menu's
     * switch matches, so the labels must stay distinct.
     */
    public static final String optionLabelDelete = "删除";
    public static final String optionLabelRename = "重命名";
    public static final String optionLabelMove = "移动到其他目录";
    public static final String optionLabelCopy = "复制到其他目录";
    public static final String optionLabelSend = "发送";
    public static final String optionLabelQrCode = "二维码查看";

    /**
     * 内部储存根目录
     */
    File internalRoot;

    /**
     * 外部存储根目录
     */
    File externalRoot;

    /**
     * 当前目录
     */
    File currentDir;

    /**
     * 当前文件列表
     */
    File[] currentFiles;

    /**
     * 长按操作文件选中
     */
    File operandFile;

    /**
     * Shared by every bind to format each row's last-modified time.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * 额外传入的文件列表
     */
    List<File> collectFiles = Collections.emptyList();

    /**
     * Shown while the user picks a destination for copy or move. While it is visible, the click
     * handler also enters directories that have no visible children, so empty directories can be
     * chosen.
     */
    View selectDirLayout;
    TextView tvSelectDirTips;
    /**
     * Holds optionLabelCopy or optionLabelMove, set together with operandFile by the long-press
     * menu and read by the confirm button.
     */
    String action;
    EditText etKeyword;
    /**
     * Trimmed, lower-cased text from etKeyword; null or empty turns keyword filtering off. It is
     * reset to null on returning to the virtual root.
     */
    String keyword;

    /**
     * Compiled only when the KEY_REG extra is non-empty. It is tested with find against file names
     * only, so it may match anywhere in a name: "\.log" keeps "a.log.bak". Directories are never
     * tested against it.
     */
    Pattern filterPattern;

    RecyclerView recyclerView;

    /**
     * Used by listDirectory and by the child counts in onBindViewHolder and the click handler.
     * Directories are dropped first when showDirectory is false, then files must match
     * filterPattern, then the keyword applies to whatever remains.
     */
    FileFilter fileFilter = file -> {
        if (!showDirectory && file.isDirectory()) {
            return false;
        }
        if (file.isFile() && filterPattern != null) {
            if (!filterPattern.matcher(file.getName()).find()) {
                return false;
            }
        }
        if (!TextUtils.isEmpty(keyword)) {
            return matchesKeyword(file);
        }
        return true;
    };

    /**
     * A file matches when its lower-cased name contains keyword. A directory matches when any
     * descendant matches or its own name does, so a search walks whole subtrees. With keyword
     * "crash", a directory "logs" holding "app_crash.txt" is kept. filterPattern is not applied to
     * the descendants checked here.
     */
    private boolean matchesKeyword(File file) {
        if (file.isFile()) {
            return file.getName().toLowerCase().contains(keyword);
        } else {
            File[] files = file.listFiles();
            if (files != null) {
                for (File item : files) {
                    if (matchesKeyword(item)) {
                        return true;
                    }
                }
            }
            return file.getName().toLowerCase().contains(keyword);
        }
    }

    /**
     * Reads currentFiles directly, so any code that replaces or edits that array must notify the
     * adapter afterwards.
     */
    RecyclerView.Adapter adapter = new RecyclerView.Adapter() {
        @Override
        public int getItemCount() {
            return currentFiles == null ? 0 : currentFiles.length;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Position indexes currentFiles. The same File object is stored as the row's tag
            // below, where the listeners and the rename loop read it.
            final File file = currentFiles[position];
            ImageView icon = holder.itemView.findViewById(R.id.icon);
            int iconResId = file.isDirectory() ? R.drawable.mdp_folder_24 : R.drawable.mdp_file_24;
            // Collected files get their own icon. indexOf compares with File.equals, which
            // compares paths.
            if (collectFiles != null && collectFiles.indexOf(file) >= 0) {
                iconResId = R.drawable.mdp_folder_collect;
            }
            icon.setImageResource(iconResId);

            ImageView img = holder.itemView.findViewById(R.id.img);
            // Thumbnails are shown only for names ending in .png, .jpg or .gif, and this check is
            // case-sensitive.
            if (file.isFile() && (file.getName().endsWith(".png") || file.getName().endsWith(".jpg") || file.getName().endsWith(".gif"))) {
                img.setVisibility(View.VISIBLE);
                try {
                    Glide.with(img).load(file).into(img);
                } catch (NoClassDefFoundError ignore) {
                    // 未引入Glide时不显示缩略图
                }
            } else {
                img.setVisibility(View.GONE);
            }

            TextView nameView = holder.itemView.findViewById(R.id.tvFileName);
            TextView timeView = holder.itemView.findViewById(R.id.tvModifyTime);
            // The two root entries show fixed labels instead of their directory names.
            if (file.equals(internalRoot)) {
                nameView.setText("内部沙盒根目录");
            } else if (file.equals(externalRoot)) {
                nameView.setText("外部沙盒根目录");
            } else {
                nameView.setText(file.getName());
            }
            if (file.isDirectory()) {
                // Directories show how many children pass fileFilter, so the count follows the
                // current keyword and pattern, e.g. "logs(3)". Files show formatFileSize output,
                // e.g. "a.txt(1.5KB)".
                nameView.setText(nameView.getText() + "(" + file.listFiles(fileFilter).length + ")");
            } else {
                nameView.setText(nameView.getText() + "(" + formatFileSize(file) + ")");
            }
            timeView.setText(dateFormat.format(file.lastModified()));
            // Read back by the click and long-click listeners attached in onCreateViewHolder.
            holder.itemView.setTag(file);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mdp_file_item, parent, false);
            // Builds the menu from the options list, so the index the dialog returns maps straight
            // back into options. Only files get the send and QR entries.
            view.setOnLongClickListener(v -> {
                final File tag = (File) v.getTag();
                final List<String> options = new ArrayList<String>();
                options.add(optionLabelDelete);
                options.add(optionLabelRename);
                options.add(optionLabelCopy);
                options.add(optionLabelMove);
                if (tag.isFile()) {
                    options.add(optionLabelSend);
                    options.add(optionLabelQrCode);
                }
                final String[] items = new String[options.size()];
                //Convert to simple array
                options.toArray(items);
                new AlertDialog.Builder(FileExplorerActivity.this).setItems(items,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int _which) {
                                // Switches on the chosen label's text, not on its index.
                                switch (options.get(_which)) {
                                    case FileExplorerActivity.optionLabelDelete: {
                                        new AlertDialog.Builder(FileExplorerActivity.this)
                                                .setTitle("确认删除?")
                                                .setPositiveButton("确定", (dialog1, which) -> {
                                                    // The parent is taken before deleting, and listing
                                                    // it afterwards refreshes the view without the
                                                    // removed entry.
                                                    File parentFile = tag.getParentFile();
                                                    deleteRecursively(tag);
                                                    listDirectory(parentFile);
                                                })
                                                .show();
                                        break;
                                    }
                                    case FileExplorerActivity.optionLabelRename: {
                                        final EditText text = new EditText(FileExplorerActivity.this);
                                        text.setText(tag.getName());
                                        // Puts the cursor one character before the end, e.g. at 4
                                        // in "a.txt", just before the final "t".
                                        text.setSelection(tag.getName().length() - 1);
                                        new AlertDialog.Builder(FileExplorerActivity.this)
                                                .setView(text)
                                                .setTitle("修改名称")
                                                .setPositiveButton("确定", (dialog1, which) -> {
                                                    String newName = text.getText().toString();
                                                    if (TextUtils.isEmpty(newName)) {
                                                        Toast.makeText(DevOps.getContext(), "文件名不能为空", Toast.LENGTH_SHORT).show();
                                                        return;
                                                    }
                                                    // The new name is resolved in the same parent
                                                    // directory, so renaming never moves the entry.
                                                    File newFile = new File(tag.getParent(), newName);
                                                    if (tag.renameTo(newFile)) {
                                                        // Replaces the entry in place instead of listing
                                                        // again, so the renamed item keeps its position
                                                        // until the next listing re-sorts and re-filters.
                                                        // The identity test works because tag is the same
                                                        // object held in currentFiles.
                                                        for (int i = 0; i < currentFiles.length; i++) {
                                                            if (currentFiles[i] == tag) {
                                                                currentFiles[i] = newFile;
                                                                break;
                                                            }
                                                        }
                                                        adapter.notifyDataSetChanged();
                                                        Toast.makeText(DevOps.getContext(), "修改成功", Toast.LENGTH_SHORT).show();
                                                    } else {
                                                        Toast.makeText(DevOps.getContext(), "修改失败", Toast.LENGTH_SHORT).show();
                                                    }
                                                })
                                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                    }
                                                })
                                                .show();
                                        break;
                                    }
                                    case FileExplorerActivity.optionLabelCopy: {
                                        // Copy and move only remember the operand and show the
                                        // selection bar. The user then navigates to a destination
                                        // and confirms there.
                                        operandFile = tag;
                                        tvSelectDirTips.setText("复制到当前目录");
                                        action = optionLabelCopy;
                                        selectDirLayout.setVisibility(View.VISIBLE);
                                        break;
                                    }
                                    case FileExplorerActivity.optionLabelMove: {
                                        operandFile = tag;
                                        action = optionLabelMove;
                                        tvSelectDirTips.setText("移动到当前目录");
                                        selectDirLayout.setVisibility(View.VISIBLE);
                                        break;
                                    }
                                    case FileExplorerActivity.optionLabelQrCode: {
                                        // The limit is 30 MiB, i.e. 31,457,280 bytes.
                                        if (tag.length() > 30 * 1024 * 1024) {
                                            Toast.makeText(DevOps.getContext(), "超过30M，不支持二维码查看", Toast.LENGTH_SHORT).show();
                                            break;
                                        }
                                        // Stages a copy under the external cache directory,
                                        // keeping only the file name. Files with the same name
                                        // from different directories therefore share one staging
                                        // path.
                                        String targetFilePath = FileExplorerActivity.this.getExternalCacheDir() + "/external-cache-ylog/" + tag.getName();
                                        File shareFile = new File(targetFilePath);
                                        copyForShare(tag, shareFile);
                                        // copyForShare deletes the staged file when copying fails,
                                        // so its existence signals a usable copy.
                                        if (!shareFile.exists()) {
                                            break;
                                        }
                                        QcImageActivity.start(FileExplorerActivity.this, shareFile);
                                        break;
                                    }
                                    case FileExplorerActivity.optionLabelSend: {
                                        String targetFilePath = FileExplorerActivity.this.getExternalCacheDir() + "/external-cache-ylog/" + tag.getName();
                                        File shareFile = new File(targetFilePath);
                                        copyForShare(tag, shareFile);
                                        if (!shareFile.exists()) {
                                            break;
                                        }
                                        // The URI from FileUtil goes out as EXTRA_STREAM. The MIME
                                        // type is "text/xml" whatever the file contains.
                                        Uri uri = FileUtil.getFileUri(FileExplorerActivity.this, shareFile);
                                        Intent shareIntent = new Intent();
                                        shareIntent.setAction(Intent.ACTION_SEND);
                                        shareIntent.setType("text/xml");
                                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "分享文件");
                                        Intent chooser = Intent.createChooser(shareIntent, "文件");
                                        // The chooser is launched in a new task.
                                        chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        FileExplorerActivity.this.startActivity(chooser);
                                        break;
                                    }
                                }
                            }

                            private void copyForShare(File file, File newFile) {
                                // The copy is rewritten from the current source each time; a
                                // source that is the share path itself is sent as it is. A failed
                                // copy is reported and leaves no file at that path.
                                if (newFile.equals(file)) {
                                    return;
                                }
                                // Creates the staging folder on first use.
                                newFile.getParentFile().mkdirs();
                                try (FileInputStream fis = new FileInputStream(file);
                                     FileOutputStream fos = new FileOutputStream(newFile)) {
                                    // Copies in 10 KiB chunks, writing each chunk that read
                                    // returns until it reports end of stream (-1).
                                    byte[] buff = new byte[10 * 1024];
                                    int count = fis.read(buff);
                                    while (count != -1) {
                                        fos.write(buff, 0, count);
                                        count = fis.read(buff);
                                    }
                                    fos.flush();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    newFile.delete();
                                    Toast.makeText(DevOps.getContext(), "复制" + file.getPath() + "失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }).show();
                return true;
            });
            // A directory is entered when it has visible children or while a copy or move
            // destination is being chosen. Anything else is routed by its name.
            view.setOnClickListener(v -> {
                final File tag = (File) v.getTag();
                if (tag.isDirectory() && (tag.listFiles(fileFilter).length > 0 || selectDirLayout.isShown())) {
                    listDirectory(tag);
                } else {
                    String fileName = tag.getName();
                    String fileNameLower = fileName.toLowerCase();
                    // The order of the checks matters. .txt and image endings are tested
                    // lower-cased, the later endings case-sensitively, and MmkvSource.isValidFile
                    // only after every extension test has failed.
                    if (fileNameLower.endsWith(".txt")) {
                        LogDetailActivity.openTextFile(tag);
                    } else if (fileNameLower.endsWith(".png") || fileNameLower.endsWith(".jpg") || fileNameLower.endsWith(".jpeg") || fileNameLower.endsWith(".gif")) {
                        PicViewerActivity.launch(FileExplorerActivity.this, tag.getPath());
                    } else if (fileName.contains(".xlog.bak") || fileName.endsWith(".xlog")) {
                        LogDetailActivity.openXlogFile(tag);
                    } else if (fileName.endsWith(".xml") || fileName.endsWith(".txt") || fileName.endsWith(".html")) {
                        LogDetailActivity.openTextFile(tag);
                    } else if (fileName.endsWith(".realm")) {
                        DbViewActivity.openRealm(FileExplorerActivity.this, tag);
                    } else if (fileName.endsWith(".db")) {
                        DbViewActivity.openSqlite(FileExplorerActivity.this, tag);
                    } else if (MmkvSource.isValidFile(tag)) {
                        LogDetailActivity.openMmkvFile(tag);
                    } else {
                        // A directory reaches this point only when it is empty under the filter
                        // and no destination is being chosen.
                        if (tag.isDirectory()) {
                            Toast.makeText(FileExplorerActivity.this, "空目录", Toast.LENGTH_SHORT).show();
                        } else {
                            // Any file type not recognised above still opens in text mode, after a
                            // toast says so.
                            Toast.makeText(FileExplorerActivity.this, "暂不支持，尝试文本模式打开", Toast.LENGTH_SHORT).show();
                            LogDetailActivity.openTextFile(tag);
                        }
                    }
                }
            });
            // A plain holder. Views are looked up again on every bind instead of being cached.
            return new RecyclerView.ViewHolder(view) {
                @Override
                public String toString() {
                    return super.toString();
                }
            };
        }
    };

    /**
     * The roots are the parents of the app's files directory and external files directory. With a
     * target directory the activity opens there and never builds the virtual root.
     */
    private void initRoots() {
        internalRoot = getFilesDir().getParentFile();
        externalRoot = getExternalFilesDir("").getParentFile();
        if (targetDir == null) {
            buildRootList();
        } else {
            listDirectory(targetDir);
        }
    }

    private void buildRootList() {
        // The virtual root puts the internal and external roots at indexes 0 and 1, then the
        // collected files; three collected files give an array of 5. It does not notify the
        // adapter: onBackPressed notifies itself, and at onCreate the first layout pass reads the
        // array.
        File[] collectFiles = (File[]) getIntent().getSerializableExtra(KEY_COLLECT_FILES);
        if (collectFiles != null) {
            this.collectFiles = Arrays.asList(collectFiles);
        }
        currentFiles = new File[(collectFiles == null ? 0 : collectFiles.length) + 2];
        currentFiles[0] = internalRoot;
        currentFiles[1] = externalRoot;
        if (collectFiles != null) {
            for (int i = 2; i < currentFiles.length; i++) {
                currentFiles[i] = collectFiles[i - 2];
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When the listing is non-empty, its first entry's parent stands for the directory being
        // shown. So in a real directory `parent` is the current directory, and going back lists
        // parent.getParentFile(). An empty listing uses the current directory itself as parent.
        File dir = currentFiles.length == 0 ? currentDir : currentFiles[0];
        final File parent = currentFiles.length == 0 ? currentDir : dir.getParentFile();
        // Inside a target directory, going back out of it closes the activity instead of climbing
        // higher.
        if (targetDir != null && (targetDir.equals(parent) || targetDir.equals(currentDir))) {
            finish();
        } else if (dir.equals(internalRoot)) {
            super.onBackPressed();
        } else if (parent.equals(internalRoot) || parent.equals(externalRoot)) {
            findViewById(R.id.pathScrollView).setVisibility(View.GONE);
            etKeyword.setVisibility(View.GONE);
            etKeyword.setText(null);
            keyword = null;
            buildRootList();
            recyclerView.getAdapter().notifyDataSetChanged();
            currentDir = null;
        } else {
            // Otherwise lists the parent of the current directory.
            listDirectory(parent.getParentFile());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdp_activity_file_explorer);
        // The directory flag defaults to true when the extra is absent.
        showDirectory = getIntent().getBooleanExtra(KEY_SHOW_DIRECTORY, true);
        targetDir = (File) getIntent().getSerializableExtra(KEY_TARGET_DIR);
        String reg = getIntent().getStringExtra(KEY_REG);
        if (!TextUtils.isEmpty(reg)) {
            filterPattern = Pattern.compile(reg);
        }
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        selectDirLayout = findViewById(R.id.selectDirLayout);
        tvSelectDirTips = selectDirLayout.findViewById(R.id.tvSelectDirTips);
        selectDirLayout.findViewById(R.id.btnCancelSelectDir).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDirLayout.setVisibility(View.GONE);
            }
        });
        // Refuses at the virtual root because there is no real directory to copy or move into.
        // Otherwise it runs the stored action on currentDir after a confirmation dialog.
        selectDirLayout.findViewById(R.id.btnConfirmSelectDir).setOnClickListener(v -> {
            if (currentDir == null) {
                Toast.makeText(FileExplorerActivity.this, "当前目录为虚拟根目录，请选择真实的目录", Toast.LENGTH_SHORT).show();
                return;
            }
            switch (action) {
                case optionLabelCopy:
                    new AlertDialog.Builder(FileExplorerActivity.this)
                            .setTitle("确认复制文件?")
                            .setMessage("复制" + operandFile.getPath() + "到" + currentDir.getPath() + "目录下面")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // copyFile shows its own message for most failures. The bar
                                    // hides whatever the result, and the listing is refreshed only
                                    // on success.
                                    boolean copyResult = copyFile(operandFile, currentDir);
                                    selectDirLayout.setVisibility(View.GONE);
                                    if (copyResult) {
                                        Toast.makeText(FileExplorerActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
                                        listDirectory(currentDir);
                                    }
                                }
                            }).show();
                    break;
                case optionLabelMove:
                    new AlertDialog.Builder(FileExplorerActivity.this)
                            .setTitle("确认移动文件?")
                            .setMessage("移动" + operandFile.getPath() + "到" + currentDir.getPath() + "目录下面")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    boolean moveResult = moveFile(operandFile, currentDir);
                                    selectDirLayout.setVisibility(View.GONE);
                                    if (moveResult) {
                                        Toast.makeText(FileExplorerActivity.this, "移动成功", Toast.LENGTH_SHORT).show();
                                        listDirectory(currentDir);
                                    }
                                }
                            }).show();
                    break;
            }
        });
        // Container for the clickable path segments that listDirectory rebuilds.
        pathLayout = findViewById(R.id.path);
        etKeyword = findViewById(R.id.etKeyword);
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing is ignored at the virtual root or while the field is hidden. Each change
                // lists currentDir again, which repeats the recursive keyword search.
                if (currentDir == null || !etKeyword.isShown()) {
                    return;
                }
                keyword = s.toString().trim().toLowerCase();
                listDirectory(currentDir);
            }
        });
        // Runs last, because listDirectory needs pathLayout, etKeyword and the adapter, which are
        // set up above.
        initRoots();
    }

    private LinearLayoutCompat pathLayout;

    /**
     * Sets currentDir, lists and sorts its filtered children, rebuilds the path bar and shows the
     * keyword field. The path scroll view is made visible only when no target directory was given.
     */
    final void listDirectory(File file) {
        currentDir = file;
        currentFiles = file.listFiles(fileFilter);
        // 文件夹在前，名称倒序
        Arrays.sort(currentFiles, (file1, file2) -> {
            if (file1.isDirectory() && file2.isFile()) {
                return -1;
            } else if (file1.isFile() && file2.isDirectory()) {
                return 1;
            } else {
                // Directories sort before files, and within each group names sort in descending
                // order of String.compareTo, so "b.log" comes before "a.log".
                return -file1.getName().compareTo(file2.getName());
            }
        });
        pathLayout.removeAllViews();
        etKeyword.setVisibility(View.VISIBLE);
        // Walks from the listed directory up through its parents, inserting each segment at index
        // 0 so the bar reads outermost first. The walk stops at the directory named like the
        // package, labelled InnerDir when it is internalRoot and OutDir otherwise. Without such an
        // ancestor it climbs to the file system root.
        while (file != null) {
            TextView tv = new TextView(this);
            tv.setTextColor(Color.CYAN);
            tv.setText("/ " + file.getName() + " ");
            final File label = file;
            // The final copy lets each segment's lambda list its own directory when tapped.
            tv.setOnClickListener(v -> listDirectory(label));
            pathLayout.addView(tv, 0);
            if (file.getName().equals(getPackageName())) {
                if (internalRoot.equals(file)) {
                    tv.setText("InnerDir");
                } else {
                    tv.setText("OutDir");
                }
                break;
            } else {
                file = file.getParentFile();
            }
        }
        if (targetDir == null) {
            findViewById(R.id.pathScrollView).setVisibility(View.VISIBLE);
        }
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Sizes below 1024 bytes print as bytes, below 1 MiB as KB, and otherwise as MB, with at most
     * one decimal and no trailing zero. So 1536 gives "1.5KB", 5,242,880 gives "5MB", and 3 GiB
     * gives "3072MB", since there is no larger unit.
     */
    final String formatFileSize(File file) {
        DecimalFormat df = new DecimalFormat("#.#");
        if (file.length() < 1024) {
            return file.length() + "B";
        } else {
            if (file.length() / 1024 < 1024) {
                return df.format(file.length() / (double) 1024) + "KB";
            } else {
                return df.format(file.length() / (double) (1024 * 1024)) + "MB";
            }
        }
    }

    /**
     * Deletes children first, because File.delete does not remove a non-empty directory. Every
     * delete result is ignored.
     */
    final void deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (File item : files) {
                deleteRecursively(item);
            }
        }
        file.delete();
    }

    final boolean copyFile(@NonNull File sourceFile, @NonNull File targetDir) {
        // A target that is the source itself or lies beneath it is refused.
        if ((targetDir.getPath() + File.separator).startsWith(sourceFile.getPath() + File.separator)) {
            Toast.makeText(this, "不能复制到子目录", Toast.LENGTH_LONG).show();
            return false;
        }
        File targetFile = new File(targetDir, sourceFile.getName());
        // Never overwrites: an existing entry with the same name aborts the copy.
        if (targetFile.exists()) {
            Toast.makeText(this, "无法复制，目标目录已经存在" + sourceFile.getName(), Toast.LENGTH_LONG).show();
            return false;
        }
        if (sourceFile.isFile()) {
            try (RandomAccessFile raf = new RandomAccessFile(sourceFile, "r");
                 FileOutputStream fos = new FileOutputStream(targetFile)) {
                byte[] buff = new byte[10 * 2048];
                int count = 0;
                // count starts at 0, so the first write is empty. After that, each chunk read, up
                // to 20 KiB, is written until read returns -1.
                while (count != -1) {
                    fos.write(buff, 0, count);
                    count = raf.read(buff);
                }
                fos.flush();
            } catch (IOException e) {
                Toast.makeText(this, "复制" + sourceFile.getPath() + "失败", Toast.LENGTH_LONG).show();
                return false;
            }
        } else {
            // A directory is copied by creating its counterpart and recursing into each child with
            // that counterpart as the target. The first failing child stops the copy. A failed
            // mkdirs returns false without a message.
            boolean newDir = targetFile.mkdirs();
            if (newDir) {
                File[] files = sourceFile.listFiles();
                for (File file : files) {
                    if (!copyFile(file, targetFile)) {
                        return false;
                    }
                }
            } else {
                return false;
            }
        }
        return true;
    }

    final boolean moveFile(@NonNull File sourceFile, @NonNull File targetDir) {
        // Uses the same descendant guard and no-overwrite rule as copyFile.
        if ((targetDir.getPath() + File.separator).startsWith(sourceFile.getPath() + File.separator)) {
            Toast.makeText(this, "不能移动到子目录", Toast.LENGTH_LONG).show();
            return false;
        }
        File targetFile = new File(targetDir, sourceFile.getName());
        if (targetFile.exists()) {
            Toast.makeText(this, "无法移动，目标目录已经存在" + sourceFile.getName(), Toast.LENGTH_LONG).show();
            return false;
        }
        // A single File.renameTo call, which can fail, for example across file systems. A false
        // result shows no message here.
        return sourceFile.renameTo(targetFile);
    }

    /**
     * Same as the five-argument start, without collected files.
     */
    public static void start(Context context, @Nullable File targetDir, @Nullable String reg, boolean showDirectory) {
        start(context, targetDir, reg, showDirectory, null);
    }

    /**
     * A target directory is checked before launch: it must exist, be a directory, have the package
     * name somewhere in its path, and have at least one entry. Each failure shows a toast and
     * launches nothing. Collected files are sent only when there is no target directory. The regex
     * and the directory flag are always sent, and FLAG_ACTIVITY_NEW_TASK allows a context that is
     * not an Activity.
     */
    public static void start(Context context, @Nullable File targetDir, @Nullable String reg, boolean showDirectory, File[] collectFiles) {
        Intent intent = new Intent(context, FileExplorerActivity.class);
        if (targetDir != null) {
            if (!targetDir.exists()) {
                Toast.makeText(context, targetDir + "目录不存在", Toast.LENGTH_LONG).show();
                return;
            }
            if (targetDir.isFile()) {
                Toast.makeText(context, targetDir + "不是目录", Toast.LENGTH_LONG).show();
                return;
            }
            if (!targetDir.getPath().contains(context.getPackageName())) {
                Toast.makeText(context, targetDir + "不是App沙盒下的路径", Toast.LENGTH_LONG).show();
                return;
            }
            if (targetDir.listFiles() == null || targetDir.listFiles().length == 0) {
                Toast.makeText(context, targetDir + "是一个空目录", Toast.LENGTH_LONG).show();
                return;
            }
            intent.putExtra(KEY_TARGET_DIR, targetDir);
        } else {
            if (collectFiles != null) {
                intent.putExtra(KEY_COLLECT_FILES, collectFiles);
            }
        }
        intent.putExtra(KEY_REG, reg);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_SHOW_DIRECTORY, showDirectory);
        context.startActivity(intent);
    }
}
