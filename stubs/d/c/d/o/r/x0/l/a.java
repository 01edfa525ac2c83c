// Stand-in for Firebase Realtime Database's CustomClassMapper (shrunk name), not the real SDK:
// b(value, type) converts a snapshot value to the asked type.
package d.c.d.o.r.x0.l;

public class a {
    public static <T> T b(Object value, Class<T> type) {
        if (value == null) {
            return null;
        }
        if (type == Double.class && value instanceof Number) {
            return type.cast(((Number) value).doubleValue());
        }
        if (type.isInstance(value)) {
            return type.cast(value);
        }
        // Unlike Firebase, a Map is never mapped onto a bean class here.
        throw new IllegalArgumentException("Failed to convert value of type " + value.getClass().getName() + " to " + type.getSimpleName());
    }
}
