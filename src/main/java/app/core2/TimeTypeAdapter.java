package app.core2;

import app.core.NativeBridge;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class TimeTypeAdapter extends JsonAdapter<Time> {

  public static final JsonAdapterFactory FACTORY = new JsonAdapterFactory() {
    @Override public <T> JsonAdapter<T> create(JsonContext gson, TypeRef<T> type) {
      // The adapter applies only to exactly java.sql.Time, not to subclasses.
      return type.getRawType() == Time.class ? (JsonAdapter<T>) new TimeTypeAdapter() : null;
    }
  };

  /**
   * SimpleDateFormat is not thread-safe, so every use below is inside synchronized (this).
   */
  private final DateFormat timeFormat = new SimpleDateFormat(NativeBridge.getString(16862));

  @Override
  public Time read(JsonInput in) throws IOException {
    synchronized (this) {
      // A JSON null is consumed and maps to a null Time.
      if (in.peek() == JsonInputToken.NULL) {
        in.nextNull();
        return null;
      }

      try {
        Date date = timeFormat.parse(in.nextString());
        // Only the millisecond value of the parsed Date is kept.
        return new Time(date.getTime());
      } catch (ParseException e) {
        // Malformed text is reported as a JSON parse error instead of a checked ParseException.
        throw new JsonParseError(e);
      }
    }
  }

  @Override
  public void write(JsonOutput out, Time time) throws IOException {
    synchronized (this) {
      // A null Time is written as a JSON null.
      out.value(time == null ? null : timeFormat.format(time));
    }
  }
}
