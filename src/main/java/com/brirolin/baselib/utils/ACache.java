/*
 * Keeps one process-wide instance over a single directory, created by init or lazily from
 * APP.getInstance(). Each key maps to a file named by the hex MD5 of its UTF-8 bytes. put turns
 * the value into bytes and write replaces the file, while the getters read the whole file back and
 * decode it. Public methods are synchronized on the instance, so a read and a write within this
 * process do not interleave. Errors are logged, and a failed read makes the getter return null.
 */
package com.brirolin.baselib.utils;

import android.content.Context;

import com.brirolin.baselib.APP;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 本地缓存: one file per key under the app's files dir ("ACache"), so it survives restarts and
 * cache cleaning. Strings are stored as UTF-8 text, other values Java-serialized; putting null
 * removes the key.
 */
public class ACache {

    private static ACache instance;
    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new ACache(new File(context.getApplicationContext().getFilesDir(), "ACache"));
        }
    }

    public static synchronized ACache getInstance() {
        if (instance == null) {
            init(APP.getInstance());
        }
        return instance;
    }

    public synchronized void put(String key, String value) {
        // A String argument picks this overload as the more specific type, so strings are stored
        // as text rather than serialized.
        write(key, value == null ? null : value.getBytes(StandardCharsets.UTF_8));
    }

    public synchronized void put(String key, Serializable value) {
        if (value == null) {
            write(key, null);
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            LogUtils.err("ACache", "put " + key, e);
            // When serialization fails, nothing is written and any earlier value for the key
            // stays.
            return;
        }
        write(key, bytes.toByteArray());
    }

    /**
     * The stored text, or null when the key is absent.
     */
    public synchronized String getAsString(String key) {
        byte[] data = read(key);
        // Strings and objects share one file per key, so a later put of either kind replaces the
        // other.
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    /**
     * The stored object, or null when the key is absent or unreadable.
     */
    public synchronized Object getAsObject(String key) {
        byte[] data = read(key);
        if (data == null) return null;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            LogUtils.err("ACache", "getAsObject " + key, e);
            return null;
        }
    }

    private File file(String key) {
        try {
            // Any key becomes a 32-character hex name, so keys containing slashes still give valid
            // file names, and the same key always maps to the same file.
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                name.append(String.format("%02x", b));
            }
            return new File(cacheDir, name.toString());
        } catch (NoSuchAlgorithmException e) {
            // This fallback name comes from hashCode, so different keys can share it.
            return new File(cacheDir, String.valueOf(key.hashCode()));
        }
    }

    private void write(String key, byte[] data) {
        File file = file(key);
        if (data == null) {
            file.delete();
            return;
        }
        // The directory is created again in case it was deleted after construction.
        cacheDir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            LogUtils.err("ACache", "write " + key, e);
        }
    }

    private byte[] read(String key) {
        File file = file(key);
        if (!file.exists()) return null;
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // Reads in 8 KB chunks until -1, since one read may return fewer bytes than the file
            // holds.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            LogUtils.err("ACache", "read " + key, e);
            return null;
        }
    }
}
