/*
 * Binds a TransactionManager and an EventContext so TransactionManager.execute can run later with
 * the database passed to apply.
 */
package app.core2;

import android.database.sqlite.SQLiteDatabase;

public final class TransactionStep implements TransactionManager.Step {

    private final TransactionManager repository;
    private final EventContext item;

    private TransactionStep(TransactionManager repository, EventContext item) {
        this.repository = repository;
        this.item = item;
    }

    public static TransactionManager.Step create(TransactionManager repository, EventContext item) {
        return new TransactionStep(repository, item);
    }

    @Override
    public Object apply(Object db) {
        return TransactionManager.execute(this.repository, this.item, (SQLiteDatabase) db);
    }
}
