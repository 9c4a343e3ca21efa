package app.core2;

/** ItemsHolder. */
public interface ItemsHolder {

}
