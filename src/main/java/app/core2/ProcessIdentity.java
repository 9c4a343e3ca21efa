/*
 * Value type around a single process id string, compared with Objects.equals; it requires the
 * exact same class, so subclasses never equal it.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.Objects;

public class ProcessIdentity {
    private String processId;

    public String getProcessId() {
        return processId;
    }

    public boolean equals(Object obj) {
        boolean z;
        boolean z2;
        if (this == obj) {
            z = true;
        } else {
            z = false;
        }
        if (obj == null) {
            z2 = true;
        } else {
            z2 = false;
        }
        if (z || z2) {
            return z;
        }
        if (ProcessIdentity.class != obj.getClass()) {
            return false;
        }
        ProcessIdentity eventMessage = (ProcessIdentity) obj;
        if (!Objects.equals(this.processId, eventMessage.processId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Objects.hash of one value gives 31 plus that value's hash, so a null id hashes to 31.
        return Objects.hash(new Object[]{this.processId});
    }

    public String toString() {
        // Prints a prefix, the id and a closing brace.
        return DescriptionBuilder.appendWithChar(DescriptionBuilder.startBuilder(NativeBridge.___78(23332)), this.processId, '}');
    }
}
