/*
 * Downloads promotion images over HTTP and stores them as PNG files in a promote_files folder
 * under the app's data directory. saveImage chains downloadBytes, a bitmap decode, folder creation
 * and resolveInDir. fileExists uses the same resolveInDir, so checks and writes agree on the final
 * path and both refuse names that leave the folder. isDrawableResource reports whether a name
 * matches a bundled drawable resource instead.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public final class PromoteFileHelper {
    /**
     * Starts and ends with a slash, so getPromoteDir yields a path ending in "/". The callers'
     * dirPath + fileName concatenation depends on that.
     */
    private static String promoteDirName = "/promote_files/";

    static String getPromoteDir(Context context) {
        return context.getApplicationInfo().dataDir + promoteDirName;
    }

    /**
     * Does nothing when the download gives null or no bytes, when the bytes don't decode to a
     * bitmap, or when the name resolves outside the folder. Write failures are only printed. Any
     * decodable format is re-encoded as PNG whatever the file name's extension, and PNG ignores
     * the quality value 100.
     */
    static void saveImage(String imgUrl,String imgDirPath, String imgFileName) {
        FileOutputStream fileOutputStream;
        byte[] imageBytes = downloadBytes(imgUrl);
        if (imageBytes != null && imageBytes.length != 0) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            if (bitmap == null) {
                return;
            }
            File imgDir = new File(imgDirPath);
            if (!imgDir.exists()) {
                // The mkdirs result is ignored. If the folder still can't be made, opening the
                // stream below throws and the catch prints it.
                imgDir.mkdirs();
            }
            try {
                File target = resolveInDir(imgDirPath, imgFileName);
                if (target == null) {
                    return;
                }
                fileOutputStream = new FileOutputStream(target);
                try {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                } finally {
                    // Closes the stream even when compress throws.
                    fileOutputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Drops everything from the first dot, so "logo.png" is looked up as drawable "logo".
     * getIdentifier returns 0 when no such resource exists. Null or empty names give false.
     */
    static boolean isDrawableResource(Context context, String fileName) {
        boolean isDrawable = false;
        if (!(fileName == null || "".equals(fileName))) {
            if (context.getResources().getIdentifier(fileName.split("\\.")[0], "drawable", context.getPackageName()) != 0) {
                isDrawable = true;
            }
        }
        return isDrawable;
    }

    static boolean fileExists(String dirPath, String fileName) {
        File file = resolveInDir(dirPath, fileName);
        return file != null && file.exists();
    }

    /**
     * Canonicalizing both paths resolves ".." segments and symbolic links. The file is accepted
     * only if it lies strictly below the folder. Example: dir "/data/x/promote_files/" with
     * "../a.png" resolves to "/data/x/a.png", which lacks the "/data/x/promote_files/" prefix, so
     * the result is null. An empty name resolves to the folder itself and is rejected too.
     * IOException also gives null.
     */
    private static File resolveInDir(String dirPath, String fileName) {
        try {
            File dir = new File(dirPath).getCanonicalFile();
            File file = new File(dirPath + fileName).getCanonicalFile();
            if (file.getPath().startsWith(dir.getPath() + File.separator)) {
                return file;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The synchronized modifier and the inner block both lock the class object, so only one
     * download runs at a time. Returns null for a malformed URL, an I/O failure or an unknown
     * length of -1. Any other throwable is rethrown after cleanup.
     */
    private static synchronized byte[] downloadBytes(String urlString) {
        synchronized (PromoteFileHelper.class) {
            URL url;
            try {
                url = new URL(urlString);
            } catch (MalformedURLException e) {
                return null;
            }
            HttpURLConnection httpURLConnection = null;
            InputStream inputStream = null;
            try {
                httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setDoInput(true);
                // Only the connect timeout is set, at 2000 ms; reads use the connection's default.
                httpURLConnection.setConnectTimeout(2000);
                httpURLConnection.connect();
                inputStream = httpURLConnection.getInputStream();
                int contentLength = httpURLConnection.getContentLength();
                if (contentLength != -1) {

                    // Copies the body in 512-byte chunks into an array sized from the declared
                    // Content-Length, advancing offset by each read count until read returns -1 or
                    // 0.
                    byte[] data = new byte[contentLength];
                    byte[] buffer = new byte[512];
                    int offset = 0;
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read <= 0) {
                            break;
                        }
                        System.arraycopy(buffer, 0, data, offset, read);
                        offset += read;
                    }
                    // Every exit path repeats this cleanup: disconnect first, then close the
                    // stream, ignoring close errors.
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                        }
                    }
                    return data;
                }
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                    }
                }
                return null;
            } catch (IOException e) {
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException closeError) {
                    }
                }
                return null;
            } catch (Throwable error) {
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException closeError) {
                    }
                }
                // Non-IOException throwables are passed on to the caller after the same cleanup.
                throw error;
            }

        }
    }
}
