/*
 * Abstract checked exception base; its three constructors pass the message, the cause, or both
 * unchanged to Exception.
 */
package unnamed;

public abstract class BaseException extends Exception {
    public BaseException(String message) {
        super(message);
    }

   public BaseException(String message, Throwable cause) {
      super(message, cause);
   }

   public BaseException(Throwable cause) {
      super(cause);
   }
}
