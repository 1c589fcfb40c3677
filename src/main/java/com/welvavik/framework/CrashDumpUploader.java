package com.welvavik.framework;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends the crash dumps that the native crash handler leaves in the "dumps" folder under the
 * app's files dir. Each dump goes in a plain HTTP POST of its bytes, off the main thread; a dump
 * that the server took (HTTP 200) is deleted, any other stays for the next start.
 */
public class CrashDumpUploader {
    private static final String DUMP_DIR = "dumps";
    private static final CrashDumpUploader sInstance = new CrashDumpUploader();

    public static CrashDumpUploader getInstance() {
        return sInstance;
    }

    /**
     * Returns the thread that sends the dumps, or null when there is none to send.
     */
    public Thread checkAndUpload(Context context, final String url) {
        final File[] dumps = new File(context.getFilesDir(), DUMP_DIR).listFiles();
        if (dumps == null || dumps.length == 0) {
            return null;
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                for (File dump : dumps) {
                    if (upload(dump, url)) {
                        dump.delete();
                    }
                }
            }
        });
        thread.start();
        return thread;
    }

    private static boolean upload(File dump, String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            try (InputStream in = new FileInputStream(dump);
                    OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) > 0) {
                    out.write(buffer, 0, count);
                }
            }
            boolean taken = connection.getResponseCode() == HttpURLConnection.HTTP_OK;
            connection.disconnect();
            return taken;
        } catch (IOException e) {
            // The server is unreachable; the dump is sent again at the next start.
            return false;
        }
    }
}
