package app.core2;

/** SchemaProvider. */
public interface SchemaProvider {

}
