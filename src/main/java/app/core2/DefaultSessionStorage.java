package app.core2;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Camera sessions kept in memory by key. */
public class DefaultSessionStorage implements SessionStorage {
    private final Map<String, Session> sessions = new LinkedHashMap<>();

    public void put(String key, Session session) {
        sessions.put(key, session);
    }

    @Override
    public Set<String> listKeys() {
        return new HashSet<>(sessions.keySet());
    }

    @Override
    public Session openStore(String key) throws CameraSetupException {
        Session session = sessions.get(key);
        if (session == null) {
            throw new CameraSetupException("No session stored for " + key);
        }
        return session;
    }
}
