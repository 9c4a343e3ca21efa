package shared;

/**
 * The ID card screens' animation helper. The SSN card only checks that it has one: it builds its
 * counter rotation itself.
 */
public class AnimationHelper {
}
