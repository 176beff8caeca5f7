package com.videogo.bsdiff;

import io.sigpipe.jbsdiff.Patch;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * 差分包合并：applies a BSDIFF40 patch to a file.
 */
public class PatchUtils {
    /**
     * Writes newFile as oldFile patched with patchFile.
     *
     * @return 0 on success, -1 when a file cannot be read or written or the patch is not a valid
     * BSDIFF40 patch
     */
    public static int patch(String oldFile, String newFile, String patchFile) {
        try (OutputStream out = new FileOutputStream(newFile)) {
            Patch.patch(Files.readAllBytes(Paths.get(oldFile)), Files.readAllBytes(Paths.get(patchFile)), out);
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }
}
