/*
 * Gson adapter that reads and writes java.sql.Time as strings in one SimpleDateFormat pattern.
 * FACTORY hands out a new adapter for the Time raw type only and returns null otherwise, which
 * leaves other types to other factories.
 */
package app.core2;

import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.core.NativeBridge;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class TimeTypeAdapter extends TypeAdapter<Time> {

  public static final RequestFactory2 FACTORY = new RequestFactory2() {
    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
      return type.getRawType() == Time.class ? (TypeAdapter<T>) new TimeTypeAdapter() : null;
    }
  };

  private final DateFormat timeFormat = new SimpleDateFormat(NativeBridge.getString(16862));

  @Override
  public Time read(JsonReader in) throws IOException {
    // SimpleDateFormat keeps mutable state, so parsing and formatting are serialized on this
    // adapter.
    synchronized (this) {
      // A JSON null is consumed and maps to a null Time.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }

      try {
        Date date = timeFormat.parse(in.nextString());
        return new Time(date.getTime());
      } catch (ParseException e) {
        throw new JsonParseException(e);
      }
    }
  }

  @Override
  public void write(JsonWriter out, Time time) throws IOException {
    synchronized (this) {
      // A null Time is written as a JSON null.
      out.value(time == null ? null : timeFormat.format(time));
    }
  }
}
