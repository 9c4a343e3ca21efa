package app.core2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyStore;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.TrustManagerFactory;

/** The server link's TLS connection: a trusted certificate must also name the host connected to. */
public class SecureWebSocketClientTest {

    @Test
    public void trustedCertificateForAnotherHostIsRefused() throws Exception {
        // other-host.p12: a self-signed certificate for other.example, trusted by the client here.
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = getClass().getResourceAsStream("other-host.p12")) {
            store.load(in, "password".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, "password".toCharArray());
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(store);
        SSLContext serverContext = SSLContext.getInstance("TLS");
        serverContext.init(keys.getKeyManagers(), null, null);
        SSLContext clientContext = SSLContext.getInstance("TLS");
        clientContext.init(null, trust.getTrustManagers(), null);

        AtomicBoolean upgradeRequested = new AtomicBoolean();
        try (SSLServerSocket server = (SSLServerSocket) serverContext.getServerSocketFactory()
                .createServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Thread serverThread = new Thread(() -> {
                try (Socket s = server.accept()) {
                    upgradeRequested.set(s.getInputStream().read() != -1);
                } catch (Exception refused) {
                    // the client ended the handshake
                }
            });
            serverThread.start();
            CountDownLatch finished = new CountDownLatch(1);
            new SecureWebSocketClient("wss://localhost:" + server.getLocalPort() + "/", clientContext.getSocketFactory())
                    .connect(new StatusListener() {
                        public void onStart() {
                        }

                        public void onMessage(String message) {
                        }

                        public void onFinish() {
                            finished.countDown();
                        }
                    });
            assertTrue(finished.await(10, TimeUnit.SECONDS));
            serverThread.join(10000);
        }
        assertFalse(upgradeRequested.get());
    }
}
