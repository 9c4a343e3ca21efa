package app.core2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/** The event store's write side: stores events described by options (where) and config (what). */
public class SqliteStore extends EventStore {

    /** Work run with the open database inside a transaction. */
    public interface Operation {
        Object apply(Object database);
    }

    public SqliteStore(Context context) {
        super(context);
    }

    /** Stores the event and returns its row id. */
    public long store(OperationOptions options, OperationConfig config) {
        Operation operation = DatabaseOperation.create(this, options, config);
        // The operation runs inside a transaction; its result must be a Long row id, or the cast
        // fails.
        return (Long) inTransaction(operation::apply);
    }

    /** Inserts one event. */
    public static Object execute(SqliteStore store, OperationOptions options, OperationConfig config, SQLiteDatabase db) {
        // Only the options' context and the config's payload and time stamp reach the insert.
        return store.insertEvent(db, options.context, config.payload, config.timestampMs);
    }
}
