/*
 * Keeps a random UUID in a file named INSTALLATION in the app's internal files directory, created
 * on first request and then held in a static field. getInstallationId is synchronized, so only one
 * thread creates and reads the file at a time. Any exception leaves the field null; that call
 * returns null and the next call tries again.
 */
package com.ys7.saas.tools;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

/**
 * 安装唯一标识
 */

public class Installation {
    private static final String FILE_NAME = "INSTALLATION";
    private static String installationId = null;

    public synchronized static String getInstallationId(Context context) {
        if (installationId == null) {
            File installation = new File(context.getFilesDir(), FILE_NAME);
            try {
                if (!installation.exists()) {
                    writeInstallationId(installation);
                }
                installationId = readInstallationId(installation);
            } catch (Exception e) {
            }
        }
        return installationId;
    }

    private static void writeInstallationId(File installation) throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        try {
            String id = UUID.randomUUID().toString();
            // Both getBytes here and new String when reading use the platform default charset,
            // which round-trips the ASCII UUID text.
            out.write(id.getBytes());
        } finally {
            out.close();
        }
    }

    private static String readInstallationId(File installation) throws IOException {
        RandomAccessFile f = new RandomAccessFile(installation, "r");
        try {
            byte[] bytes = new byte[(int) f.length()];
            f.readFully(bytes);
            return new String(bytes);
        } finally {
            f.close();
        }
    }
}
