/*
 * Converts java.sql.Date to and from JSON strings using a SimpleDateFormat whose pattern comes
 * from a native string. FACTORY supplies a fresh adapter only for that exact type.
 */
package app.core2;

import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.core.NativeBridge;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

// Adapter for java.sql.Date. The DateFormat is not thread-safe, so access to it is synchronized.
public final class SqlDateTypeAdapter extends TypeAdapter {
    public static final RequestFactory2 FACTORY = new RequestFactory2() {
        @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // The raw type must be exactly java.sql.Date, so subclasses and every other type get
            // null.
            if (typeToken.getRawType() != Date.class) {
                return null;
            }
            return (TypeAdapter<T>) new SqlDateTypeAdapter();
        }
    };

    private final DateFormat dateFormat = new SimpleDateFormat(NativeBridge.getString(20928));

    @Override public Object read(JsonReader in) throws IOException {
        synchronized (this) {
            // A JSON null is consumed and read back as a null Date.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            try {
                // Only the parsed instant is kept, via getTime; a string that does not match the
                // pattern is rethrown as a JsonParseException.
                java.util.Date parsedDate = dateFormat.parse(in.nextString());
                return new Date(parsedDate.getTime());
            } catch (ParseException e) {
                throw new JsonParseException(e);
            }
        }
    }

    @Override public void write(JsonWriter out, Object value) throws IOException {
        Date date = (Date) value;
        synchronized (this) {
            // A null value is written as a JSON null rather than formatted.
            String dateString = (date == null) ? null : dateFormat.format(date);
            out.value(dateString);
        }
    }
}
