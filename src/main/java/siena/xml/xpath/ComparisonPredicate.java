package siena.xml.xpath;

//Definition of a comparison predicate [3.14 < 12.7]
public class ComparisonPredicate extends Predicate {
	
	private String op;
	private int intArg;
	private double doubleArg;
	private String stringArg; 
	private boolean isArgIntegerValue;
	
	public ComparisonPredicate (String predicateText)
	{
		super(Predicate.COMPARE);
		op = null;
		intArg = 0; 
		doubleArg = 0; 
		stringArg = null;
		isArgIntegerValue = false;
		
		// parse out arguments and operator
		// just locate the less/greater symbol
		int strOp = predicateText.indexOf("<");
		// '<' is searched first, so if the text holds both symbols the split is at the '<'.
		if (strOp == -1) 
			strOp = predicateText.indexOf(">");
		// a position compared with "!=" comes here too
		if (strOp == -1) 
			strOp = predicateText.indexOf("!=");
		int strOpEnd = strOp;
		// see if its 2 chars long
		if (predicateText.charAt(strOp+1) == '=')
			strOpEnd ++;
		else if (predicateText.charAt(strOp-1) == '=')
			strOp --;
		// strOp and strOpEnd are the boundries of the operator
		op = predicateText.substring(strOp, strOpEnd+1);
		// calculate int arg and double arg
		String sArg1 = predicateText.substring(0, strOp).trim();
		String sArg2 = predicateText.substring(strOpEnd+1).trim();
		// The left side is tried as a number first. The side that parses becomes the numeric
		// argument and the other side becomes stringArg. If neither side parses, stringArg stays
		// null.
		if (this.setIntegerArg(sArg1))
			this.stringArg = sArg2 ;
		else if (this.setDoubleArg(sArg1))
			this.stringArg = sArg2;
		else if (this.setIntegerArg(sArg2))
			this.stringArg = sArg1;
		else if (this.setDoubleArg(sArg2))
			this.stringArg = sArg1;
	}
	
	private boolean setIntegerArg (String arg)
	{
		try {
			intArg = Integer.parseInt(arg);
		}catch (Exception e)
		{
			return false;
		}
		// The flag reflects only the most recent successful parse.
		isArgIntegerValue = true;
		return true;
	}
	
	private boolean setDoubleArg (String arg)
	{
		try {
			doubleArg = Double.parseDouble(arg);
		}catch (Exception e)
		{
			return false;
		}
		isArgIntegerValue = false;
		return true;
	}
	
	public String getStringArg()
	{
		return stringArg;
	}
	
	public int getIntegerArg()
	{
		return intArg;
	}
	
	public double getDoubleArg()
	{
		return doubleArg;
	}
	
	public String getOp()
	{
		return op;
	}
	
	public boolean isThereAnIntegerArg()
	{
		return isArgIntegerValue;
	}
	
}
