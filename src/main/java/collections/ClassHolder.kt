package collections

import properties.KDeclarationContainer

/** A declaration container backed by a Java class. */
interface ClassHolder : KDeclarationContainer {
    /**
     * The Java class whose declarations this container exposes.
     */
    val jClass: Class<*>
}
