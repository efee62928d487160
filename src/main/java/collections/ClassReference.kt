/*
 * Wraps a Java class as a declaration container; equality and hashing use the class alone, so the
 * module name never matters.
 */
package collections

internal class ClassReference(
        override val jClass: Class<*>,
        private val moduleName: String) : ClassHolder {

    override fun equals(other: Any?): Boolean =
        other is ClassReference && jClass == other.jClass

    override fun hashCode(): Int =
            jClass.hashCode()

    override fun toString(): String =
            jClass.toString()  + " (Kotlin reflection is not available)"
}
