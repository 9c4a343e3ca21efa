package app.core2;

public final class ComponentFactory3
    implements com.google.firebase.components.ComponentFactory {
  private static final ComponentFactory3 INSTANCE = new ComponentFactory3();

  @Override
  public Object create(final com.google.firebase.components.ComponentContainer container) {
    // Each call builds a new LibraryVersionComponent; the factory has no fields and is shared as
    // one instance.
    return new LibraryVersionComponent(
        container.setOf(BaseLabel.class), ListenerRegistry.getInstance());
  }

  private ComponentFactory3(){

  }

  public static com.google.firebase.components.ComponentFactory getInstance() {
        return INSTANCE;
    }
}
