/*
 * Calls ProtoRuntime.initialize once, when this class is first initialized.
 */
package app.core2;

public class GeneratedMessageBase<MessageType extends LiteMessage> implements LiteParser<MessageType> {

  static {
    ProtoRuntime.initialize();
  }

}
