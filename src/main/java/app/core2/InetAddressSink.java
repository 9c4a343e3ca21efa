/*
 * Adapts an InetAddress array result to a single address by emitting the array's first element.
 */
package app.core2;

import java.net.InetAddress;

public class InetAddressSink extends ResultAdapter<InetAddress, InetAddress[]> {
    @Override
    public void handle(Object value) throws Exception {
        // An empty array throws ArrayIndexOutOfBoundsException here.
        emit(((InetAddress[]) value)[0]);
    }

    public InetAddressSink(ResolveRequest request) {
    }
}
