package app.core2;

import java.util.ArrayList;
import java.util.List;

/** HTTP headers in order; names compare without case, and set replaces every earlier value. */
public final class Headers {
    private final List<String[]> entries = new ArrayList<>();

    public synchronized String get(String name) {
        // Scans from the end so the latest value wins: after add("A","1") and add("a","2"),
        // get("A") is "2".
        for (int i = this.entries.size() - 1; i >= 0; i--) {
            String[] entry = this.entries.get(i);
            if (entry[0].equalsIgnoreCase(name)) {
                return entry[1];
            }
        }
        return null;
    }

    public synchronized Headers set(String name, String value) {
        // Walks backwards so that removing at i does not shift entries not yet checked.
        for (int i = this.entries.size() - 1; i >= 0; i--) {
            if (this.entries.get(i)[0].equalsIgnoreCase(name)) {
                this.entries.remove(i);
            }
        }
        return add(name, value);
    }

    public synchronized Headers add(String name, String value) {
        this.entries.add(new String[]{name, value});
        return this;
    }

    /** The request or status line followed by the headers, as sent on the wire. */
    public synchronized String toStringWithPrefix(String prefix) {
        // A null prefix gives an empty first line, still ended by CRLF.
        StringBuilder text = new StringBuilder(prefix == null ? "" : prefix).append("\r\n");
        for (String[] entry : this.entries) {
            text.append(entry[0]).append(": ").append(entry[1]).append("\r\n");
        }
        // The extra CRLF leaves a blank line, which ends the header block in HTTP.
        return text.append("\r\n").toString();
    }

    @Override
    public String toString() {
        return toStringWithPrefix(null);
    }
}
