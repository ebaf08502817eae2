// Stand-in for the Siena event-notification library, which no package registry serves: only the
// members that siena.xml calls, written from those calls.
package siena;

import java.util.Iterator;
import java.util.TreeMap;

/**
 * An event: a set of named attributes, each holding one value.
 */
public class Notification {

    /** Attribute name to AttributeValue, kept in name order. */
    private TreeMap attributes = new TreeMap();

    public Notification() {
    }

    public void putAttribute(String name, long value) {
        attributes.put(name, new AttributeValue(new Long(value)));
    }

    public void putAttribute(String name, double value) {
        attributes.put(name, new AttributeValue(new Double(value)));
    }

    public void putAttribute(String name, String value) {
        attributes.put(name, new AttributeValue(value));
    }

    public void putAttribute(String name, byte[] value) {
        attributes.put(name, new AttributeValue(value));
    }

    /**
     * @return the value of the attribute, or null if the notification has none of that name.
     */
    public AttributeValue getAttribute(String name) {
        return (AttributeValue) attributes.get(name);
    }

    /**
     * @return the attribute names, in order.
     */
    public Iterator attributeNamesIterator() {
        return attributes.keySet().iterator();
    }
}
