/*
 * Abstract base for function objects with a fixed arity; toString delegates rendering to
 * Reflection.
 */
package collections

import java.io.Serializable
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

public abstract class Lambda<out R>(override val arity: Int): FunctionBase<R>, Serializable {
    override fun toString(): String = Reflection.renderLambdaToString(this)
}
