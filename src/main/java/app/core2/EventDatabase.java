package app.core2;

import android.database.Cursor;

/** Cursor helpers of the event store: a function from a query's cursor to its result. */
public final class EventDatabase {

    private EventDatabase() {
    }

    /** Maps a value (a cursor) to a result. */
    public interface Function {
        Object apply(Object value);
    }

    /** The first column of the cursor's next row as a Long, or null when there is no row. */
    public static Long fromCursor(Cursor cursor) {
        // This advances the cursor one row, so a second call reads the next row. The caller still
        // owns and closes the cursor.
        if (cursor.moveToNext()) {
            return cursor.getLong(0);
        }
        return null;
    }
}
