package app.beltario.random

// Default key for grid items when none is given: always null.
object NullItemKey : (Any?) -> Void? {
    /**
     * Returning null for every item leaves the grid to fall back on its own default keys.
     */
    override fun invoke(item: Any?): Void? = null
}
