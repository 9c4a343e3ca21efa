package app.core2;

/** TypeAdapterFactory. */
public interface TypeAdapterFactory {

}
