package properties

/** A holder of declarations (functions, properties); [collections.ClassHolder] is one backed by a Java class. */
interface KDeclarationContainer
