/*
 * Opens image content for a Uri and reads its orientation. openStream asks the query helper for a
 * cursor and takes the first row's first column as a file path. It then opens that file through
 * the ContentResolver and returns null when no usable path or file is found. getOrientation opens
 * the Uri directly and passes the stream to the image header parsers, which use the shared byte
 * array pool.
 */
package app.core2;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;

import app.core.NativeBridge;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public class ContentStreamLoader {
    private final ArrayPool byteArrayPool;
    private final ContentResolver contentResolver;
    private final List<ImageHeaderParser> parsers;
    private final UriQueryHelper queryHelper;
    private final StreamCache cache = sharedFallbackCache;
    private static final StreamCache sharedFallbackCache = new StreamCache();

    public ContentStreamLoader(List<ImageHeaderParser> parsers, UriQueryHelper uriQueryHelper, ArrayPool arrayPool, ContentResolver contentResolver) {
        this.queryHelper = uriQueryHelper;
        this.byteArrayPool = arrayPool;
        this.contentResolver = contentResolver;
        this.parsers = parsers;
    }

    public InputStream openStream(Uri uri) throws FileNotFoundException {
        Cursor cursor = this.queryHelper.query(uri);
        String string = null;
        // A null cursor, or one with no rows, leaves the path null, which is then treated like an
        // empty path; the cursor is closed even if reading fails.
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    string = cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
        }
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        File file = new File(string);
        // A missing or zero-length file gives null rather than an exception, so callers must
        // handle a null stream.
        if (file.exists() && file.length() > 0) {
            Uri fromFile = Uri.fromFile(file);
            try {
                return this.contentResolver.openInputStream(fromFile);
            } catch (NullPointerException e) {
                throw ((FileNotFoundException) new FileNotFoundException(NativeBridge.getString(14840) + uri + NativeBridge.getString(14841) + fromFile).initCause(e));
            }
        }
        return null;
    }

    public int getOrientation(Uri uri) {
        try {
            InputStream openInputStream = this.contentResolver.openInputStream(uri);
            // The stream is closed on both the success path and the failure path, and any error
            // from close is ignored.
            try {
                int orientation = MediaSessionCompat.getImageOrientation(this.parsers, openInputStream, this.byteArrayPool);
                if (openInputStream != null) {
                    try {
                        openInputStream.close();
                    } catch (IOException e) {
                    }
                }
                return orientation;
            } catch (Throwable th) {
                if (openInputStream != null) {
                    try {
                        openInputStream.close();
                    } catch (IOException e2) {
                    }
                }
                throw th;
            }
        } catch (IOException | NullPointerException e3) {
            if (!Log.isLoggable(NativeBridge.getString(14838), 3)) {
                return -1;
            }
            String str = NativeBridge.getString(14839) + uri;
            return -1;
        }
    }
}
