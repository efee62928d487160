package properties

import kotlin.reflect.KProperty

/**
 * 反映自定义扩展属性 of type `T.() -> V`.
 *
 */
 interface Property<in T, out V> : KProperty<V>, Function1<T, V> {

    /** This callable as a getter of an extension property of type `T.() -> V`. */
    override val getter: Getter<T, V>

    /** Returns the value of this property on the specified receiver. */
    public operator fun get(receiver: T): V

    /**
     * Represents this property as a getter `T.() -> V`.
     *
     * @param T extension receiver
     * @param V return type
     */
    interface Getter<in T, out V> : KProperty.Getter<V>, Function1<T, V>
}
