// Stand-in for the Siena event-notification library, which no package registry serves: only the
// members that siena.xml calls, written from those calls.
package siena;

/**
 * The value of one attribute of a notification: a long, a double, a string or a byte array.
 */
public class AttributeValue {

    private Object value;

    AttributeValue(Object value) {
        this.value = value;
    }

    public int intValue() {
        return ((Number) value).intValue();
    }

    public double doubleValue() {
        return ((Number) value).doubleValue();
    }

    public byte[] byteArrayValue() {
        return (byte[]) value;
    }

    /**
     * A string prints inside double quotes, a byte array as its length.
     */
    public String toString() {
        if (value instanceof String) {
            return "\"" + value + "\"";
        }
        if (value instanceof byte[]) {
            return "[" + ((byte[]) value).length + " bytes]";
        }
        return value.toString();
    }
}
