package app.core2;

/** MessageContract. */
public interface MessageContract {

}
