/*
 * Validates server certificate chains in two stages. First the platform's default X509 trust
 * manager must accept the chain. Then, when pinning is enabled, at least one certificate in the
 * chain must have the same SHA-256 digest as one of the certificates read from the settings.
 * Failures are reported by posting an ActivityException through the main-thread poster, and server
 * checks also throw IllegalStateException. The default trust manager is looked up again on every
 * check, and no state carries between calls beyond the constructor arguments.
 */
package app.core2;

import com.ralvivia.frejaeid.services.general.MainThreadPoster;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class PinningTrustManager implements X509TrustManager {
    private static final String TAG = PinningTrustManager.class.getSimpleName();
    private final ConfigManager settings;
    private final CertificateDigestor digestor;
    private boolean pinningEnabled;
    private final MainThreadPoster errorHandler;

    /**
     * Initialising the factory with a null KeyStore selects the platform's default trust store.
     * The method returns the first X509TrustManager among the factory's managers. If there is
     * none, it posts SSL_OS_CHECK_FAILED and returns null.
     */
    private X509TrustManager getSystemTrustManager() throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init((KeyStore) null);
        X509TrustManager x509TrustManager = null;
        int i = 0;
        while (true) {
            if (i >= trustManagerFactory.getTrustManagers().length) {
                break;
            }
            if (trustManagerFactory.getTrustManagers()[i] instanceof X509TrustManager) {
                x509TrustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[i];
                break;
            }
            i++;
        }
        if (x509TrustManager != null) {
            return x509TrustManager;
        }
        this.errorHandler.postDelayedThrow(new ActivityException(ErrorCode.SSL_OS_CHECK_FAILED));
        return null;
    }

    /**
     * Compares digests rather than certificate objects. The candidate's SHA-256 digest is checked
     * against each pinned certificate's digest, and the first match returns true. An empty pin
     * list gives false. An encoding failure posts CERTIFICATE_PINNING_ERROR and also gives false.
     */
    private boolean matchesPin(X509Certificate certificate, List<X509Certificate> list) {
        DigestAlgorithm pinningAlgo = DigestAlgorithm.SHA256;
        try {
            for (X509Certificate pinnedCertificate : list) {
                if (Arrays.equals(this.digestor.digest(pinnedCertificate.getEncoded(), pinningAlgo), this.digestor.digest(certificate.getEncoded(), pinningAlgo))) {
                    return true;
                }
            }
            return false;
        } catch (CertificateEncodingException e) {
            this.errorHandler.postDelayedThrow(new ActivityException(ErrorCode.CERTIFICATE_PINNING_ERROR, e));
            return false;
        }
    }

    @Override // javax.net.ssl.X509TrustManager
    public void checkClientTrusted(X509Certificate[] certificates, String authType) {
        this.errorHandler.postDelayedThrow(new ActivityException(ErrorCode.CLIENT_SSL_AUTHENTICATION_NOT_IMPLEMENTED));
    }

    @Override // javax.net.ssl.X509TrustManager
    public void checkServerTrusted(X509Certificate[] certificates, String authType) {
        // The system check runs before pins are read, so a chain the platform rejects fails with
        // its CertificateException first. For example, a chain of leaf, intermediate and root
        // passes pinning if any one of the three digests equals a pinned digest.
        boolean matched;
        try {
            getSystemTrustManager().checkServerTrusted(certificates, authType);
            if (!this.pinningEnabled) {
                return;
            }
            List<X509Certificate> listServerPinnedCertificates = this.settings.readCertificates();
            X509Certificate[] chain = certificates;
            int length = certificates.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    matched = false;
                    break;
                } else {
                    if (matchesPin(chain[i], listServerPinnedCertificates)) {
                        matched = true;
                        break;
                    }
                    i++;
                }
            }
            // No certificate in the chain matched a pin: the error is posted, and the throw makes
            // the check fail for the TLS handshake.
            if (!matched) {
                this.errorHandler.postDelayedThrow(new ActivityException(ErrorCode.CERTIFICATE_PINNING_ERROR));
                throw new IllegalStateException();
            }
        } catch (NoSuchAlgorithmException | CertificateException | KeyStoreException e) {
            this.errorHandler.postDelayedThrow(new ActivityException(ErrorCode.SSL_OS_CHECK_FAILED, e));
            throw new IllegalStateException(e);
        }
    }

    @Override // javax.net.ssl.X509TrustManager
    public X509Certificate[] getAcceptedIssuers() {
        try {
            return getSystemTrustManager().getAcceptedIssuers();
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            this.errorHandler.postDelayedThrow(new ActivityException(ErrorCode.SSL_OS_CHECK_FAILED, e));
            return null;
        }
    }

    public PinningTrustManager(ConfigManager configManager, CertificateDigestor base64Wrapper, boolean pinningEnabled, MainThreadPoster errorHandler) {
        this.settings = configManager;
        this.digestor = base64Wrapper;
        this.pinningEnabled = pinningEnabled;
        this.errorHandler = errorHandler;
    }
}
