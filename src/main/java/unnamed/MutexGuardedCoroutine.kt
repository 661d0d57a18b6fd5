/*
 * Resumable state machine that reads the source's state and keeps its value in a shared ref. It
 * then runs each pending action with an InitializerScope and clears the action list. Next it calls
 * mutex.b, then, inside try/finally, sets the boolean flag and calls mutex.c. Finally it reads an
 * int from source.path() and returns a HashedValue of the value's hash, that int and the value.
 * Any of four calls may suspend, so each sets label and saves its locals in fields first, and
 * invokeSuspend resumes from there.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef

class MutexGuardedCoroutine(val source: StoreSource, val group: PendingActions, completion: Continuation<Any?>?) : SuspendLambda(1, completion), (Continuation<Any?>) -> Any? {
    /**
     * stateA, stateB, holder and scopeHolder change meaning by label. Up to label 2 they hold the
     * mutex, the BooleanRef, the value ref and the ref or scope. At label 3, stateA is the
     * BooleanRef, stateB the value ref and holder the mutex. At label 4, stateA holds the read
     * value.
     */
    var stateA: Any? = null
    var stateB: Serializable? = null
    var holder: Any? = null
    var scopeHolder: Any? = null
    var iterator: Iterator<*>? = null
    var savedHashCode = 0
    /**
     * 0 on the first run and 1 to 4 at the suspension points; any other value means resume came
     * without invoke.
     */
    var label: Byte = 0

    override fun create(
        completion: Continuation<*>
    ): Continuation<Unit> {
        val instance = MutexGuardedCoroutine(source, group, completion as Continuation<Any?>)
        return instance
    }

    override operator fun invoke(
        completion: Continuation<Any?>
    ): Any? {
        val cs = create(completion) as MutexGuardedCoroutine

        return cs.invokeSuspend(Unit)
    }

    // Resumes at the step saved in label; every step stores what the next one needs.
    override fun invokeSuspend(result: Any?): Any? {
        when (label.toInt()) {
            0 -> {
                result.throwOnFailure()

                val mutex = kotlinx.coroutines.sync.Mutex()
                val ref = BooleanRef()
                val ref2 = ObjectRef<Any?>()

                stateA = mutex
                stateB = ref
                holder = ref2
                // holder and scopeHolder point at the same ref here, which case 1 reads back as
                // both target and ref2.
                scopeHolder = ref2
                // label is set before readState, so if that call suspends, the resumed call lands
                // in case 1 with the read result.
                label = 1

                val state = source.readState(true, this)
                if (state === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }

                return afterRead(state, mutex, ref, ref2, ref2)
            }

            1 -> {
                val target = scopeHolder as ObjectRef<Any?>
                val ref2 = holder as ObjectRef<Any?>
                val ref = stateB as BooleanRef
                val mutex = stateA as kotlinx.coroutines.sync.Mutex

                result.throwOnFailure()

                return afterRead(result, mutex, ref, target, ref2)
            }

            2 -> {
                val actions = iterator!!
                val scope = scopeHolder as InitializerScope
                val ref2 = holder as ObjectRef<Any?>
                val ref = stateB as BooleanRef
                val mutex = stateA as kotlinx.coroutines.sync.Mutex

                result.throwOnFailure()

                return runActions(actions, scope, mutex, ref, ref2)
            }

            3 -> {
                val mutex = holder as kotlinx.coroutines.sync.Mutex
                val ref2 = stateB as ObjectRef<Any?>
                val ref = stateA as BooleanRef

                result.throwOnFailure()

                return finishLocked(mutex, ref, ref2)
            }

            4 -> {
                val savedHashCode = savedHashCode
                val value = stateA

                result.throwOnFailure()

                return HashedValue(savedHashCode, (result as Number).toInt(), value)
            }

            else -> {
                Errors.raise("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }

    private fun afterRead(
        outcome: Any?,
        mutex: kotlinx.coroutines.sync.Mutex,
        ref: BooleanRef,
        target: ObjectRef<Any?>,
        ref2: ObjectRef<Any?>,
    ): Any? {
        // The read result must be a HashedValue; only its value is kept, in the shared ref.
        target.element = (outcome as HashedValue).value

        val scope = InitializerScope(mutex, ref, ref2, source)
        val actions = group.actions as List<*>?
        if (actions == null) {
            return lockAfterActions(mutex, ref, ref2)
        }

        return runActions(actions.iterator(), scope, mutex, ref, ref2)
    }

    private fun runActions(
        actions: Iterator<*>,
        scope: InitializerScope,
        mutex: kotlinx.coroutines.sync.Mutex,
        ref: BooleanRef,
        ref2: ObjectRef<Any?>,
    ): Any? {
        while (actions.hasNext()) {
            val action = actions.next() as (Any?, Any?) -> Any?

            stateA = mutex
            stateB = ref
            holder = ref2
            scopeHolder = scope
            iterator = actions
            label = 2

            if (action(scope, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }

        return lockAfterActions(mutex, ref, ref2)
    }

    private fun lockAfterActions(
        mutex: kotlinx.coroutines.sync.Mutex,
        ref: BooleanRef,
        ref2: ObjectRef<Any?>,
    ): Any? {
        // From here on group.actions reads null, whether or not any action ran.
        group.actions = null

        stateA = ref
        stateB = ref2
        holder = mutex
        scopeHolder = null
        iterator = null
        label = 3

        // mutex.b may suspend, in which case case 3 resumes into finishLocked with the saved mutex
        // and refs.
        if (mutex.b(null, this) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }

        return finishLocked(mutex, ref, ref2)
    }

    private fun finishLocked(
        mutex: kotlinx.coroutines.sync.Mutex,
        ref: BooleanRef,
        ref2: ObjectRef<Any?>,
    ): Any? {
        // The finally block makes mutex.c run even if the assignment throws.
        try {
            ref.element = true
        } finally {
            mutex.c(null)
        }

        val value = ref2.element
        // A null value hashes to 0, e.g. a null value with count 7 gives HashedValue(0, 7, null).
        var hashCode = 0
        if (value != null) {
            hashCode = value.hashCode()
        }

        val path = source.path()

        stateA = value
        stateB = null
        holder = null
        savedHashCode = hashCode
        label = 4

        // readInt may suspend, in which case case 4 rebuilds the same HashedValue from
        // savedHashCode, stateA and the resumed count.
        val count: Any? = path.readInt()
        if (count === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }

        return HashedValue(hashCode, (count as Number).toInt(), value)
    }
}
