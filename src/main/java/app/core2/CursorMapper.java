/*
 * Stateless singleton function that casts each argument to Cursor and passes it to
 * EventDatabase.fromCursor; a non-Cursor argument throws ClassCastException.
 */
package app.core2;

import android.database.Cursor;

public final class CursorMapper implements EventDatabase.Function
{
    private static final CursorMapper INSTANCE;

    static
    {
        INSTANCE = new CursorMapper();
    }

    private CursorMapper()
    {
    }

    public static EventDatabase.Function getInstance()
    {
        return CursorMapper.INSTANCE;
    }

    @Override
    public Object apply(final Object o)
    {
        return EventDatabase.fromCursor((Cursor) o);
    }
}
