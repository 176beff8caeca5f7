/*
 * Stand-in for android-pdf-viewer (com.github.barteksc), which the registry does not serve and
 * which renders through native pdfium: see PDFView.java.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
