/*
 * Downloads a dependency described by a DownloadInfoEnum passed in the intent, shows its size and
 * progress, and unzips a .zip result into the dependency file's directory. start stores the enum
 * under the "DexEnums" extra and uses request code 2. onCreate reads it back, fetches the size on
 * a worker thread, and starts downloading at once only on Wi-Fi. DownloadHelper callbacks post
 * their view updates to the UI thread, an error reveals the retry button, and a successful unzip
 * sets result code 2 and finishes.
 */
package com.ys7.sdk.devops;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ys7.sdk.devops.hot.DownloadInfoEnum;
import com.ys7.sdk.devops.util.DownloadHelper;
import com.ys7.sdk.devops.util.FileUtil;
import com.ys7.sdk.devops.util.HttpUtil;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;

public class DependencyDownloadActivity extends Activity {
    /**
     * Set from the "DexEnums" extra in onCreate. downloadUrl and downloadName are copied from it
     * there.
     */
    DownloadInfoEnum downloadInfo;
    ProgressBar progressBar;
    TextView urlView;
    TextView sizeText;
    TextView progressText;
    Button retryButton;
    String downloadUrl;
    String downloadName;

    private void finishWithSuccess() {
        // Posted through a view because callers run off the UI thread, here from the download
        // completion path.
        progressText.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(DevOps.getContext(), "操作完成", Toast.LENGTH_SHORT).show();
                // Result code 2 is what a caller of start receives in onActivityResult, under
                // request code 2, when the download and unzip succeed.
                setResult(2);
                finish();
            }
        });
    }

    private void startDownload() {
        // Hidden again so the user cannot start a second download while one is running. onError
        // shows it once more.
        retryButton.setVisibility(View.GONE);
        // The substring keeps the leading slash, and File(parent, child) still places the file
        // inside downloadDir.
        String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/"));

        File downloadDir = new File(getCacheDir(), "download");
        downloadDir.mkdirs();

        File file = new File(downloadDir, fileName);

        DownloadHelper.download(downloadUrl,
                file, new DownloadHelper.DownloadListener() {
                    @Override
                    public void onProgress(long total, long totalSize) {
                        progressBar.post(new Runnable() {
                            @Override
                            public void run() {
                                // Integer percent: for example, 512 of 2048 bytes gives 51200 /
                                // 2048 = 25. A totalSize of 0 or less shows 0% instead of dividing
                                // by zero.
                                long progress = totalSize > 0 ? (total * 100 / totalSize) : 0;
                                progressBar.setProgress((int) progress);
                                progressText.setText(progress + "%");
                            }
                        });

                    }

                    @Override
                    public void onError(Exception e) {
                        progressBar.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(DevOps.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                                retryButton.setVisibility(View.VISIBLE);
                            }
                        });

                    }

                    @Override
                    public void onComplete(File file) {
                        // Runs on whichever thread DownloadHelper calls onComplete from, so the
                        // unzip inside handleDownloadedFile does not block the UI unless that
                        // thread is the main one.
                        handleDownloadedFile(file);
                    }

                });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mdp_activity_dependency_download);
        urlView = findViewById(R.id.tv_download_url);
        sizeText = findViewById(R.id.tv_file_size);
        progressText = findViewById(R.id.tv_progress);
        progressBar = findViewById(R.id.progressBar);
        retryButton = findViewById(R.id.btn_try);

        downloadInfo = (DownloadInfoEnum) getIntent().getSerializableExtra("DexEnums");


        downloadUrl = downloadInfo.downloadUrl;
        downloadName = downloadInfo.fileName;
        urlView.setText(downloadUrl);

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startDownload();
            }
        });

        // When the enum reports the file is already present, the user is told to restart the app
        // and no size lookup or download is started.
        if (downloadInfo.isDownloaded()) {
            progressText.setText("插件已存在，退出app后重试");
            Toast.makeText(DevOps.getContext(), "插件已存在，退出app后重试", Toast.LENGTH_SHORT).show();
        } else {
            loadFileSize();
        }

        // Automatic download happens only on Wi-Fi. Otherwise the download is started from the
        // retry button's click listener.
        if (!downloadInfo.isDownloaded() && HttpUtil.isWifiEnabled(this)) {
            startDownload();
        }
    }

    public static void start(Activity context, DownloadInfoEnum downloadInfo) {
        Intent intent = new Intent(context, DependencyDownloadActivity.class);
        intent.putExtra("DexEnums", downloadInfo);
        context.startActivityForResult(intent, 2);
    }

    public static void start(Fragment context, DownloadInfoEnum downloadInfo) {
        Intent intent = new Intent(context.getContext(), DependencyDownloadActivity.class);
        intent.putExtra("DexEnums", downloadInfo);
        context.startActivityForResult(intent, 2);
    }

    private void loadFileSize() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // getContentLength is network work, so it runs on this plain thread. A failure
                    // is only printed, and the size text stays unchanged.
                    long size = DownloadHelper.getContentLength(downloadUrl);
                    sizeText.post(new Runnable() {
                        @Override
                        public void run() {
                            sizeText.setText("文件大小:" + formatSize(size));
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }

    /**
     * Uses 1024-based units with at most one decimal. For example, 1536 gives "1.5KB", and 5000000
     * gives 5000000 / 1048576 ≈ 4.77, shown as "4.8MB". A value of 1048575 still takes the KB
     * branch, because 1048575 / 1024 is 1023, and prints "1024KB".
     */
    private String formatSize(long byteNumber) {
        DecimalFormat formater = new DecimalFormat("#.#");
        if (byteNumber < 1024) {
            return byteNumber + "B";
        } else {
            if (byteNumber / 1024 < 1024) {
                return formater.format(byteNumber / 1024d) + "KB";
            } else {
                return formater.format(byteNumber / 1024d / 1024) + "MB";
            }
        }
    }

    private void handleDownloadedFile(File downloadedFile) {
        String downloadedFileName = downloadedFile.getName();
        //unzip
        if (downloadedFileName.endsWith(".zip")) {
            // The archive is extracted into the directory that holds the dependency file, so that
            // file is produced by the unzip.
            File targetDir = downloadInfo.getDependencyFile().getParentFile();
            progressText.post(new Runnable() {
                @Override
                public void run() {
                    progressText.setText("下载完成，开始解压");
                }
            });
            try {
                if (!FileUtil.unzip(downloadedFile, targetDir)) {
                    // A false return from unzip is turned into an exception so that it takes the
                    // same toast-and-retry path as a thrown error.
                    throw new IOException("解压失败");
                }
            } catch (Exception e) {
                e.printStackTrace();
                progressText.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(DevOps.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        retryButton.setVisibility(View.VISIBLE);
                    }
                });
                return;
            }
            finishWithSuccess();
        }

    }
}
