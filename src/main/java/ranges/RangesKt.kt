package ranges

/**
 * 返回一个整数范围，从这个数字 (包括) 跨越到 [endExclusive] (不包括)。
 * 如果 [endExclusive] 小于或等于此数字，则返回的范围为空。
 */
public infix fun Int.until(endExclusive: Int): IntRange {
    // endExclusive - 1 would overflow at Int.MIN_VALUE, so EMPTY is returned instead. E.g. 5 until
    // 8 is 5..7.
    return if (endExclusive <= Int.MIN_VALUE) IntRange.EMPTY else IntRange(this, endExclusive - 1)
}

/**
 * 返回一个进度，从此数字以 -1 的步长向下迭代到 [to] (包括)。
 */
public infix fun Int.downTo(to: Int): IntProgression {
    return IntProgression.fromClosedRange(this, to, -1)
}

/**
 * Returns a progression that goes over the same range with the given step.
 *
 * @param step must be positive.
 */
public infix fun IntProgression.step(step: Int): IntProgression {
    require(step > 0) { "Step must be positive, was: $step." }
    // The new step takes this progression's direction, so a descending progression gets -step.
    return IntProgression.fromClosedRange(first, last, if (this.step > 0) step else -step)
}

/**
 * 确保此值不小于指定的 [minimumValue] (最小值)。
 *
 * @return this value if it's greater than or equal to the [minimumValue] or the [minimumValue] otherwise.
 */
public fun Int.coerceAtLeast(minimumValue: Int): Int {
    return if (this < minimumValue) minimumValue else this
}

/**
 * 确保此值不大于指定的 [maximumValue]。
 *
 * @return this value if it's less than or equal to the [maximumValue] or the [maximumValue] otherwise.
 */
public fun Int.coerceAtMost(maximumValue: Int): Int {
    return if (this > maximumValue) maximumValue else this
}

/**
 * E.g. 15.coerceIn(0, 10) is 10 and -3.coerceIn(0, 10) is 0.
 */
fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
    // An inverted range has no valid result, so this throws instead of picking either bound.
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}
