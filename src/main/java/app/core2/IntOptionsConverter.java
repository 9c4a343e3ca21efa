/*
 * Declares a Mapper from Integer to OptionsMessage.OptionType and adds no members of its own.
 */
package app.core2;

public final class IntOptionsConverter implements Mapper<Integer, OptionsMessage.OptionType> {
}
