/*
 * Stand-in for android-pdf-viewer (com.github.barteksc), which the registry does not serve and
 * which renders through native pdfium: see PDFView.java.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnRenderListener {
    void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight);
}
