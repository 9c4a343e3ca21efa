package app.core2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

/**
 * SQLite store of events waiting to be sent, grouped by the {@link EventContext} they go to.
 * {@link LoggingComponent} records analytics events here.
 */
public class EventStore extends SQLiteOpenHelper {
    private static final String DB_NAME = "event_store.db";
    /**
     * Raising this runs onUpgrade, which drops both tables along with every event still waiting.
     */
    private static final int DB_VERSION = 1;
    /** Backend that analytics events from {@link #record} are sent to. */
    private static final String ANALYTICS_BACKEND = "cct";

    /** Work run with the open database inside a transaction. */
    public interface DatabaseFunction {
        Object apply(Object database);
    }

    public EventStore(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // priority holds the Priority ordinal and extras the Base64 text; lookups match on both.
        db.execSQL("CREATE TABLE contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL,"
                + " extras TEXT, next_request_ms INTEGER NOT NULL DEFAULT 0)");
        // context_id holds a contexts._id. No foreign key is declared, so the link is kept only by
        // the code below.
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, payload BLOB NOT NULL,"
                + " timestamp_ms INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade keeps no data; both tables are recreated empty.
        db.execSQL("DROP TABLE IF EXISTS events");
        db.execSQL("DROP TABLE IF EXISTS contexts");
        onCreate(db);
    }

    /** Runs the work in one transaction and returns its result. */
    public Object inTransaction(DatabaseFunction work) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            Object result = work.apply(db);
            // If the work throws, this line is skipped and endTransaction rolls back everything
            // the work wrote. The exception still propagates.
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Whether events wait to be sent to the context. */
    public boolean hasPendingEventsFor(EventContext context) {
        return (Boolean) inTransaction(DatabaseWorkFunction.create(this, context));
    }

    /** Records an analytics event for the default analytics backend, as its serialized message. */
    public void record(LiteMessageBase<?, ?> event) {
        persist(EventContext.builder().setBackendName(ANALYTICS_BACKEND).build(), event.toByteArray(),
                System.currentTimeMillis());
    }

    /** Stores an event for the context. */
    public long persist(EventContext context, byte[] payload, long timestampMs) {
        // Finding or creating the context row and inserting the event share one transaction. The
        // returned row id is -1 if the insert fails.
        return (Long) inTransaction(db -> insertEvent((SQLiteDatabase) db, context, payload, timestampMs));
    }

    /** Has-pending-events query for one context. */
    public static Object applyForContext(EventStore store, EventContext context, SQLiteDatabase db) {
        Long contextId = store.findContextId(db, context);
        // A context with no row cannot have events, so the events table is not queried.
        if (contextId == null) {
            return Boolean.FALSE;
        }
        try (Cursor cursor = db.rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                new String[] {String.valueOf(contextId)})) {
            return cursor.moveToFirst();
        }
    }

    public final long insertEvent(SQLiteDatabase db, EventContext context, byte[] payload, long timestampMs) {
        ContentValues values = new ContentValues();
        // A new context row is created on first use, so callers never insert contexts themselves.
        values.put("context_id", getOrCreateContextId(db, context));
        values.put("payload", payload);
        values.put("timestamp_ms", timestampMs);
        return db.insert("events", null, values);
    }

    /** Row id of the context, or null when it has none yet. */
    public final Long findContextId(SQLiteDatabase db, EventContext context) {
        String extras = encodedExtras(context);
        String query = "SELECT _id FROM contexts WHERE backend_name = ? AND priority = ? AND "
                + (extras == null ? "extras IS NULL" : "extras = ?");
        String[] args = extras == null
                ? new String[] {context.getBackendName(), String.valueOf(context.getPriority().ordinal())}
                : new String[] {context.getBackendName(), String.valueOf(context.getPriority().ordinal()), extras};
        try (Cursor cursor = db.rawQuery(query, args)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : null;
        }
    }

    public final long getOrCreateContextId(SQLiteDatabase db, EventContext context) {
        Long id = findContextId(db, context);
        if (id != null) {
            return id;
        }
        ContentValues values = new ContentValues();
        values.put("backend_name", context.getBackendName());
        // Reordering the Priority constants would change which rows existing contexts match.
        values.put("priority", context.getPriority().ordinal());
        values.put("extras", encodedExtras(context));
        return db.insert("contexts", null, values);
    }

    /** The context's extras as stored in the contexts table: Base64 without line breaks, or null. */
    private static String encodedExtras(EventContext context) {
        // NO_WRAP keeps line breaks out, so the same bytes always encode to the same string for
        // the equality lookup.
        return context.getExtras() == null ? null : Base64.encodeToString(context.getExtras(), Base64.NO_WRAP);
    }
}
