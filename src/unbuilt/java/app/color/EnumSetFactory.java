/*
 * Builds an empty EnumSet whose element type is the first type argument of the captured type; a
 * raw type or a non-class argument raises InvalidTypeException.
 */
package app.color;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

import exceptions.InvalidTypeException;

public final class EnumSetFactory implements ValueSource<Object> {
    public final Type type;

    public EnumSetFactory(Type type) {
        this.type = type;
    }

    @Override
    public final Object construct() {
        Type type = this.type;
        if (type instanceof ParameterizedType) {
            // For EnumSet<TimeUnit> this is TimeUnit.class; a wildcard or type variable is not a
            // Class.
            Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (elementType instanceof Class) {
                return EnumSet.noneOf((Class) elementType);
            }
            throw new InvalidTypeException("Invalid EnumSet type: " + type.toString());
        }
        throw new InvalidTypeException("Invalid EnumSet type: " + type.toString());
    }
}
