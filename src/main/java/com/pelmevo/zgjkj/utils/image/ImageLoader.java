package com.pelmevo.zgjkj.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Loads network images into ImageViews through a file cache (one file per address, see
 * getCacheFile). Downloads run on a small pool of threads; with QueueOrder.LIFO the newest request
 * is served first, so a fast-scrolled list fills its visible rows first.
 */
public class ImageLoader {

    public enum QueueOrder {
        FIFO,
        LIFO
    }

    private static final int MAX_DECODE_SIZE = 1080;

    private static ImageLoader instance;

    private final ThreadPoolExecutor executor;

    /** The address each view was last asked to show. */
    private final Map<ImageView, String> requested =
            Collections.synchronizedMap(new WeakHashMap<ImageView, String>());

    private ImageLoader(int threadCount, final QueueOrder order) {
        LinkedBlockingDeque<Runnable> queue = new LinkedBlockingDeque<Runnable>() {
            @Override
            public boolean offer(Runnable runnable) {
                return order == QueueOrder.LIFO ? super.offerFirst(runnable) : super.offer(runnable);
            }
        };
        executor = new ThreadPoolExecutor(threadCount, threadCount, 30, TimeUnit.SECONDS, queue);
        executor.allowCoreThreadTimeOut(true);
    }

    /** The shared loader: three threads, first in first out. */
    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader(3, QueueOrder.FIFO);
        }
        return instance;
    }

    /** A loader of its own with threadCount threads, serving requests in the given order. */
    public static ImageLoader getInstance(int threadCount, QueueOrder order) {
        return new ImageLoader(threadCount, order);
    }

    public static ImageLoader create(int threadCount, QueueOrder order) {
        return getInstance(threadCount, order);
    }

    /** The cache file for an image address (whether or not it was downloaded yet). */
    public static File getCacheFile(String url) {
        Context context = appContext();
        if (context == null || url == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "images");
        return new File(dir, md5(url));
    }

    /**
     * Shows the image at url in view. defaultResId (if not 0) shows until the image is there; with
     * useCache false the image is fetched again even when a cached copy exists.
     */
    public void displayImage(final String url, final ImageView view, final boolean useCache, int defaultResId) {
        if (view == null) {
            return;
        }
        if (defaultResId != 0) {
            view.setImageResource(defaultResId);
        }
        if (url == null || url.trim().length() == 0) {
            requested.remove(view);
            return;
        }
        requested.put(view, url);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                File file = useCache ? cached(url) : download(url);
                if (file == null) {
                    return;
                }
                final Bitmap bitmap = decode(file);
                if (bitmap == null) {
                    return;
                }
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        // A recycled row may have been given another address meanwhile.
                        if (url.equals(requested.get(view))) {
                            view.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    public void display(String url, ImageView view, boolean useCache, int defaultResId) {
        displayImage(url, view, useCache, defaultResId);
    }

    public void load(String url, ImageView view, boolean useCache, int defaultResId) {
        displayImage(url, view, useCache, defaultResId);
    }

    public void loadImage(String url, ImageView view, boolean useCache, int defaultResId) {
        displayImage(url, view, useCache, defaultResId);
    }

    /** Fetches the image into the cache ahead of time. */
    public void load(final String url) {
        if (url == null || url.trim().length() == 0) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                cached(url);
            }
        });
    }

    public void loadImage(String url) {
        load(url);
    }

    private static File cached(String url) {
        File file = getCacheFile(url);
        if (file != null && file.exists() && file.length() > 0) {
            return file;
        }
        return download(url);
    }

    static File download(String url) {
        File file = getCacheFile(url);
        if (file == null) {
            return null;
        }
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        File part = new File(file.getPath() + "." + Thread.currentThread().getId() + ".part");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(part);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
            // Renamed only when complete, so a broken download never looks cached.
            if (part.renameTo(file)) {
                return file;
            }
            part.delete();
            return null;
        } catch (Exception e) {
            part.delete();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static Bitmap decode(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sample = 1;
        while (options.outWidth / sample > MAX_DECODE_SIZE || options.outHeight / sample > MAX_DECODE_SIZE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return String.valueOf(text.hashCode());
        }
    }

    /** The running application, taken from the framework's current ActivityThread. */
    private static Context appContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
