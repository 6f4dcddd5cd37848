/*
 * Copies folder trees and reads assets by streaming bytes through one shared copy loop with an 8
 * KB buffer. copyFolder recurses into sub-folders, copyFile pairs one input stream with one output
 * stream, and readAssetFile collects an asset in memory before decoding it.
 */
package com.mm.android.mobilecommon.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File system helpers.
 */
public class FileUtils {

    /**
     * Copies everything under oldPath into newPath, creating newPath and its sub-folders as needed
     * and overwriting files of the same name. A missing oldPath copies nothing.
     */
    public static void copyFolder(String oldPath, String newPath) throws IOException {
        File source = new File(oldPath);
        // If oldPath is a file or does not exist, this returns without copying or creating
        // anything.
        if (!source.isDirectory()) {
            return;
        }
        File target = new File(newPath);
        // The isDirectory check lets an existing folder pass, because mkdirs returns false when
        // nothing was created.
        if (!target.isDirectory() && !target.mkdirs()) {
            throw new IOException("cannot create " + newPath);
        }
        File[] children = source.listFiles();
        // listFiles returns null on an I/O error, which is treated like an empty folder.
        if (children == null) {
            return;
        }
        for (File child : children) {
            File destination = new File(target, child.getName());
            if (child.isDirectory()) {
                copyFolder(child.getPath(), destination.getPath());
            } else {
                copyFile(child, destination);
            }
        }
    }

    private static void copyFile(File source, File destination) throws IOException {
        // try-with-resources closes both streams even when the copy fails, and FileOutputStream
        // truncates an existing destination.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(destination)) {
            copy(in, out);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        // read returns -1 only at end of stream, and writing just the read count avoids copying
        // stale buffer bytes.
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * The text (UTF-8) of the app's asset fileName, "" when it can't be read.
     */
    public static String readAssetFile(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    /** A file (not a folder) exists at path. */
    public static boolean isExistFile(String path) {
        return path != null && new File(path).isFile();
    }
}
