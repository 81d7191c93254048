/*
 * Keeps one app-wide cache of downloaded videos. addPreloadTask skips empty, HLS and already
 * cached URLs, records the URL in pending and queues it on a single background thread. That thread
 * streams the video into a .part file and renames it once complete. getPlayUrl and download map a
 * URL to the same file through cacheFile, so a finished download is picked up by the next
 * getPlayUrl call for that URL.
 */
package com.example.jiuguodian.loading;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Video pre-cache for the vertical video feeds. addPreloadTask downloads a coming video into the
 * cache folder in the background; getPlayUrl hands the player the cached file once it is complete,
 * otherwise the original URL.
 */
public class PreloadManager {

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static PreloadManager instance;

    private final File cacheDir;
    /**
     * A single worker thread, so downloads run one at a time in the order they were queued.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * URLs queued or being downloaded, so each is fetched once.
     */
    private final Set<String> pending = new HashSet<>();

    private PreloadManager(Context context) {
        // Only the cache folder under the application context is kept. The Context passed in is
        // not stored.
        cacheDir = new File(context.getApplicationContext().getCacheDir(), "video-preload");
    }

    /**
     * synchronized so that two first calls cannot create two instances. Later calls ignore their
     * context argument.
     */
    public static synchronized PreloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new PreloadManager(context);
        }
        return instance;
    }

    /**
     * The URL for the player: the cached file when this video is fully downloaded, else rawUrl
     * itself (also for a null or empty rawUrl).
     */
    public String getPlayUrl(String rawUrl) {
        if (TextUtils.isEmpty(rawUrl)) {
            return rawUrl;
        }
        File file = cacheFile(rawUrl);
        // Only the final file name is checked. A .part file in progress never matches, so that
        // video still plays from the network.
        return file.exists() ? file.getAbsolutePath() : rawUrl;
    }

    /**
     * Queues the download of the video shown at this feed position. An HLS playlist (.m3u8) is not
     * cached: its segments are fetched relative to its own URL.
     */
    public void addPreloadTask(final String rawUrl, int position) {
        // The cheap checks run first, so a URL that is already cached returns before pending is
        // touched.
        if (TextUtils.isEmpty(rawUrl) || rawUrl.endsWith(".m3u8") || cacheFile(rawUrl).exists()) {
            return;
        }
        // pending is shared with the worker's finally block, hence the lock. add returns false for
        // a URL already queued, so a second call for the same video does nothing.
        synchronized (pending) {
            if (!pending.add(rawUrl)) {
                return;
            }
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    download(rawUrl);
                } catch (Exception e) {
                    // A failure is only logged. No file is renamed, so getPlayUrl keeps returning
                    // rawUrl and a later call can queue the URL again.
                    e.printStackTrace();
                } finally {
                    // The URL is removed in finally, so a failed download, or one that received a
                    // non-200 response, can be queued again.
                    synchronized (pending) {
                        pending.remove(rawUrl);
                    }
                }
            }
        });
    }

    private void download(String rawUrl) throws Exception {
        // Creates the cache folder on first use and does nothing when it already exists.
        cacheDir.mkdirs();
        File target = cacheFile(rawUrl);
        // Data is written beside the final file under a .part suffix, so the final name appears
        // only after the rename below.
        File part = new File(target.getPath() + ".part");
        HttpURLConnection conn = (HttpURLConnection) new URL(rawUrl).openConnection();
        try {
            // Any status other than 200 ends the task with nothing written, so playback stays on
            // rawUrl.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return;
            }
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(part);
            try {
                // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
            // Renamed only when complete, so getPlayUrl never hands out a partial file.
            part.renameTo(target);
        } finally {
            conn.disconnect();
        }
    }

    private File cacheFile(String rawUrl) {
        String name;
        try {
            StringBuilder sb = new StringBuilder();
            // The name is the MD5 of the URL's UTF-8 bytes, written as 32 hex digits. b & 0xff
            // lifts the signed byte to the range 0..255, so %02x always gives two digits; byte -1
            // gives "ff".
            for (byte b : MessageDigest.getInstance("MD5").digest(rawUrl.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            name = sb.toString();
        } catch (Exception e) {
            // If hashing fails, the URL's hashCode becomes the name instead, and that value may be
            // negative, such as "-12345".
            name = String.valueOf(rawUrl.hashCode());
        }
        int dot = rawUrl.lastIndexOf('.');
        String ext = dot > rawUrl.lastIndexOf('/') ? rawUrl.substring(dot) : "";
        return new File(cacheDir, name + ext);
    }
}
