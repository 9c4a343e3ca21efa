package app.core2;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Field presence of a built message. */
public class ItemMessageTest {

    @Test
    public void nameSetThroughTheBuilderIsPresent() {
        assertTrue(ItemMessage.newBuilder().setName("device").build().hasName());
    }
}
