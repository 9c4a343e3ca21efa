/*
 * ProtobufList specialised to Integer elements, adding no members.
 */
package app.core2;

public interface IntegerSource
extends ProtobufList<Integer> {
}
