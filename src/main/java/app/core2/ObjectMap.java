package app.core2;

import java.util.LinkedHashMap;

/** The map a JSON object is read into when no type is known: keys in document order. */
public class ObjectMap extends LinkedHashMap<String, Object> {
}
