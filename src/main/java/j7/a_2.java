/*
 * Captures a generic type canonicalized through Gson's $Gson$Types, keeping its raw class in field
 * a and its hash code cached in c. The protected constructor takes the type argument from an
 * anonymous subclass such as new a_2<List<String>>(){}, while the static methods a and b wrap a
 * given Type. Instances are equal when their canonical types are equal.
 */
package j7;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 反射获取类型
 */
public class a_2<T> {

    final Type b;
    final Class<? super T> a;
    final int c;

    protected a_2() {
        this.b = d(getClass());
        this.a = (Class<? super T>) $Gson$Types.getRawType(b);
        this.c = b.hashCode();
    }

    /**
     * Throws when the subclass extends a_2 without a type argument, because the superclass is then
     * a plain Class.
     */
    static Type d(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof a_2
            && $Gson$Types.equals(b, ((a_2<?>) o).b);
    }


    a_2(Type type) {
        this.b = $Gson$Types.canonicalize(com.google.gson.internal.$Gson$Preconditions.checkNotNull(type));
        this.a = (Class<? super T>) $Gson$Types.getRawType(this.b);
        this.c = this.b.hashCode();
    }

    public static <T> a_2<T> a(Class<T> type) {
        return new a_2<T>(type);
    }

    public static a_2<?> b(Type type) {
        return new a_2<>(type);
    }

    public final Class<? super T> c() {
        return a;
    }

    public final Type e() {
        return b;
    }

    @Override
    public final int hashCode() {
        return this.c;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(b);
    }

}
