/*
 * Has no members; loading the class runs Initializer.init once through its static block.
 */
package app.core2;

public class LiteInitializer<MessageType extends ErrorInfo> {
    static {
        Initializer.init();
    }
}
