/*
 * Class with no members; it holds no state and defines no behavior.
 */
package app.core2;

public class EmptyHolder9
{
}
