package app.core2;

/** Type info of a message class, as a TypeInfoFactory hands it out. */
public interface TypeInfo {
}
