/*
 * Unchecked exception that carries only a message, passed to RuntimeException.
 */
package app.core2;

public class ValidationException2 extends RuntimeException {

  public ValidationException2(String message) {
    super(message);
  }
}
