package app.core2;

/** An overlay shown over the document camera while scanning. */
public interface BaseScanOverlay {
}
