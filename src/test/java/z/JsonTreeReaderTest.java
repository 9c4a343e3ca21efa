package z;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.core2.JsonObject;
import app.core2.JsonScalar;
import org.junit.Test;

/** Reading a JSON tree through the stream reader's calls. */
public class JsonTreeReaderTest {

    @Test
    public void readsTheTreeItIsGiven() throws Exception {
        JsonObject root = new JsonObject();
        root.add("name", new JsonScalar("value"));
        JsonTreeReader reader = new JsonTreeReader(root);
        reader.beginObject();
        assertEquals("name", reader.nextName());
        assertEquals("value", reader.nextString());
        assertFalse(reader.hasNext());
        reader.endObject();
    }
}
