package app.core2;

import java.io.IOException;

public interface FieldWriter<T> {
    void write(Object obj, Object obj2) throws WriteException, IOException;
}
