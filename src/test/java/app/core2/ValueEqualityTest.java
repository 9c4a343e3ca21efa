package app.core2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.datatransport.Priority;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** equals and hashCode of the small value classes that are compared or used as keys. */
public class ValueEqualityTest {

    @Test
    public void resultsWithDifferentCodesDiffer() {
        AutoValueResult<String> first = new AutoValueResult<>(1, "event", Priority.DEFAULT);
        assertEquals(Integer.valueOf(1), first.getCode());
        assertNotEquals(first, new AutoValueResult<>(2, "event", Priority.DEFAULT));
        assertEquals(first, new AutoValueResult<>(1, "event", Priority.DEFAULT));
    }

    @Test
    public void deviceInfosWithUnsetFieldsCompare() {
        DeviceInfo first = new DeviceInfo();
        assertEquals(first, new DeviceInfo());
        DeviceInfo named = new DeviceInfo();
        named.setDeviceName("phone");
        assertNotEquals(first, named);
    }

    @Test
    public void keyParametersWithEqualBytesAreOneKey() {
        Set<DiffieHellmanParams> keys = new HashSet<>(Collections.singleton(new DiffieHellmanParams(new byte[]{1, 2, 3})));
        assertTrue(keys.contains(new DiffieHellmanParams(new byte[]{1, 2, 3})));
    }
}
