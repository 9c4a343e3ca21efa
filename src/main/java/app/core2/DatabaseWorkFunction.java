/*
 * Adapts a store and an event context into a function that the store can run against an open
 * SQLite database.
 */
package app.core2;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseWorkFunction implements EventStore.DatabaseFunction {
  private final EventStore database;
  private final EventContext event;

  private DatabaseWorkFunction(EventStore database, EventContext event) {
    this.database = database;
    this.event = event;
  }

  /**
   * Each call creates a new object that holds both values until apply is called.
   */
  public static EventStore.DatabaseFunction create(EventStore database, EventContext event) {
    return new DatabaseWorkFunction(database, event);
  }

  @Override
  public Object apply(Object input) {
    // The input must be an SQLiteDatabase, or the cast throws ClassCastException; the actual work
    // is done by the store's static helper.
    return EventStore.applyForContext(database, event, (SQLiteDatabase) input);
  }
}
