package app.core2;

/** The provider used when the primary provider cannot be loaded; it provides nothing extra. */
public final class FallbackProvider implements PrimaryProvider {
}
