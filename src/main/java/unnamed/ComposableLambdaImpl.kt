/*
 * Wraps a composable block so that every call runs inside a restart group keyed by key. Each entry
 * point casts its raw arguments and starts the group. It records the current recompose scope
 * through findScope, adds a flag for whether this instance changed to the caller's bits, and runs
 * the block. When endRestartGroup returns a scope, it attaches a restart object that repeats the
 * call with the same arguments. The stored block must have the arity of the entry point used.
 */
package unnamed

import androidx.compose.runtime.Composer

class ComposableLambdaImpl(val key: Int, val tracked: Boolean, var block: Any?) :
    androidx.compose.runtime.internal.ComposableLambda {
    /**
     * Assigned only when d matches it against the composer's current scope, in which case the new
     * scope takes its place.
     */
    var lastScope: RecomposeScopeRecord? = null
    /**
     * Created lazily with the first scope that d does not match to lastScope. After that, a
     * matching entry is replaced in place and any other scope is appended.
     */
    var scopes: ArrayList<RecomposeScopeRecord>? = null

    // Remembers the composer's current scope, replacing an equivalent one already held.
    fun findScope(composer: Composer) {
        // Untracked lambdas record nothing, and a null scope from the composer is ignored as well.
        if (tracked) {
            val scope: RecomposeScopeRecord? =
                composer.recomposeScope

            if (scope != null) {
                // recordUsed runs before any comparison, so the scope is marked as used even when
                // it only replaces a stored one.
                composer.recordUsed(scope)
                if (androidx.compose.runtime.internal.ComposableLambdaKt.d(lastScope, scope)) {
                    lastScope = scope
                    return
                }

                val scopes: ArrayList<RecomposeScopeRecord>? =
                    scopes
                if (scopes == null) {
                    this.scopes = arrayListOf(scope)
                    return
                }

                val size = scopes.size
                for (index in 0 until size) {
                    if (androidx.compose.runtime.internal.ComposableLambdaKt.d(scopes[index], scope)) {
                        scopes[index] = scope
                        return
                    }
                }

                scopes.add(scope)
            }
        }
    }

    override operator fun invoke(
        p1: Any?, p2: Any?
    ): Any? {
        return invokeWithComposer(p1 as Composer, (p2 as Number).toInt())
    }

    override operator fun invoke(
        p1: Any?, p2: Any?, p3: Any?
    ): Any? {
        return invokeWithArgument(p1, p2 as Composer, (p3 as Number).toInt())
    }

    override operator fun invoke(
        p1: Any?, p2: Any?, p3: Any?, p4: Any?
    ): Any? {
        return invokeWithTwoArguments(p1, p2, p3 as Composer, (p4 as Number).toInt())
    }

    override fun b(
        p1: Any?,
        p2: Any?,
        p3: Boolean?,
        p4: Any?,
        p5: Any?,
        p6: Any?,
        composer: Composer,
        changed: Int?,
    ): Any? {
        // changed!! throws NullPointerException if the caller passes null.
        return invokeWithSixArguments(p1, p2, p3, p4, p5, p6, composer, changed!!)
    }

    override fun d(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? {
        val composer = p4 as Composer
        val changed = (p5 as Number).toInt()
        return invokeWithReceiver(p1 as ContentScope, p2, p3, composer, changed)
    }

    fun invokeWithReceiver(scope: ContentScope, target: Any?, target2: Any?, composer: Composer, changed: Int): Any? {
        val restarted = composer.startRestartGroup(key)
        findScope(restarted)
        // The slot argument is the number of arguments before the composer: 3 here for scope,
        // target and target2, while the other entry points use 0, 1, 2 and 6. The first argument
        // is 2 when this instance differs from what the composer remembers and 1 otherwise. The
        // result is ORed into the caller's changed bits.
        val dirty = (if (restarted.changed(this)) androidx.compose.runtime.internal.bitsForSlot(2, 3)
        else androidx.compose.runtime.internal.bitsForSlot(1, 3)) or changed
        val result = (block as FiveArgFunction).invoke(scope, target, target2, restarted, dirty)

        // endRestartGroup returns null when nothing needs restarting. Otherwise the restart object
        // keeps the caller's original changed value rather than dirty, so a rerun recomputes the
        // flag itself.
        restarted.endRestartGroup()?.updateScope(RestartWithReceiver(this, scope, target, target2, changed, 3))

        return result
    }

    fun invokeWithComposer(composer: Composer, changed: Int): Any? {
        val restarted = composer.startRestartGroup(key)
        findScope(restarted)
        val dirty = changed or (if (restarted.changed(this)) androidx.compose.runtime.internal.bitsForSlot(2, 0)
        else androidx.compose.runtime.internal.bitsForSlot(1, 0))
        // A block of a different shape fails this cast with ClassCastException.
        val realBlock = block as (Composer, Int) -> Any?
        val result = realBlock(restarted, dirty)

        // The reference describes this object's invoke(Composer, Int), the same entry that led
        // here.
        restarted.endRestartGroup()?.updateScope(
            RestartReference(
                2, this, ComposableLambdaImpl::class.java, "invoke",
                "invoke(Landroidx/compose/runtime/Composer;I)Ljava/lang/Object;", 8, 0
            )
        )

        return result
    }

    fun invokeWithArgument(target: Any?, composer: Composer, changed: Int): Any? {
        val restarted = composer.startRestartGroup(key)
        findScope(restarted)
        val dirty = (if (restarted.changed(this)) androidx.compose.runtime.internal.bitsForSlot(2, 1)
        else androidx.compose.runtime.internal.bitsForSlot(1, 1)) or changed
        val realBlock = block as (Any?, Composer, Int) -> Any?
        val result = realBlock(target, restarted, dirty)

        restarted.endRestartGroup()?.updateScope(RestartWithArgument(2, changed, this, target))

        return result
    }

    fun invokeWithTwoArguments(target: Any?, target2: Any?, composer: Composer, changed: Int): Any? {
        val restarted = composer.startRestartGroup(key)
        findScope(restarted)
        val dirty = (if (restarted.changed(this)) androidx.compose.runtime.internal.bitsForSlot(2, 2)
        else androidx.compose.runtime.internal.bitsForSlot(1, 2)) or changed
        val realBlock = block as (Any?, Any?, Composer, Int) -> Any?
        val result = realBlock(target, target2, restarted, dirty)

        restarted.endRestartGroup()?.updateScope(RestartWithTwoArguments(this, target, target2, changed, 3))

        return result
    }

    fun invokeWithSixArguments(
        value1: Any?,
        value2: Any?,
        value3: Boolean?,
        value4: Any?,
        value5: Any?,
        value6: Any?,
        composer: Composer,
        changed: Int,
    ): Any? {
        val restarted = composer.startRestartGroup(key)
        findScope(restarted)
        val dirty = changed or (if (restarted.changed(this)) androidx.compose.runtime.internal.bitsForSlot(2, 6)
        else androidx.compose.runtime.internal.bitsForSlot(1, 6))
        val result = (block as EightArgFunction).invoke(
            value1, value2, value3, value4, value5, value6, restarted, dirty
        )

        restarted.endRestartGroup()?.updateScope(RestartWithSixArguments(this, value1, value2, value3, value4, value5, value6, changed))

        return result
    }
}
