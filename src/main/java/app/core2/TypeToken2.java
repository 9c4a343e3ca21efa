/*
 * Captures a generic Type, either from the type argument a subclass gives TypeToken2 or from an
 * explicit Type, and rejects any type that still holds an unresolved type variable. Equality
 * compares the captured Type, and the hash is computed once in the constructor. toString renders
 * the type recursively. appendType names classes, parameterized types, type variables and generic
 * arrays, and appendTypeArgs wraps argument lists in delimiter strings from NativeBridge.
 */
package app.core2;

import app.core.NativeBridge;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

/**
 *
 * @param <T> type to be captured
 */
public abstract class TypeToken2<T> {

    private final Type runtimeType;
    private final int cachedHash;

    private static void appendType(final Type type, final StringBuilder builder) {

        if ( type == null ) {
            return;
        }

        if ( type instanceof TypeVariable ) {

            builder.append( (( TypeVariable ) type).getName() );
            return;
        }

        if ( type instanceof Class) {

            final Class<?> clazz = ( Class<?> ) type;

            builder.append( clazz.getName() );
            // A bare generic Class also lists its declared type parameters, so List.class renders
            // as java.util.List followed by E inside the delimiters.
            appendTypeArgs( clazz.getTypeParameters(), builder );
            return;
        }

        if ( type instanceof ParameterizedType) {

            final ParameterizedType parametrized = ( ParameterizedType ) type;

            builder.append( ( ( Class<?> ) parametrized.getRawType() ).getName() );
            appendTypeArgs( parametrized.getActualTypeArguments(), builder );
            return;
        }

        if ( type instanceof GenericArrayType ) {

            appendType( (( GenericArrayType ) type).getGenericComponentType(), builder );
            builder.append( NativeBridge.getString( 23539 ) );
            return;
        }

        builder.append( type.toString() );
    }

    private static void appendTypeArgs( final Type[] typeArgs, final StringBuilder builder ) {

        // Null or empty argument lists add nothing, so non-generic types get no delimiters.
        if ( typeArgs == null ) {
            return;
        }

        if ( typeArgs.length == 0 ) {
            return;
        }

        builder.append( NativeBridge.getString( 23540 ) );

        for ( int i = 0; i < typeArgs.length; i++) {

            appendType( typeArgs[i], builder );

            // The separator goes between arguments only, never after the last.
            if ( i != typeArgs.length - 1) {
                builder.append( NativeBridge.getString( 23541 ) );
            }
        }

        builder.append( NativeBridge.getString( 23542 ) );
    }

    private static boolean anyContainsTypeVariable( final Type[] types ) {

        if ( types == null ) {
            return false;
        }

        for ( final Type type : types ) {

            if ( containsTypeVariable( type  )) {
                return true;
            }
        }

        return false;
    }

    private static boolean containsTypeVariable( final Type type ) {

        if ( type == null ) {
            return false;
        }

        if ( type instanceof TypeVariable ) {
            return true;
        }

        if ( type instanceof Class) {

            final Class clazz = ( Class ) type;

            // A Class with type parameters counts as containing a variable, so a token for a raw
            // generic class such as List.class is rejected.
            if ( clazz.getTypeParameters().length != 0 ) {
                return true;
            }

            // A non-generic class nested in a generic class is also rejected; a top-level class
            // has a null declaring class and returns false.
            return containsTypeVariable( clazz.getDeclaringClass() );
        }

        if ( type instanceof ParameterizedType) {

            final ParameterizedType parametrized = ( ParameterizedType ) type;

            // Only the actual arguments are checked; the raw and owner types are not.
            for ( final Type arg : parametrized.getActualTypeArguments() ) {

                if ( containsTypeVariable( arg ) ) {
                    return true;
                }
            }

            return false;
        }

        if ( type instanceof WildcardType ) {

            final WildcardType wildcard = ( WildcardType ) type;

            return anyContainsTypeVariable( wildcard.getLowerBounds() )
                    || anyContainsTypeVariable( wildcard.getUpperBounds() );
        }

        // Any other Type kind reaches here and counts as free of variables.
        return false;
    }

    public TypeToken2() {

        // Reads the first type argument of the immediate superclass of the runtime class, e.g. new
        // TypeToken2<List<String>>() {}; a subclass of the raw type makes getGenericSuperclass
        // return a Class, and the cast throws ClassCastException.
        this.runtimeType = ( ( ParameterizedType ) getClass().getGenericSuperclass() )
                .getActualTypeArguments()[0];

        // A token for List<T> fails here because T is a TypeVariable.
        if ( containsTypeVariable( runtimeType ) ) {
            throw new IllegalArgumentException( NativeBridge.getString( 23537 ) );
        }

        this.cachedHash = runtimeType.hashCode();
    }

    /**
     * The byte argument only selects this overload.
     */
    public TypeToken2( final Type runtimeType, final byte dumb ) {

        this.runtimeType = runtimeType;

        if ( containsTypeVariable( runtimeType ) ) {
            throw new IllegalArgumentException( NativeBridge.getString( 23538 ) );
        }

        this.cachedHash = runtimeType.hashCode();
    }

    public final Type getType() {
        return runtimeType;
    }

    @Override
    public boolean equals( final Object object ) {
        // Tokens from the two constructors are equal whenever they capture equal Types.
        return ( object instanceof TypeToken2 ) && runtimeType.equals( (( TypeToken2<?> ) object).runtimeType );
    }

    @Override
    public int hashCode() {
        return cachedHash;
    }

    @Override
    public String toString() {

        final StringBuilder builder = StringBuilderFactory
                .newBuilder( NativeBridge.getString( 23543 ) );

        appendType( runtimeType, builder );

        return builder.append( NativeBridge.getString( 23544 ) ).toString();
    }

    final static class SimpleTypeToken<T> extends TypeToken2<T> {

        public SimpleTypeToken( final Class<T> type ) {
            super( type, ( byte ) 0 );
        }
    }
}
