/*
 * Builds a serializer by registering one encoder for each of six data types in a fresh
 * AdapterRegistry, then asking that registry to produce the marshaller.
 */
package app.core2;

public class EncoderConfigs {


    public static Serializer createConfig() {
        AdapterRegistry registry = new AdapterRegistry();
        registry.registerSerializer(KeyList.class, new KeyListEncoder());
        registry.registerSerializer(Event.class, new EventEncoder2());
        registry.registerSerializer(EventDetails.class, new EventEncoder());
        registry.registerSerializer(LogEvent.class, new PayloadEncoder());
        registry.registerSerializer(RecordEntry.class, new RecordEntryEncoder());
        registry.registerSerializer(PlatformInfo.class, new PlatformInfoEncoder());
        return registry.createMarshaller();
    }

}
