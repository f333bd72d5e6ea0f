/*
 * Loads and caches the cross-promotion config, and answers questions about installed packages and
 * the network. getConfig prefers the JSON that ChannelUtil returns. Otherwise it reads the asset
 * named by setAssetFileName, XORs it with the hex MD5 of the device id and parses the result with
 * Gson. The parsed config stays in a static field for the life of the process. The
 * installed-package names are also cached statically, behind a lock on the list itself.
 * setAssetFileName must run before getConfig needs the asset.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public final class PromoteHelper {
    private static PromoteConfig config;
    private static String assetFileName = "";
    private static List<String> installedPackages = new ArrayList<>();

    /**
     * Once a config has parsed, it is returned for the rest of the process. A null result or a
     * parse exception caches nothing, so the next call tries again.
     */
    static PromoteConfig getConfig(Context context) {
        if (config != null) {
            return config;
        }
        // Falls back to the bundled asset when no stored config is available
        String storedConfig = ChannelUtil.getConfigJson(context);
        String configJson = storedConfig == null || "".equals(storedConfig) ? loadDecryptedConfig(context) : storedConfig;

        try {
            config = new GsonHelper().fromJson(configJson, PromoteConfig.class);
            return config;
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * XORs each char with the key's chars in turn, moving the key index back to 0 at the key's
     * end. With a 3-char key, data chars 0, 1, 2 and 3 use key chars 0, 1, 2 and 0. It changes the
     * data's char array in place and returns it as a string. Applying it twice with the same key
     * gives the input back.
     */
    private static String xorDecrypt(String data, String key) {
        int keyIndex = 0;
        char[] chars = data.toCharArray();
        char[] keyChars = key.toCharArray();
        int position = 0;
        while (true) {
            char[] current = chars;
            if (position >= current.length) {
                return String.valueOf(current);
            }
            int nextPosition = position + 1;
            chars[position] = (char) (chars[position] ^ keyChars[keyIndex]);
            keyIndex++;
            if (keyIndex == keyChars.length) {
                keyIndex = 0;
            }
            position = nextPosition;
        }
    }

    static void clearPackageCache() {
        synchronized (installedPackages) {
            installedPackages.clear();
        }
    }

    public static void setAssetFileName(String assetFileName) {
        PromoteHelper.assetFileName = assetFileName;
    }

    /**
     * The list is filled from PackageManager only while it is empty. Later calls reuse that
     * snapshot until clearPackageCache empties it, so an app installed in between is not seen.
     */
    static boolean isPackageInstalled(Context context, String packageName) {
        synchronized (installedPackages) {
            if (installedPackages.size() == 0) {
                PackageManager packageManager = context.getPackageManager();
                List<PackageInfo> packages = packageManager.getInstalledPackages(0);
                if (packages != null) {
                    for (int i = 0; i < packages.size(); i++) {
                        installedPackages.add(packages.get(i).packageName);
                    }
                }
            }
            return installedPackages.contains(packageName);
        }
    }

    /**
     * Each digest byte is masked to 0..255 and written as lowercase hex. A 0 is prefixed for
     * values below 16, so byte 0x0A gives "0a" and the result has 32 chars.
     */
    private static String getDeviceMd5() {
        String deviceId = BaseApplication.getDeviceId();
        String fallback = "";
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(deviceId.getBytes("UTF-8"));
            byte[] digest = instance.digest();
            StringBuilder stringBuilder = new StringBuilder();
            int length = digest.length;
            for (int i = 0; i < length; i++) {
                String hex = Integer.toHexString(digest[i] & 255);
                if (hex.length() == 1) {
                    stringBuilder.append("0");
                }
                stringBuilder.append(hex);
            }
            return stringBuilder.toString();
        } catch (NoSuchAlgorithmException e) {
            return fallback;
        } catch (UnsupportedEncodingException e) {
            return fallback;
        }
    }

    static String loadDecryptedConfig(Context context) {
        String readAsset = readAsset(context);
        // When the asset read fails or the asset is empty, the result is null and no decryption
        // runs.
        return (readAsset != null && !"".equals(readAsset)) ? xorDecrypt(readAsset, getDeviceMd5()) : null;
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            // True only when there is an active network that reports itself available; a null
            // context gives false.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                return activeNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * Reads the whole asset in 1 KB chunks and decodes it as UTF-8. An IOException is logged and
     * turned into an empty string.
     */
    private static String readAsset(Context context) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(assetFileName);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            return byteArrayOutputStream.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            try {
                byteArrayOutputStream.close();
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
