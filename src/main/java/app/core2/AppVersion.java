package app.core2;

import app.core.NativeBridge;

public final class AppVersion {
    private String version;

    public final String getVersion() {
        return this.version;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof AppVersion && Checks.areEqual(this.version, ((AppVersion) obj).version);
    }

    @Override
    public int hashCode() {
        String str = this.version;
        // A null version hashes to 0, so equal objects without a version still share a hash.
        if(str != null) {
            return str.hashCode();
        } else {
            return 0;
        }
    }

    @Override
    public String toString() {
        return StringBuilderFactory.finish(
            StringBuilderFactory.create(NativeBridge.getString(5351)),
            this.version,
            NativeBridge.getString(5352));
    }
}
