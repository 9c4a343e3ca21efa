package app.core2;

/** OptionType. */
public interface OptionType {

}
