package app.core2;

/** Tag2. */
public interface Tag2 {

}
