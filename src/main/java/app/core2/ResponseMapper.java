/*
 * Declares a final Converter from Response to Response with no members of its own.
 */
package app.core2;

public final class ResponseMapper implements Converter<Response, Response> {
}
