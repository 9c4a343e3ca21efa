/*
 * A two-valued result, SUCCESS or ERROR, carrying no further data.
 */
package app.core2;

public enum Outcome {
   SUCCESS,
   ERROR;
}
