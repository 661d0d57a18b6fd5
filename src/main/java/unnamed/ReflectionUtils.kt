/*
 * Looks up Throwable's addSuppressed and getSuppressed methods once by reflection; each field is
 * null if the method is not found.
 */
package unnamed

import java.lang.reflect.Method

object ReflectionUtils {
  @JvmField
  val addSuppressedMethod: Method? =
      Throwable::class
          .java
          .methods
          .firstOrNull { it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java }

  @JvmField
  val getSuppressedMethod: Method? =
      Throwable::class.java.methods.firstOrNull { it.name == "getSuppressed" }
}
