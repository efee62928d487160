package functions

/**
 * 具有两个参数的函数部分的表示。
 *
 *
 */
interface BinaryFunction<in P1, in P2, out R> {

    /**
     * 使用给定的参数调用该函数。
     */
    public operator fun invoke(p1: P1, p2: P2): R
}
