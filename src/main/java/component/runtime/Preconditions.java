/*
 * Static argument and state checks that throw the matching standard exception when a condition
 * fails.
 */
package component.runtime;

public abstract class Preconditions {
  public static void checkArgument(boolean expression, String errorMessage) {
    if (!expression) {
      throw new IllegalArgumentException(errorMessage);
    }
  }

  /**
   * Returns its argument, so it can be used inline. A null argument throws a NullPointerException
   * with no message.
   */
  public static Object requireNonNullObject(Object obj) {
    if (obj == null) {
      throw new NullPointerException();
    }
    return obj;
  }

  public static Object requireNonNull(Object obj, String message) {
    if (obj == null) {
      throw new NullPointerException(message);
    }
    return obj;
  }

  public static void checkState(boolean expression, String errorMessage) {
    if (!expression) {
      throw new IllegalStateException(errorMessage);
    }
  }
}
