package ranges

/**
 * An iterator over a progression of values of type `Int`.
 * @property step the number by which the value is incremented on each step.
 */
internal class IntProgressionIterator(first: Int, last: Int, private val step: Int) : IntIterator() {

    private val finalElement = last
    /**
     * The progression is empty when first lies past last in the step's direction.
     */
    private var hasNextValue = if (step > 0) first <= last else first >= last
    private var next = if (hasNextValue) first else finalElement

    override fun hasNext(): Boolean = hasNextValue

    override fun nextInt(): Int {
        val value = next
        // Iteration ends on equality with last, so next += step never moves past it. Last must be
        // reachable from first in whole steps.
        if (value == finalElement) {
            if (!hasNextValue) throw kotlin.NoSuchElementException()
            hasNextValue = false
        }
        else {
            next += step
        }
        return value
    }
}
