package app.core2;

/** ProtoEnumType. */
public interface ProtoEnumType {

}
