package app.core2;

/** ProtoEnumVerifier. */
public interface ProtoEnumVerifier {

}
