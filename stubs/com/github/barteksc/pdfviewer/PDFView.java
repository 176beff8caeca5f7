/*
 * Stand-in for android-pdf-viewer (com.github.barteksc), which the registry does not serve and
 * which renders through native pdfium. It reads the document in the background, counts its pages
 * and takes the first page's size from the PDF objects (inflating compressed streams to find
 * them), then shows "PDF: N pages" instead of the pages and calls the listeners on the main
 * thread as the library does; a file that is no PDF, or holds no page, reaches onError.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.Inflater;

public class PDFView extends RelativeLayout {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern MEDIA_BOX = Pattern.compile(
            "/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");
    private static final Pattern STREAM = Pattern.compile("stream\\r?\n");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int pageCount;
    private boolean fitWidth;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public void fitToWidth() {
        fitWidth = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageCount > 0) {
            canvas.drawText("PDF: " + pageCount + " pages", getWidth() / 2f, getHeight() / 2f, paint);
        }
    }

    public class Configurator {
        private final Object source;
        private OnLoadCompleteListener onLoad;
        private OnErrorListener onError;
        private OnRenderListener onRender;
        private int spacing;

        Configurator(Object source) {
            this.source = source;
        }

        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            onError = listener;
            return this;
        }

        public Configurator onRender(OnRenderListener listener) {
            onRender = listener;
            return this;
        }

        public void load() {
            new Thread(() -> {
                try {
                    byte[] data = source instanceof File ? read(new FileInputStream((File) source)) : read((InputStream) source);
                    float[] size = new float[]{0, 0};
                    int pages = countPages(data, size);
                    mainHandler.post(() -> {
                        pageCount = pages;
                        invalidate();
                        if (onLoad != null) {
                            onLoad.loadComplete(pages);
                        }
                        if (onRender != null) {
                            onRender.onInitiallyRendered(pages, size[0], size[1]);
                        }
                    });
                } catch (Exception e) {
                    mainHandler.post(() -> {
                        if (onError != null) {
                            onError.onError(e);
                        }
                    });
                }
            }, "PDFView").start();
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** Counts the page objects, in the file and in its compressed streams; size gets page 1's. */
    static int countPages(byte[] data, float[] size) throws IOException {
        String text = new String(data, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            throw new IOException("file not in PDF format or corrupted");
        }
        StringBuilder all = new StringBuilder(text);
        Matcher stream = STREAM.matcher(text);
        while (stream.find()) {
            int start = stream.end();
            int end = text.indexOf("endstream", start);
            if (end < 0) {
                break;
            }
            Inflater inflater = new Inflater();
            inflater.setInput(data, start, end - start);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            try {
                while (!inflater.finished() && !inflater.needsInput()) {
                    int n = inflater.inflate(buffer);
                    if (n == 0 && inflater.needsDictionary()) {
                        break;
                    }
                    out.write(buffer, 0, n);
                }
                all.append('\n').append(new String(out.toByteArray(), StandardCharsets.ISO_8859_1));
            } catch (Exception notDeflate) {
                // Not a deflated stream (an image, say): nothing to search in it.
            } finally {
                inflater.end();
            }
        }
        int pages = 0;
        Matcher page = PAGE.matcher(all);
        while (page.find()) {
            pages++;
        }
        if (pages == 0) {
            throw new IOException("no page in the document");
        }
        Matcher box = MEDIA_BOX.matcher(all);
        if (box.find()) {
            size[0] = Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1));
            size[1] = Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2));
        }
        return pages;
    }
}
