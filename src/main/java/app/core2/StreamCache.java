package app.core2;

import java.io.File;

/** File checks used when a content uri's stream is opened from its file. */
public class StreamCache {
    public boolean exists(File file) {
        return file.exists();
    }

    /**
     * File.length returns 0 for a missing file; exists tells that apart from an empty one.
     */
    public long length(File file) {
        return file.length();
    }

    public File get(String path) {
        return new File(path);
    }
}
