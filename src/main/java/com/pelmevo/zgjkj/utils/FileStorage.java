/*
 * Stores strings in files in the app's private storage and reads them back as lists. writeFile
 * replaces a file's content with the text's bytes. readFileList reads the whole file through
 * readStream and parses it as a bracketed, comma-separated list, the form List.toString produces.
 * Neither method throws: a failure gives false or an empty list. closeQuietly releases the stream
 * on every path.
 */
package com.pelmevo.zgjkj.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class FileStorage {

    private Context context;

    public FileStorage(Context context) {
        this.context = context;
    }

    /**
     * 写入文件
     */
    public boolean writeFile(String content, String filename) {
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = context.openFileOutput(filename, Context.MODE_PRIVATE);
            // getBytes uses the platform default charset, and MODE_PRIVATE replaces any earlier
            // content.
            fileOutputStream.write(content.getBytes());
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // On success the stream is already closed; this second close covers failures that
            // happen before the close above.
            closeQuietly(fileOutputStream);
        }
        return true;
    }

    /**
     * 读取文件数组
     */
    public List<String> readFileList(String filename) {
        List<String> list;
        FileInputStream fis = null;
        try {
            fis = context.openFileInput(filename);
            byte[] bytes = readStream(fis);
            String data = new String(bytes);
            list = new ArrayList<>();
            if (TextUtils.isEmpty(data))
                return list;
            // The first and last characters are dropped as brackets: "[a, b]" becomes "a, b",
            // which gives ["a", "b"]. "[]" gives a list holding one empty string. A one-character
            // file makes substring throw, which is caught and gives an empty list.
            data = data.substring(1, data.length() - 1);
            String[] datas = data.split(",");
            for (String data1 : datas) {
                list.add(data1.trim());
            }
        } catch (Exception e) {
            // Any failure, including a missing file, yields an empty list rather than null.
            list = new ArrayList<>();
            e.printStackTrace();
        } finally {
            closeQuietly(fis);
        }
        return list;
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable == null)
            return;
        try {
            closeable.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将流读入字节数组
     */
    public static byte[] readStream(InputStream inputStream) throws Exception {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = -1;
        // Reads in 1024-byte chunks until end of stream. The caller owns the input stream and must
        // close it.
        while ((len = inputStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        outStream.flush();
        outStream.close();
        return outStream.toByteArray();
    }

}
