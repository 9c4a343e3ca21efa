package app.core2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** Repeated-field lists: frozen lists refuse changes, copies of them do not. */
public class ProtoArrayListTest {

    @Test
    public void frozenListRefusesEveryChange() {
        ProtoArrayList<String> list = new ProtoArrayList<>();
        list.add("a");
        list.add("b");
        // After makeImmutable every mutator throws UnsupportedOperationException.
        list.makeImmutable();

        assertTrue(list.isImmutable());
        assertThrows(UnsupportedOperationException.class, () -> list.add("c"));
        assertThrows(UnsupportedOperationException.class, () -> list.set(0, "c"));
        assertThrows(UnsupportedOperationException.class, () -> list.remove(0));
        assertThrows(UnsupportedOperationException.class, () -> list.addAll(Arrays.asList("c")));
        assertThrows(UnsupportedOperationException.class, list::clear);
        // The refused calls left the contents unchanged.
        assertEquals(Arrays.asList("a", "b"), list);
    }

    @Test
    public void sharedEmptyListIsFrozenAndCopiesAreMutable() {
        // The shared empty instance is frozen, so no caller can fill it for the others.
        List<String> empty = ProtoArrayList.emptyProtobufList();
        assertThrows(UnsupportedOperationException.class, () -> empty.add("x"));

        ProtoArrayList<String> frozen = new ProtoArrayList<>();
        frozen.add("a");
        frozen.makeImmutable();
        // mutableCopy gives a separate list: adding to it leaves the frozen source as it was.
        List<String> copy = ProtoArrayList.mutableCopy(frozen);
        copy.add("b");
        assertEquals(Arrays.asList("a", "b"), copy);
        assertEquals(Arrays.asList("a"), frozen);
    }
}
