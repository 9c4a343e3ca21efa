package app.core2;

public final class SimpleTypeAdapter extends ValueHolder<Key, Key> {
}
