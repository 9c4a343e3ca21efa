package app.core2;

/** Maps a stored value to the value handed out. */
public interface ValueMapper {
    Object unwrap(Object obj);
}
