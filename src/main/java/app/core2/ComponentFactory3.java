package app.core2;

public final class ComponentFactory3
    implements com.google.firebase.components.g {
  private static final ComponentFactory3 INSTANCE = new ComponentFactory3();

  @Override
  public Object a(final com.google.firebase.components.e container) {
    // Each call builds a new LibraryVersionComponent; the factory has no fields and is shared as
    // one instance.
    return new LibraryVersionComponent(
        container.b(BaseLabel.class), ListenerRegistry.getInstance());
  }

  private ComponentFactory3(){

  }

  public static com.google.firebase.components.g getInstance() {
        return INSTANCE;
    }
}
