package app.core2;

/** TypeHandler. */
public interface TypeHandler {

}
