/*
 * Holds a density and a packed Long of constraints as one scope value. a() returns the
 * constraints, and the BoxScope members are delegated to BoxScope.a. Equality, hashing and
 * toString use only these two fields.
 */
package unnamed

import androidx.compose.ui.unit.Density

class BoxWithConstraintsScopeImpl(
    density: DensityHolder,
    val constraints: Long
) : androidx.compose.foundation.layout.s,
    androidx.compose.foundation.layout.p,
    androidx.compose.foundation.layout.BoxScope by androidx.compose.foundation.layout.BoxScope.a {
    /**
     * The constructor's DensityHolder can be stored as a Density only because it is a subtype of
     * Density.
     */
    val density: Density = density

    override fun a(): Long {
        return constraints
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoxWithConstraintsScopeImpl) return false

        return density == other.density && androidx.compose.ui.unit.Constraints.b(constraints, other.constraints)
    }

    override fun hashCode(): Int {
        var result = density.hashCode()
        result = 31 * result + constraints.hashCode()
        return result
    }

    override fun toString(): String {
        return "BoxWithConstraintsScopeImpl(" +
                "density=$density, " +
                "constraints=${androidx.compose.ui.unit.Constraints.l(constraints)})"
    }
}
