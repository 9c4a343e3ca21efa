package app.core2;

import java.io.File;

/** Deletes one file, quietly when it is already gone. */
public final class FileDeleter {
    private final File file;

    public FileDeleter(File file) {
        this.file = file;
    }

    public boolean delete() {
        // A null file gives false; a file that is already gone counts as deleted.
        return file != null && (!file.exists() || file.delete());
    }
}
