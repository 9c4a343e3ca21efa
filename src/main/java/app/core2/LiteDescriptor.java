package app.core2;

/** LiteDescriptor. */
public interface LiteDescriptor {

}
