package core2;

/** The splash screen's handle on the registration state; the splash only hands it on. */
public class StateHolder {
}
