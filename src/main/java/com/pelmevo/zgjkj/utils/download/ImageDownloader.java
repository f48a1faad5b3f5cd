/*
 * A background thread that downloads one ad image to a given local file. Only after the whole
 * stream has been written and flushed does it insert the ad into AppDataManager, so a failed
 * download leaves no row, and both streams are closed on every path.
 */
package com.pelmevo.zgjkj.utils.download;

import android.text.TextUtils;

import com.pelmevo.zgjkj.beans.AdBean;
import com.pelmevo.zgjkj.data.AppDataManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

class ImageDownloader extends Thread {

    private AdBean ad;
    /**
     * An empty path makes run() return before touching the disk or the network.
     */
    private String filePath = "";

    protected ImageDownloader(AdBean ad, String filePath) {
        this.ad = ad;
        this.filePath = filePath;
    }

    private void saveAd() {
        AppDataManager.getInstance().insertAd(ad);
    }

    @Override
    public void run() {
        // Thread.run does nothing when no Runnable was given, as here.
        super.run();
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        // Must run before the output stream opens: it creates the parent directory and removes any
        // earlier file at filePath.
        prepareDirectory();
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            URL url = new URL(ad.getImage());
            URLConnection connection = url.openConnection();

            inputStream = connection.getInputStream();

            byte[] data = new byte[2048];
            int nbread = 0;
            outputStream = new FileOutputStream(filePath);
            // Copies the stream in 2048-byte chunks; read returns -1 at end of stream, and only
            // the nbread bytes actually read are written from each chunk.
            while ((nbread = inputStream.read(data)) != -1) {
                outputStream.write(data, 0, nbread);
            }
            outputStream.flush();
            // Reached only when connecting, reading and writing all succeeded.
            saveAd();


        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 准备目录
     */
    private void prepareDirectory() {
        File dataFile = new File(filePath);
        File dir = dataFile.getParentFile();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // An empty .nomedia file keeps Android's media scanner from listing the images in this
        // directory.
        File file = new File(dir.getAbsolutePath() + "/.nomedia");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        File tempFImg = new File(filePath);
        // Deleting first makes the download always start a new file; an interrupted download can
        // still leave a partial file with no row.
        tempFImg.delete();
    }

}
