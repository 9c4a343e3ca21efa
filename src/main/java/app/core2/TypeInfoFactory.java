package app.core2;

/** TypeInfoFactory. */
public interface TypeInfoFactory {

}
