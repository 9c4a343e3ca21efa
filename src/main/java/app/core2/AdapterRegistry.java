/*
 * Keeps per-class writers used to turn values into text through a JsonValueWriter. There are two
 * maps: one of FieldWriter entries filled by registerSerializer, and one of Adapter entries filled
 * by registerAdapter. The constructor seeds the Adapter map with String, Boolean and Date. On
 * every call, the Serializer from createMarshaller builds a JsonValueWriter over both live maps,
 * so writers registered after the marshaller was made are still used.
 */
package app.core2;

import app.core.NativeBridge;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class AdapterRegistry
{
    /**
     * These are shared singletons: every registry registers these same String and Boolean adapter
     * instances.
     */
    private static final Adapter<String> stringAdapter = StringAdapter.getInstance();
    private static final Adapter<Boolean> booleanAdapter = BooleanWriter.getInstance();

    /**
     * One DateAdapter instance serves all registries.
     */
    private static final DateAdapter dateAdapter = new DateAdapter();
    /**
     * Keyed by exact Class. registerSerializer fills this map and registerAdapter fills the other
     * one.
     */
    private final Map< Class< ? >, FieldWriter< ? > > serializers = new HashMap<>();
    private final Map< Class< ?>, Adapter< ? > > deserializers = new HashMap<>();

    public AdapterRegistry()
    {
        registerAdapter(String.class, stringAdapter);
        registerAdapter(Boolean.class, booleanAdapter);
        registerAdapter(Date.class, dateAdapter);
    }

    public static void writeString(String value, StructuredWriter writer)
        throws EncodingException, IOException
    {
        writer.add(value);
    }

    public static void writeBoolean(Boolean value, StructuredWriter writer)
        throws EncodingException, IOException
    {
        writer.writeBoolean(value);
    }

    /**
     * Returns the registry's own map, not a copy, so changes made through it affect every later
     * write.
     */
    public static Map getSerializers(AdapterRegistry registry)
    {
        return registry.serializers;
    }

    public static Map getDeserializers(AdapterRegistry registry)
    {
        return registry.deserializers;
    }

    public Serializer createMarshaller()
    {
        return new Serializer(){

            @Override
            public String toText(Object value)
                throws EncodingException {
                // toText goes through writeTo with an in-memory writer, so only EncodingException
                // can reach the caller.
                StringWriter writer = new StringWriter();
                try {
                    this.writeTo(value, writer);
                }
                catch (IOException e) {
                    // a StringWriter does not throw
                }
                return writer.toString();
            }

            @Override
            public void writeTo(Object value, Writer writer)
                throws IOException, EncodingException {
                // A new JsonValueWriter is built per call over the registry's current maps and is
                // flushed after the value is written.
                JsonValueWriter valueWriter = new JsonValueWriter(writer, AdapterRegistry.getSerializers(AdapterRegistry.this), AdapterRegistry.getDeserializers(AdapterRegistry.this));
                valueWriter.writeValue(value);
                valueWriter.flush();
            }
        };
    }

    /**
     * Registering a class that is already present throws IllegalArgumentException naming the
     * class. For example, registerAdapter(String.class, a) on a new registry throws, because the
     * constructor already registered String. The check is by exact Class, so a subclass can get
     * its own adapter. Returns this so calls can be chained.
     */
    public <T> AdapterRegistry registerAdapter(Class<T> type, Adapter<? super T> adapter) {
        if (this.deserializers.containsKey(type)) throw new IllegalArgumentException(StringBuilderFactory.create(NativeBridge.___78(29308)).append(type.getName()).toString());
        this.deserializers.put(type, adapter);
        return this;
    }

    /**
     * Same duplicate rule as registerAdapter, but this map starts empty.
     */
    public <T> AdapterRegistry registerSerializer(Class<T> type, FieldWriter<? super T> fieldWriter) {
        if (this.serializers.containsKey(type)) throw new IllegalArgumentException(StringBuilderFactory.create(NativeBridge.___78(29307)).append(type.getName()).toString());
        this.serializers.put(type, fieldWriter);
        return this;
    }

    private static final class DateAdapter
    implements Adapter<Date> {
        /**
         * One formatter is shared by every date write. Locale.US keeps the output independent of
         * the device locale.
         */
        private static final DateFormat formatter = new SimpleDateFormat(NativeBridge.___78(19800), Locale.US);

        static {
            // Runs once at class load, before any date can be formatted.
            formatter.setTimeZone(TimeZone.getTimeZone(NativeBridge.___78(19801)));
        }

        private DateAdapter() {
        }

        @Override
        public void write(Date date, StructuredWriter writer) throws EncodingException, IOException {
            // The date is written as a plain string value through writer.add, the same call that
            // writeString uses.
            writer.add(formatter.format(date));
        }
    }

}
