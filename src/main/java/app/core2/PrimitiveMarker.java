package app.core2;

/** PrimitiveMarker. */
public interface PrimitiveMarker {

}
