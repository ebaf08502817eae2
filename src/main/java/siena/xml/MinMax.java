package siena.xml;

/**
 * Keeps the smallest and the largest value seen for one field.  applyRules hands an integer
 * value to both adjust methods and a decimal value to adjust(double) alone, so the field is
 * reported as ints for as long as every value came through adjust(long) too.
 */
public class MinMax {
    
    /**
     * Before any value is seen, min is greater than max, and the getters return these extremes.
     */
    private long intMin = Long.MAX_VALUE;
    private long intMax = Long.MIN_VALUE;
    private double doubleMin = Double.POSITIVE_INFINITY;
    private double doubleMax = Double.NEGATIVE_INFINITY;
    
    /** How many values came through each adjust method. */
    private int intCount = 0;
    private int doubleCount = 0;
    
    public void adjust(long value)
    {
        intMin = Math.min(intMin, value);
        intMax = Math.max(intMax, value);
        intCount++;
    }
    
    public void adjust(double value)
    {
        doubleMin = Math.min(doubleMin, value);
        doubleMax = Math.max(doubleMax, value);
        doubleCount++;
    }
    
    /**
     * @return true when no value came through adjust(double) alone.
     */
    public boolean usesInts()
    {
        // Every integer also reaches adjust(double), so the counts stay equal while all values are
        // ints. For example, 10 and 7.5 give intCount 1 and doubleCount 2, so this returns false
        // and 10 is reported as 10.0.
        return intCount >= doubleCount;
    }
    
    public long getIntMin() { return intMin; }
    public long getIntMax() { return intMax; }
    public double getDoubleMin() { return doubleMin; }
    public double getDoubleMax() { return doubleMax; }
}
