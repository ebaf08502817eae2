package siena.xml.rules;

/**
 * This is the base interface for XML specification conditions.  This implementation is left open
 * to support conditons a client would want to implement.
 */
interface Condition{
    /**
     * Apply the condition to the specified object.
     */
    public boolean meetCondition(Object toTest);
}
