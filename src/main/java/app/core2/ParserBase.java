package app.core2;

/** Base of the parsers of generated messages. */
public abstract class ParserBase<T> implements ProtoParser<T>, LiteParser<T>, MessageParser<T>, MessageLiteParser<T>, Parser<T>, MessageParser4<T> {
}
