package app.core2;

import android.database.Cursor;
import android.net.Uri;

/** Looks up the file path of a content uri; the path is in column 0 of the returned cursor. */
public interface UriQueryHelper {
    /**
     * The caller owns the returned cursor and has to close it.
     */
    Cursor query(Uri uri);
}
