/*
 * Holds an immutable set of boolean flags, plus optional nested attribute sets to apply to type
 * arguments. projectedType picks the nested set for an argument from its variance and falls back
 * to the receiver when none is set, so an attribute set with no nested sets also applies to its
 * arguments. The companion presets are built once and nest DEFAULT or NOT_NULL as their argument
 * sets. withNotNull builds a changed copy and leaves the receiver as it is.
 */
package types

import kotlin.reflect.jvm.internal.impl.types.Variance

class TypeAttributes(
    private val isStarProjection: Boolean = true,
    private val skipNullable: Boolean = true,
    private val definitelyNotNull: Boolean = false,
    private val nullable: Boolean = false,
    private val flexible: Boolean = false,
    private val argument: TypeAttributes? = null,
    private val starProjection: Boolean = true,
    // Without an explicit in/out projection the plain argument mode is used
    private val inArgument: TypeAttributes? = argument,
    private val outArgument: TypeAttributes? = argument,
    private val skipNullability: Boolean = false
) {

    /**
     * Chooses by variance: IN_VARIANCE takes inArgument, INVARIANT takes outArgument, any other
     * takes argument, and a null choice returns this. A recursive call on a set with
     * definitelyNotNull returns this before any choice; for example, RAW_IN gives itself when
     * recursive but DEFAULT when not.
     */
    fun projectedType(effectiveVariance: Variance, isRecursive: Boolean): TypeAttributes {
        if (isRecursive && definitelyNotNull) return this
        return when (effectiveVariance) {
            Variance.IN_VARIANCE -> inArgument
            Variance.INVARIANT -> outArgument
            else -> argument
        } ?: this
    }

    val isNotNull get() = skipNullable
    val isNullable get() = isStarProjection
    val isFlexible get() = definitelyNotNull
    val isSkipNullable get() = skipNullability
    val hasStarProjection get() = starProjection

    /**
     * Returns a copy with skipNullable forced to true and skipNullability to false, so the copy
     * reports isNotNull true and isSkipNullable false; every other field, nested sets included, is
     * carried over.
     */
    fun withNotNull() = TypeAttributes(
        isStarProjection = isStarProjection,
        skipNullable = true,
        definitelyNotNull = definitelyNotNull,
        nullable = nullable,
        flexible = flexible,
        argument = argument,
        starProjection = starProjection,
        inArgument = inArgument,
        outArgument = outArgument,
        skipNullability = false
    )

    /**
     * The presets initialize in declaration order, so DEFAULT and NOT_NULL must stay above the
     * presets that nest them; moved below, those presets would capture null and projectedType
     * would fall back to the preset itself.
     */
    companion object {
        val DEFAULT = TypeAttributes(
            isStarProjection = true,
            skipNullable = true,
            definitelyNotNull = false,
            nullable = false,
            flexible = false,
            argument = null,
            starProjection = true,
            inArgument = null,
            outArgument = null,
            skipNullability = false
        )

        val NOT_NULL = TypeAttributes(
            isStarProjection = true,
            skipNullable = true,
            definitelyNotNull = false,
            nullable = false,
            flexible = false,
            argument = null,
            starProjection = true,
            inArgument = null,
            outArgument = null,
            skipNullability = true
        )

        val FLEXIBLE = TypeAttributes(
            isStarProjection = true,
            skipNullable = true,
            definitelyNotNull = false,
            nullable = false,
            flexible = false,
            argument = null,
            starProjection = true,
            inArgument = null,
            outArgument = null,
            skipNullability = false
        )

        // Its arguments project to DEFAULT whatever the variance, since all three nested sets are
        // DEFAULT.
        val ARGUMENT = TypeAttributes(
            isStarProjection = false,
            skipNullable = false,
            definitelyNotNull = false,
            nullable = false,
            flexible = false,
            argument = DEFAULT,
            starProjection = true,
            inArgument = DEFAULT,
            outArgument = DEFAULT,
            skipNullability = false
        )

        // Same shape as ARGUMENT but nests NOT_NULL, so its arguments report isSkipNullable true.
        val INVARIANT = TypeAttributes(
            isStarProjection = false,
            skipNullable = false,
            definitelyNotNull = false,
            nullable = false,
            flexible = false,
            argument = NOT_NULL,
            starProjection = true,
            inArgument = NOT_NULL,
            outArgument = NOT_NULL,
            skipNullability = true
        )

        val FLEXIBLE_ARGUMENT = TypeAttributes(
            isStarProjection = false,
            skipNullable = true,
            definitelyNotNull = false,
            nullable = false,
            flexible = false,
            argument = DEFAULT,
            starProjection = true,
            inArgument = DEFAULT,
            outArgument = DEFAULT,
            skipNullability = false
        )

        val RAW = TypeAttributes(
            isStarProjection = true,
            skipNullable = true,
            definitelyNotNull = false,
            nullable = true,
            flexible = false,
            argument = DEFAULT,
            starProjection = true,
            inArgument = DEFAULT,
            outArgument = DEFAULT,
            skipNullability = false
        )

        // Differs from RAW only in starProjection, which hasStarProjection reports as false.
        val RAW_STAR = TypeAttributes(
            isStarProjection = true,
            skipNullable = true,
            definitelyNotNull = false,
            nullable = true,
            flexible = false,
            argument = DEFAULT,
            starProjection = false,
            inArgument = DEFAULT,
            outArgument = DEFAULT,
            skipNullability = false
        )

        // The only preset with definitelyNotNull set, so isFlexible is true and a recursive
        // projectedType keeps RAW_IN.
        val RAW_IN = TypeAttributes(
            isStarProjection = false,
            skipNullable = false,
            definitelyNotNull = true,
            nullable = false,
            flexible = false,
            argument = DEFAULT,
            starProjection = true,
            inArgument = DEFAULT,
            outArgument = DEFAULT,
            skipNullability = false
        )
    }
}
