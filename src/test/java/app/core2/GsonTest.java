package app.core2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.TypeAdapter;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/** The app's Gson front: objects to JSON and back, and its own adapter for untyped values. */
public class GsonTest {

    /**
     * Fields only, with no accessors, so the round trip goes by field values.
     */
    static class Card {
        String name;
        int level;
        List<String> tags;
        Card inner;
    }

    @Test
    public void objectToJsonAndBack() {
        Card card = new Card();
        // A non-ASCII letter and embedded quotes must survive escaping and unescaping.
        card.name = "Ann \u00e9 \"q\"";
        card.level = 3;
        card.tags = Arrays.asList("x", "y");
        // inner keeps name and tags null; the later check for "null" text shows null fields are
        // left out of the JSON, not written.
        card.inner = new Card();
        card.inner.level = -1;

        Gson gson = new Gson();
        String json = gson.toJson(card);
        Card back = gson.fromJson(json, Card.class);

        assertEquals(card.name, back.name);
        assertEquals(3, back.level);
        assertEquals(card.tags, back.tags);
        assertEquals(-1, back.inner.level);
        assertNull(back.inner.name);
        assertFalse(json.contains("null"));
    }

    @Test
    public void untypedJsonReadsIntoMapsListsAndDoubles() throws IOException {
        TypeAdapter<Object> adapter = new Gson().getAdapter(TypeToken.of(Object.class));
        assertTrue(adapter instanceof ObjectTypeAdapter);

        // Numbers come back as doubles, and key order follows the input ("b" before "a").
        Object value = adapter.fromJson("{\"b\":[1,\"s\",true,null],\"a\":{}}");

        ObjectMap map = (ObjectMap) value;
        assertEquals(Arrays.asList("b", "a"), Arrays.asList(map.keySet().toArray()));
        assertEquals(Arrays.asList(1.0, "s", true, null), map.get("b"));
        assertTrue(((Map<?, ?>) map.get("a")).isEmpty());
    }

    @Test
    public void untypedValuesAreWrittenByTheirRuntimeType() {
        TypeAdapter<Object> adapter = new Gson().getAdapter(TypeToken.of(Object.class));
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("n", 2);
        map.put("l", Arrays.asList("x"));
        assertEquals("{\"n\":2,\"l\":[\"x\"]}", adapter.toJson(map));
        // A plain Object has no fields, so it is written as an empty object.
        assertEquals("{}", adapter.toJson(new Object()));
        assertEquals("null", adapter.toJson(null));
    }

    @Test
    public void delegateAdapterSkipsPastTheGivenFactory() {
        Gson gson = new Gson();
        // The delegate is the adapter from the factories after the given one, so it cannot be
        // ObjectTypeAdapter itself.
        TypeAdapter<Object> delegate = gson.getDelegateAdapter(ObjectTypeAdapter.FACTORY, TypeToken.of(Object.class));
        assertFalse(delegate instanceof ObjectTypeAdapter);
    }
}
