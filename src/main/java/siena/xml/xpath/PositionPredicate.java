package siena.xml.xpath;

//Definition of a position predicate [3]
public class PositionPredicate extends Predicate {
	
	private int position;
	private String functionName = null;
	
	public PositionPredicate (int pos)
	{  
		super(Predicate.POSITION);
		this.position = pos;
	}
	// can accept last(), or position() or an integer
	// so we have to check for parens
	public PositionPredicate (String predicateText)
	{  
		super(Predicate.POSITION);
		String token = null;
		// Any text starting with "last" maps to -1. Other text must end in an integer, either bare
		// or after '=', e.g. "position() = 3" gives 3.
		if (predicateText.startsWith("last"))
		{
			functionName = "last";
			this.position = -1; // special position for last element
		}
		else {
			functionName = "position";
			int comparison = predicateText.indexOf("=");
			if (comparison == -1) // then its an int like "2"
				this.position =  Integer.parseInt(predicateText);
			else {
				token = predicateText.substring(comparison+1);
				token = token.trim();
				this.position = Integer.parseInt(token);
			}
		}
		
	}
	
	public int getPosition ()
	{
		return position;
	}
}
