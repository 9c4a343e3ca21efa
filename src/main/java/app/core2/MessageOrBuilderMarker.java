package app.core2;

/** MessageOrBuilderMarker. */
public interface MessageOrBuilderMarker {

}
