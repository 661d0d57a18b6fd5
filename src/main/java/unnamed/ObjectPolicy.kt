/*
 * Puts several small behaviors on one class, selected by policyKind: an equivalence check, a
 * snapshot mutation policy, clearing a target, reading current window bounds with density, and a
 * change check that reports false. The equivalence check and toString switch on the kind, and the
 * other methods ignore it. The companion creates shared instances when the class is first used.
 * Most of them are one ObjectPolicy per kind byte, built alongside constants of other types.
 */
package unnamed

import android.content.Context
import android.view.WindowManager

class ObjectPolicy(val policyKind: Byte) :
    ValuePolicy, androidx.compose.runtime.SnapshotMutationPolicy<Any?>, CollectionResetter, ChangePolicy, WindowBoundsProvider {
    /**
     * Kind 10 never treats values as equal, kind 16 compares identity, and every other kind uses
     * equals. For two distinct but equal strings, kind 16 gives false and kind 22 gives true.
     */
    override fun a(first: Any?, second: Any?): Boolean {
        return when (this.policyKind) {
            10.toByte() -> false
            16.toByte() -> first === second
            else -> first == second
        }
    }

    /** Clears the provided [target]'s contents */
    override fun reset(target: ClearableTarget) {
        target.clear()
    }

    /**
     * Reads the WindowManager's current metrics, which needs API level 30 or above. The policy
     * argument is not read.
     */
    override fun computeWindowMetrics(context: Context, policy: ObjectPolicy): WindowBoundsInfo {
        val systemService = context.getSystemService(WindowManager::class.java)
        val density = context.resources.displayMetrics.density
        return WindowBoundsInfo(systemService.currentWindowMetrics.bounds, density)
    }

    /**
     * Returns false for every kind and any pair of values.
     */
    override fun hasChanged(previous: Any?, current: Any?): Boolean {
        return false
    }

    /**
     * Only kinds 10, 11, 16 and 22 have names. Other kinds fall back to the default Object string.
     */
    override fun toString(): String {
        return when (this.policyKind) {
            10.toByte() -> "NeverEqualPolicy"
            11.toByte() -> "NoDeclaredBrand"
            16.toByte() -> "ReferentialEqualityPolicy"
            22.toByte() -> "StructuralEqualityPolicy"
            else -> super.toString()
        }
    }


    /**
     * Built once, in the init block below, when the class is first loaded. No ObjectPolicy is
     * created here for kinds 0, 1, 7, 20, 21, 23 or 26.
     */
    companion object {
        @JvmField val brandHolder: ErrorReporter
        @JvmField val zeroIndexPolicy: IndexedConstant
        @JvmField val oneIndexPolicy: IndexedConstant
        @JvmField val twoIndexPolicy: IndexedConstant
        @JvmField val policyTwo: ObjectPolicy
        @JvmField val policyThree: ObjectPolicy
        @JvmField val policyFour: ObjectPolicy
        @JvmField val policyFive: ObjectPolicy
        @JvmField val policySix: ObjectPolicy
        @JvmField val unspecifiedRect: FloatRect
        @JvmField val policyEight: ObjectPolicy
        @JvmField val policyNine: ObjectPolicy
        /**
         * Kind 10 is the only kind for which the check in a returns false even for the same
         * reference.
         */
        @JvmField val NeverEqualPolicy: ObjectPolicy
        @JvmField val policyEleven: ObjectPolicy
        @JvmField val policyTwelve: ObjectPolicy
        @JvmField val policyThirteen: ObjectPolicy
        @JvmField val policyFourteen: ObjectPolicy
        @JvmField val policyFifteen: ObjectPolicy
        /**
         * Kind 16 compares by identity, so equal but distinct objects count as different.
         */
        @JvmField val ReferentialEqualityPolicy: ObjectPolicy
        @JvmField val policySeventeen: ObjectPolicy
        @JvmField val policyEighteen: ObjectPolicy
        @JvmField val policyNineteen: ObjectPolicy
        @JvmField val holderSixteen: KindedConstant
        @JvmField val holderSeventeen: KindedConstant
        @JvmField val holderEighteen: KindedConstant
        @JvmField val holderNineteen: KindedConstant
        @JvmField val sentinelObject: Sentinel
        /**
         * Kind 22 uses equals, like every kind besides 10 and 16.
         */
        @JvmField val StructuralEqualityPolicy: ObjectPolicy
        @JvmField val holderTwentySeven: KindedConstant
        @JvmField val holderTwentyEight: KindedConstant
        @JvmField val policyTwentyFour: ObjectPolicy
        @JvmField val policyTwentyFive: ObjectPolicy
        @JvmField val helperObjectTwo: DefaultInstance
        @JvmField val policyTwentySeven: ObjectPolicy
        @JvmField val windowDefaults: WindowMetricsDefaults

        init {
            brandHolder = ErrorReporter(11.toByte())
            zeroIndexPolicy = IndexedConstant(0)
            oneIndexPolicy = IndexedConstant(1)
            twoIndexPolicy = IndexedConstant(2)
            policyTwo = ObjectPolicy(2.toByte())
            policyThree = ObjectPolicy(3.toByte())
            policyFour = ObjectPolicy(4.toByte())
            policyFive = ObjectPolicy(5.toByte())
            policySix = ObjectPolicy(6.toByte())
            // All four coordinates are NaN, so any arithmetic on them also yields NaN.
            unspecifiedRect = FloatRect(Float.NaN, Float.NaN, Float.NaN, Float.NaN)
            policyEight = ObjectPolicy(8.toByte())
            policyNine = ObjectPolicy(9.toByte())
            NeverEqualPolicy = ObjectPolicy(10.toByte())
            policyEleven = ObjectPolicy(11.toByte())
            policyTwelve = ObjectPolicy(12.toByte())
            policyThirteen = ObjectPolicy(13.toByte())
            policyFourteen = ObjectPolicy(14.toByte())
            policyFifteen = ObjectPolicy(15.toByte())
            ReferentialEqualityPolicy = ObjectPolicy(16.toByte())
            policySeventeen = ObjectPolicy(17.toByte())
            policyEighteen = ObjectPolicy(18.toByte())
            policyNineteen = ObjectPolicy(19.toByte())
            holderSixteen = KindedConstant(16.toByte())
            holderSeventeen = KindedConstant(17.toByte())
            holderEighteen = KindedConstant(18.toByte())
            holderNineteen = KindedConstant(19.toByte())
            sentinelObject = Sentinel()
            StructuralEqualityPolicy = ObjectPolicy(22.toByte())
            holderTwentySeven = KindedConstant(27.toByte())
            holderTwentyEight = KindedConstant(28.toByte())
            policyTwentyFour = ObjectPolicy(24.toByte())
            policyTwentyFive = ObjectPolicy(25.toByte())
            helperObjectTwo = DefaultInstance()
            policyTwentySeven = ObjectPolicy(27.toByte())
            windowDefaults = WindowMetricsDefaults()
        }
    }
}
