package siena.xml.xpath;

//Base predicate class
public class Predicate {
	
	public final static int FUNCTION = 0;
	public final static int EQUALITY = 1;
	public final static int POSITION = 2; 
	public final static int COMPOUND = 3;
	public final static int COMPARE = 4;
	
	private int type;
	
	protected Predicate (int type)
	{
		this.type = type;
	}
	public int getType ()
	{
		return type;
	}
	// static helper functions
	public static Predicate buildPredicate(String predicateText)
	{
		String value = null;
		String tmpStr = null; 
		int opIndex = -1;
		int eqPos = -1; 
		int orInPred = -1;
		int andInPred = -1;
		// first check for a compound predicate: "and" / "or" as words, not inside names or
		// quoted values
		String unquoted = predicateText.replaceAll("\"[^\"]*\"", "\"\"");
		andInPred = unquoted.indexOf(" and ");
		orInPred = unquoted.indexOf(" or ");
		if ((andInPred != -1) || (orInPred != -1))
		{
			return new CompoundPredicate(predicateText);
		}
        // remove start and end brackets
        tmpStr = predicateText.replace('[', ' ');
        tmpStr = tmpStr.trim();
        tmpStr = tmpStr.replace(']', ' ');
        tmpStr = tmpStr.trim();
        // now check if this is a positional predicate or a function predicate
		try 
		{
			// check if text is integer
			int position = Integer.parseInt(tmpStr);
			return new PositionPredicate(position);
		}catch (Exception e)
		{
			// Text holding the word "TO" outside quoted values is also handed to PositionPredicate.
			// A position compared with <, > or != is a comparison, built below.
			boolean positional = tmpStr.startsWith("position(") || tmpStr.startsWith("last(");
			if ((positional || unquoted.indexOf(" TO ") != -1) && tmpStr.indexOf('<') == -1
					&& tmpStr.indexOf('>') == -1 && tmpStr.indexOf("!=") == -1)
			{	
				return new PositionPredicate(tmpStr);
			}
			else {
				// check for < > or =, if none of these present 
				// then its boolean.
				if ((opIndex = tmpStr.indexOf('<')) != -1 || positional)
				{	
					return new ComparisonPredicate(tmpStr);
				}
				else if ((opIndex = tmpStr.indexOf('>')) != -1)
				{	
					return new ComparisonPredicate(tmpStr);
				} else {   // if function then the class will deal with = signs
					if ((opIndex = tmpStr.indexOf('=')) != -1)
					{
						eqPos = opIndex;
						// For "!=" the target ends before the '!', while the value still starts
						// after the '='.
						if (tmpStr.charAt(opIndex -1 ) == '!')
							eqPos--;
						// grab target substr from 0 -> eqPos
						// The value is a function call when a '(' follows the '=' and the value
						// is not a quoted string.
						int fxStart = tmpStr.indexOf('(', opIndex);
						// Otherwise the left side is a plain target. "@id = 823869" gives target
						// "@id " and value " 823869".
						if (fxStart == -1 || tmpStr.substring(opIndex+1).trim().startsWith("\""))
						{
							String target = tmpStr.substring(0, eqPos);
							value = tmpStr.substring(opIndex+1);
							return new EqualityPredicate(target, value);
						}
						else 
						{	
							// For a function call only the text after '=' is passed on, and the
							// left side is dropped.
							tmpStr = tmpStr.substring(opIndex+1).trim();
							return new FunctionPredicate(tmpStr);
						}
					}
					else {  // its boolean presence check, and is a function
						// With no comparison operator the whole text is treated as a function
						// call.
						return new FunctionPredicate(tmpStr);
					}
				}
				
			}
		}

	}
}
