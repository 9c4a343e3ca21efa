/*
 * Process-wide cache of Parcelable items kept in a map by key and optionally mirrored as
 * marshalled Parcel bytes in files under the app's files directory. store and remove change the
 * map at once and hand file writes and deletes to ioThread as runnables. load takes an item out of
 * the map, reads its file when asked and memory had nothing, then schedules removal of stale
 * files. The map is a plain HashMap that the cleanup runnable also reads.
 */
package app.core2;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.core.NativeBridge;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class ParcelCache {
    private com.microblink.util.h ioThread;
    private Map<String, CacheableItem> entries;
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built cache.
     */
    private static volatile ParcelCache instance;

    public static ParcelCache getInstance() {
        if (ParcelCache.instance == null) {
            synchronized (ParcelCache.class) {
                if (ParcelCache.instance == null) {
                    ParcelCache.instance = new ParcelCache();
                }
            }
        }
        return ParcelCache.instance;
    }

    private ParcelCache() {
        this.ioThread = null;
        this.entries = new HashMap<String, CacheableItem>();
        // Started in the constructor, before any caller can hand it work.
        this.ioThread = new com.microblink.util.h(NativeBridge.getString(31072));
        this.ioThread.start();
    }

    public final void store(Context context, String key, CacheableItem item, boolean persistToDisk) {
        // Replaces any earlier item under the same key; a written file is overwritten, since
        // FileOutputStream truncates it.
        this.entries.put(key, item);
        if (persistToDisk) {
            this.ioThread.a(new Runnable() {
                @Override
                public final void run() {
                    File dir = new File(context.getFilesDir(), NativeBridge.getString(17691));
                    dir.mkdirs();
                    File itemFile = new File(dir, key);
                    try {
                        final OutputStream stream = new BufferedOutputStream(new FileOutputStream(itemFile));
                        // The Parcel is recycled as soon as its bytes have been taken.
                        final Parcel obtain = Parcel.obtain();
                        item.writeToParcel(obtain, 0);
                        final byte[] marshall = obtain.marshall();
                        obtain.recycle();
                        stream.write(marshall);
                        stream.close();
                    }
                    catch (IOException ex) {
                        // A failed write is not reported to the caller, and the in-memory entry
                        // stays.
                        com.microblink.util.e.f(this, NativeBridge.getString(17692), new Object[0]);
                    }
                }
            });
        }
    }

    public final void remove(Context context, String key, boolean persisted) {
        this.entries.remove(key);
        if (persisted) {
            this.ioThread.a(new Runnable() {
                @Override
                public final void run() {
                    // The path is a NativeBridge string joined directly to key under filesDir; the
                    // result of delete is ignored.
                    new File(context.getFilesDir(), NativeBridge.getString(17669) + key).delete();
                }
            });
        }
    }

    public final <T extends CacheableItem> T load(Context context, String key, Parcelable.Creator<T> creator, boolean persisted) {
        CacheableItem cacheableItem;
        try {
            cacheableItem = this.entries.get(key);
        }
        catch (ClassCastException ex2) {
            throw new IllegalStateException(NativeBridge.getString(31074));
        }
        // Taken before the removal below, so it is true whenever the map held anything, even if
        // that was only this key.
        final boolean hadEntries = !this.entries.isEmpty();
        // Removing makes memory reads one-shot: a second load for the same key finds nothing in
        // the map.
        this.entries.remove(key);
        if (persisted) {
            // Without persisted the disk is never touched; with it, the file is read only when
            // memory had no item, and a missing file or an IOException leaves the result null.
            if (cacheableItem == null) {
                final File cacheFile = new File(context.getFilesDir(), NativeBridge.getString(31073) + key);
                byte[] marshall = null;
                if (cacheFile.exists()) {
                    try {
                        final BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(cacheFile));
                        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        // Reads the whole file in 1024-byte chunks; the outer loop runs once and
                        // ends at the break.
                        final byte[] buffer = new byte[1024];
                        while (true) {
                            int read;
                            while ((read = bufferedInputStream.read(buffer)) != -1) {
                                byteArrayOutputStream.write(buffer, 0, read);
                            }
                            byteArrayOutputStream.flush();
                            marshall = byteArrayOutputStream.toByteArray();
                            bufferedInputStream.close();
                            byteArrayOutputStream.close();
                            if (marshall != null) {
                                final Parcel obtain = Parcel.obtain();
                                obtain.unmarshall(marshall, 0, marshall.length);
                                // unmarshall leaves the data position at the end, so it is reset
                                // to 0 before the creator reads.
                                obtain.setDataPosition(0);
                                cacheableItem = creator.createFromParcel(obtain);
                                obtain.recycle();
                            }
                            break;
                        }
                    }
                    catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            }
            this.ioThread.a(new Runnable() {
                @Override
                public final void run() {
                    final File dir = new File(context.getFilesDir(), NativeBridge.getString(17649));
                    // entries is checked when the runnable runs, so keys stored in the meantime
                    // keep their files; when the map was empty, only this key's file is deleted.
                    if (hadEntries) {
                        // drop every stored file that no longer has an entry in memory
                        final File[] listFiles = dir.listFiles();
                        if (listFiles != null) {
                            for (int length2 = listFiles.length, i = 0; i < length2; ++i) {
                                final File file = listFiles[i];
                                if (!entries.containsKey(file.getName())) {
                                    file.delete();
                                }
                            }
                        }
                    }
                    else {
                        final File itemFile = new File(dir, key);
                        if (itemFile.exists()) {
                            itemFile.delete();
                        }
                    }
                }
            });
        }
        // Unchecked cast: an item of another type fails with ClassCastException where the caller
        // uses it as T; the result is null when nothing was found.
        return (T)cacheableItem;
    }

    public static Map getEntries(ParcelCache cache) {
        // Returns the live map itself, so changes made through it change the cache.
        return cache.entries;
    }
}
