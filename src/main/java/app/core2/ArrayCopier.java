package app.core2;

/** ArrayCopier. */
public interface ArrayCopier {

}
