package app.core2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** Keeps, per {@link EventContext}, the earliest time the next upload may run. */
public class TransactionManager {
    private final EventStore store;

    /** Work run with the open database inside a transaction. */
    public interface Step {
        Object apply(Object database);
    }

    public TransactionManager(EventStore store) {
        this.store = store;
    }

    /** Earliest time of the next upload for the context, in ms since the epoch; 0 when unknown. */
    public long getNextCallTime(EventContext context) {
        Step step = TransactionStep.create(this, context);
        // Runs inside the store's transaction, and the result must be a Long or the cast throws.
        return (Long) store.inTransaction(step::apply);
    }

    /** Sets the earliest time of the next upload for the context. */
    public void recordNextCallTime(EventContext context, long timestampMs) {
        store.inTransaction(db -> {
            SQLiteDatabase database = (SQLiteDatabase) db;
            // The context row is made if missing, so the UPDATE always finds a row.
            long contextId = store.getOrCreateContextId(database, context);
            // Bound arguments keep the values out of the SQL text.
            database.execSQL("UPDATE contexts SET next_request_ms = ? WHERE _id = ?", new Object[] {timestampMs, contextId});
            return null;
        });
    }

    /** Next-call-time query for one context. */
    public static Object execute(TransactionManager manager, EventContext context, SQLiteDatabase db) {
        Long contextId = manager.store.findContextId(db, context);
        // No row for the context means no time was ever recorded, so the answer is 0.
        if (contextId == null) {
            return 0L;
        }
        // try-with-resources closes the cursor even when reading fails.
        try (Cursor cursor = db.rawQuery("SELECT next_request_ms FROM contexts WHERE _id = ?",
                new String[] {String.valueOf(contextId)})) {
            // Column 0 is next_request_ms, the only one selected.
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        }
    }
}
