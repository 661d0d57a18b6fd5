/*
 * Suspending predicate, true only for counts above zero, false otherwise.
 */
package unnamed

val PositiveCountContinuation: suspend (Int) -> Boolean = { count -> count > 0 }
