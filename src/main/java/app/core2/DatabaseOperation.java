/*
 * Binds a SqliteStore with its options and config into an Operation, so the store's work runs
 * later on whatever database is passed to apply.
 */
package app.core2;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseOperation implements SqliteStore.Operation {
    private final SqliteStore helper;
    private final OperationOptions options;
    private final OperationConfig config;

    private DatabaseOperation(SqliteStore helper, OperationOptions options, OperationConfig config) {
        this.helper = helper;
        this.options = options;
        this.config = config;
    }

    public static SqliteStore.Operation create(SqliteStore helper, OperationOptions options, OperationConfig config) {
        return new DatabaseOperation(helper, options, config);
    }

    @Override
    public Object apply(Object input) {
        // The input must be a SQLiteDatabase, or the cast throws.
        return SqliteStore.execute(helper, options, config, (SQLiteDatabase) input);
    }
}
