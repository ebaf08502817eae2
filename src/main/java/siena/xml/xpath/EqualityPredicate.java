/*
 * Records the target and value of an equality test and classifies the value once, at construction,
 * as an integer, a double or a string, so callers can pick how to compare.
 */
package siena.xml.xpath;

//Definition of an equality predicate [@id = 823869]
public class EqualityPredicate extends Predicate {
	
	private String target;
	private long integerValue;
	private double doubleValue;
	private String value; 
	private boolean isIntegerComparison = false; 
	private boolean isDoubleComparison = false; 
	/**
	 * Exactly one of the three flags ends up true; string remains when both numeric parses fail.
	 */
	private boolean isStringComparison = true;
	
	public EqualityPredicate ( String predicateText, String predicateValue)
	{
		super(Predicate.EQUALITY);
		// Quotes become spaces before trimming, so "823869" yields 823869 and is classified as an
		// integer.
		String value = predicateValue.replace('"',' ').trim();
		// For now "=" is the only supported op 
		target = predicateText;
		this.value = value;
		try {
			// Integer.parseInt caps at int range, so 9999999999 fails here and is stored as a
			// double.
			integerValue = Integer.parseInt(value);
			isIntegerComparison =  true;
			isStringComparison = false;
		}catch (Exception e)
		{
			// not an integer, see if a double
			try {
				doubleValue = Double.parseDouble(value);
				isDoubleComparison = true;
				isStringComparison = false;
			}catch (Exception e2) { }
		}
	}
	
	public String getStringValue()
	{
		return value;
	}
	
	public long getIntValue()
	{
		return integerValue;
	}
	
	public double getDoubleValue()
	{
		return doubleValue;
	}
	
	public boolean isIntegerComparison()
	{
		return isIntegerComparison;
	}
	
	public boolean isDoubleComparison()
	{
		return isDoubleComparison;
	}
	
	public boolean isStringComparison()
	{
		return isStringComparison;
		
	}
	public String getTarget()
	{
		return target;
	}

}
