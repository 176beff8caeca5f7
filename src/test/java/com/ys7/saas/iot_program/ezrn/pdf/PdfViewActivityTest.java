/*
 * Checks the PDF viewer against a local HTTP server that serves a small valid PDF at one path and
 * a 404 at another. Each test opens the viewer with a url and title extra and waits until its
 * loading text is gone. The test then checks the cache file, whose path it computes itself from
 * the cache directory and the MD5 of the URL. The failure test first calls the file manager
 * directly and records the status its callback reports, then opens the viewer on the same URL.
 */
package com.ys7.saas.iot_program.ezrn.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.ys7.saas.common.CommonTestSupport;
import com.ys7.saas.iot_program.IoTTestSupport;
import com.ys7.saas.iot_program.R;
import com.ys7.saas.tools.MD5Util;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** Job 6: the PDF viewer downloads its file and shows it; a failed download is reported. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PdfViewActivityTest {
    /**
     * A minimal one-page PDF encoded as ISO-8859-1, so each character is one byte and PDF.length
     * is the exact size the cached file must have.
     */
    private static final byte[] PDF = ("%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
            + "2 0 obj << /Type /Pages /Kids [3 0 R] /Count 1 >> endobj\n"
            + "3 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 200 100] >> endobj\n"
            + "trailer << /Root 1 0 R >>\n%%EOF\n").getBytes(StandardCharsets.ISO_8859_1);
    private HttpServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = CommonTestSupport.freshApp();
        // Port 0 lets the system pick a free port, which open() and the tests read back from
        // server.getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/manual.pdf", exchange -> {
            // The declared length equals the body size, so the client reads the whole file.
            exchange.sendResponseHeaders(200, PDF.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(PDF);
            }
        });
        server.createContext("/missing.pdf", exchange -> {
            // Length -1 sends the 404 with no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        // stop(0) closes the server at once, so the next test's setUp can start a new one.
        server.stop(0);
    }

    private PdfViewActivity open(String path) {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        // The viewer takes its source from the "url" extra and its heading from the "title" extra.
        Intent intent = new Intent(app, PdfViewActivity.class).putExtra("url", url).putExtra("title", "Manual");
        return Robolectric.buildActivity(PdfViewActivity.class, intent).setup().get();
    }

    private static File cached(Application app, String url) {
        // The expected cache file is the cache directory plus "/pdf/" plus the MD5 of the full
        // URL, so the same URL always maps to the same file.
        return new File(PdfFileManager.getCacheFilePath(app) + "/pdf/" + MD5Util.md5String(url));
    }

    @Test
    public void fileIsDownloadedToTheCacheAndShown() throws Exception {
        PdfViewActivity page = open("/manual.pdf");
        TextView loading = page.findViewById(R.id.loading);
        IoTTestSupport.waitFor(() -> loading.getVisibility() == View.GONE);

        // waitFor returns without failing once its 5 s run out, so the condition is asserted again
        // here.
        assertEquals(View.GONE, loading.getVisibility());
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/manual.pdf";
        File file = cached(app, url);
        assertTrue(file.exists());
        // Equal length shows the whole response body was written to the cache.
        assertEquals(PDF.length, file.length());
    }

    @Test
    public void failedDownloadIsReportedAndNothingIsCached() throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/missing.pdf";
        // A one-element array lets the lambda write the status; -1 means the callback has not been
        // called yet.
        final int[] status = {-1};
        PdfFileManager.FileStatusCallBack callBack = (state, file, progress) -> status[0] = state;
        // The manager is called directly, so the failure status is seen without the viewer in
        // between.
        PdfFileManager.INSTANCE.requestPdfFile(url, callBack);
        IoTTestSupport.waitFor(() -> status[0] != -1);
        assertEquals(PdfFileManager.STATUS_DOWNLOAD_FAIL, status[0]);

        PdfViewActivity page = open("/missing.pdf");
        TextView loading = page.findViewById(R.id.loading);
        // the viewer's own attempt at the file fails too, and its loading text goes
        IoTTestSupport.waitFor(() -> loading.getVisibility() == View.GONE);
        assertEquals(View.GONE, loading.getVisibility());
        // A failed download leaves no file at the URL's cache path.
        assertFalse(cached(app, url).exists());
    }
}
