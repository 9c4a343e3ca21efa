package app.core2;

import java.util.Set;

/** Where camera sessions are kept by key, to be opened again when the camera repository is restored. */
public interface SessionStorage {
    Set<String> listKeys() throws CameraSetupException;

    Session openStore(String key) throws CameraSetupException;
}
