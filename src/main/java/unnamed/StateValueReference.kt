/*
 * Property reference whose get reads the current value of the State held as its receiver; invoke
 * returns that read, and computeReflected returns the reference itself.
 */
package unnamed

import androidx.compose.runtime.State

class StateValueReference(
    owner: Any?,
    javaClass: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : PropertyReferenceBase(owner, javaClass, name, signature, flags), ReadableProperty {

    override fun computeReflected(): ReflectedCallable {
        return this
    }

    override fun get(): Any? {
        val delegate = receiver as State<*>
        return delegate.value
    }

    override fun invoke(): Any? = get()
}
