/*
 * Unit tests for TypeAttributes. They check which nested attributes projectedType picks for each
 * Variance, and when it returns the instance itself or DEFAULT. They also check what withNotNull
 * sets in a copy and that WrappedAccessException keeps its cause.
 */
package types

import errors.WrappedAccessException
import kotlin.reflect.jvm.internal.impl.types.Variance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class TypeAttributesTest {
    private val inArg = TypeAttributes(isStarProjection = false)
    private val outArg = TypeAttributes(skipNullable = false)
    private val plain = TypeAttributes(definitelyNotNull = true)
    /**
     * Each nested slot holds a distinct instance, so assertSame shows which one a variance picked.
     */
    private val attributes = TypeAttributes(
        isStarProjection = false, definitelyNotNull = true, starProjection = false, skipNullability = true,
        argument = plain, inArgument = inArg, outArgument = outArg
    )

    @Test
    fun recursivePositionWithDefinitelyNotNullKeepsTheInstance() {
        assertSame(TypeAttributes.RAW_IN, TypeAttributes.RAW_IN.projectedType(Variance.IN_VARIANCE, true))
        // With the second argument true, RAW_IN comes back unchanged while RAW gives DEFAULT
        // instead.
        assertSame(TypeAttributes.DEFAULT, TypeAttributes.RAW.projectedType(Variance.IN_VARIANCE, true))
    }

    @Test
    fun varianceChoosesTheNestedAttributes() {
        assertSame(inArg, attributes.projectedType(Variance.IN_VARIANCE, false))
        // An invariant position picks outArgument, and an out position picks argument.
        assertSame(outArg, attributes.projectedType(Variance.INVARIANT, false))
        assertSame(plain, attributes.projectedType(Variance.OUT_VARIANCE, false))
    }

    @Test
    fun aMissingPickFallsBackToTheInstance() {
        assertSame(TypeAttributes.DEFAULT, TypeAttributes.DEFAULT.projectedType(Variance.INVARIANT, false))
    }

    @Test
    fun withNotNullForcesTheTwoNullabilityFlagsAndKeepsTheRest() {
        val copy = TypeAttributes(skipNullable = false, skipNullability = true, isStarProjection = false,
            definitelyNotNull = true, starProjection = false, argument = plain, inArgument = inArg, outArgument = outArg).withNotNull()
        assertEquals(listOf(true, false), listOf(copy.isNotNull, copy.isSkipNullable))
        // The other flags come out as listed, and the nested picks below are the same instances
        // passed to the constructor.
        assertEquals(listOf(false, true, false), listOf(copy.isNullable, copy.isFlexible, copy.hasStarProjection))
        assertSame(inArg, copy.projectedType(Variance.IN_VARIANCE, false))
        assertSame(outArg, copy.projectedType(Variance.INVARIANT, false))
        assertSame(plain, copy.projectedType(Variance.OUT_VARIANCE, false))
    }

    @Test
    fun wrappedAccessExceptionKeepsItsCause() {
        val cause = IllegalAccessException("private member")
        assertSame(cause, WrappedAccessException(cause).cause)
    }
}
