/*
 * Shows a PDF named by the "url" intent extra in a PDFView, with an optional title. Loading first
 * asks PdfFileManager for the file and reacts to its status callbacks: progress updates the
 * loading text, success renders the downloaded file, and failure falls back to streaming the URL
 * over a direct connection. If requestPdfFile returns false, the activity streams straight away. A
 * top-right icon opens a one-item menu that hands the same URL to an external viewer.
 */
package com.ys7.saas.iot_program.ezrn.pdf;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.videogo.ysmp.widget.SelectMenuDialog;
import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.ys7.saas.common.core.ui.widget.YsTitleBar;
import com.ys7.saas.iot_program.R;
import com.ys7.sdk.devops.log.YLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class PdfViewActivity extends YsBaseActivity {

    private final String TAG = "PdfViewActivity";
    private YsTitleBar titleBar;
    private PDFView pdfView;
    private TextView loading;
    /**
     * Holds the status listener given to PdfFileManager.requestPdfFile; it is created only when
     * the url extra is non-empty.
     */
    private PdfFileManager.FileStatusCallBack fileStatusCallback;
    private ImageView iv_right_top;
    /**
     * Built lazily on the first tap and reused afterwards.
     */
    private SelectMenuDialog selectDialog;

    @SuppressLint("CheckResult")
    private void loadPdfFromServer(String url) {
        // defer postpones opening the connection until subscription, so together with
        // subscribeOn(io) the network call runs off the main thread.
        Observable.defer(() -> {
            URL murl = new URL(url);
            URLConnection urlConnection = murl.openConnection();
            urlConnection.connect();
            return Observable.just(urlConnection.getInputStream());
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<InputStream>() {
            @Override
            public void accept(InputStream inputStream) throws Exception {
                // PDFView reads the stream while loading; spacing(20) sets the gap between pages,
                // and both load completion and load errors hide the loading text.
                pdfView.fromStream(inputStream)
                        .spacing(20).onLoad(new OnLoadCompleteListener() {
                            @Override
                            public void loadComplete(int nbPages) {
                                YLog.info(TAG, "loadComplete");
                                loading.setVisibility(View.GONE);
                            }
                        }).onError(new OnErrorListener() {
                            @Override
                            public void onError(Throwable t) {
                                YLog.info(TAG, "onError");
                                loading.setVisibility(View.GONE);
                            }
                        }).onRender(new OnRenderListener() {
                            @Override
                            public void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight) {
                                YLog.info(TAG, "onInitiallyRendered");
                                // Once the first pages are rendered, the document is scaled to fit
                                // the view width.
                                pdfView.fitToWidth();
                            }
                        })
                        .load();
            }
        }, new Consumer<Throwable>() {
            // Connection failures are logged and the loading text is hidden.
            @Override
            public void accept(Throwable throwable) throws Exception {
                YLog.info(TAG, "accept Throwable");
                loading.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.titleBar);
        pdfView = findViewById(R.id.pdfView);
        loading = findViewById(R.id.loading);
        iv_right_top = findViewById(R.id.iv_right_top);
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        // The listener captures the url read here; with an empty url a tap does nothing.
        iv_right_top.setOnClickListener(view -> showMoreActionSheet(url));
        if (!TextUtils.isEmpty(title)) {
            titleBar.setTitle(title);
        }
        if (!TextUtils.isEmpty(url)) {
            loading.setVisibility(View.VISIBLE);
            fileStatusCallback = new PdfFileManager.FileStatusCallBack() {
                @Override
                public void onFileStatusChanged(int state, @NonNull File file, int progress) {
                    // On a failed download the progress suffix is cleared and the PDF is streamed
                    // directly, so this path and the stream path share the same loading text.
                    if (state == PdfFileManager.STATUS_DOWNLOAD_FAIL) {
                        loading.setText(R.string.status_loading);
                        loadPdfFromServer(url);
                    } else if (state == PdfFileManager.STATUS_DOWNLOADING) {
                        String loadingText = getString(R.string.status_loading);
                        // Progress is appended to the loading string; for example, progress 42
                        // shows the status_loading text followed by "(42%)".
                        loading.setText(loadingText + "(" + progress + "%)");
                    } else if (state == PdfFileManager.STATUS_DOWNLOAD_SUCCESS) {
                        // The loading text is hidden before rendering starts, unlike the stream
                        // path, which hides it in onLoad or onError.
                        loading.setVisibility(View.GONE);
                        pdfView.fromFile(file)
                                .spacing(20)
                                .onRender(new OnRenderListener() {
                                    @Override
                                    public void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight) {
                                        YLog.info(TAG, "PdfFileManager.STATUS_DOWNLOAD_SUCCESS onInitiallyRendered");
                                        pdfView.fitToWidth();
                                    }
                                })
                                .load();
                    }
                }
            };
            // When requestPdfFile returns false the PDF is streamed at once; when it returns true,
            // all further work waits for onFileStatusChanged.
            boolean isReload = PdfFileManager.INSTANCE.requestPdfFile(url, fileStatusCallback);
            if (!isReload) {
                loadPdfFromServer(url);
            }
        }
    }

    private void showMoreActionSheet(String urlPath) {
        if (urlPath == null || TextUtils.isEmpty(urlPath)){
            return;
        }
        // The menu has one entry, so selecting index 0 opens the URL with an ACTION_VIEW intent.
        // Creating the dialog also shows it, and later taps show it again only if it is not
        // already on screen.
        if (selectDialog == null) {
            selectDialog = new SelectMenuDialog(this, new String[]{getString(R.string.url_open_by_browser)}, (dialog, which) -> {
                if (which == 0) {
                    Uri uri = Uri.parse(urlPath);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } else if (which == 1) {
                    dialog.dismiss();
                }
            });
            selectDialog.show();
        } else if (!selectDialog.isShowing()) {
            selectDialog.show();
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_activity_pdf_view;
    }

    @Override
    protected void initData() {

    }

}
