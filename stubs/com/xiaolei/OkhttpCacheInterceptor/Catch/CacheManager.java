// Stand-in for com.xiaolei.OkhttpCacheInterceptor.Catch.CacheManager (OkhttpCacheInterceptor, not
// served): a string cache on disk, one file per key under the app's cache folder; callers key it
// with encryptMD5 of the request.
package com.xiaolei.OkhttpCacheInterceptor.Catch;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CacheManager {
    private static CacheManager instance;
    private final File folder;

    private CacheManager(File folder) {
        this.folder = folder;
    }

    public static synchronized CacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new CacheManager(new File(context.getApplicationContext().getCacheDir(), "okhttp_string_cache"));
        }
        return instance;
    }

    /** The lowercase hex MD5 of the UTF-8 bytes of the text. */
    public static String encryptMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(32);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The value stored under the key, or null when there is none. */
    public synchronized String getCache(String key) {
        File file = fileOf(key);
        if (file == null || !file.isFile()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** Stores the value under the key, replacing the one before; a null value removes it. */
    public synchronized void setCache(String key, String value) {
        File file = fileOf(key);
        if (file == null) {
            return;
        }
        if (value == null) {
            file.delete();
            return;
        }
        folder.mkdirs();
        File partial = new File(folder, file.getName() + ".tmp");
        try {
            Files.write(partial.toPath(), value.getBytes(StandardCharsets.UTF_8));
            if (!partial.renameTo(file)) {
                file.delete();
                partial.renameTo(file);
            }
        } catch (IOException e) {
            partial.delete();
        }
    }

    /** Keys are file names here; one that is not a plain name is hashed first. */
    private File fileOf(String key) {
        if (key == null) {
            return null;
        }
        String name = key.matches("[A-Za-z0-9_.-]{1,120}") && !key.startsWith(".") ? key : encryptMD5(key);
        return new File(folder, name);
    }
}
