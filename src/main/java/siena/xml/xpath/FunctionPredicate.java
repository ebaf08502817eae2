package siena.xml.xpath;

import java.util.HashSet;
import java.util.StringTokenizer;

//Definition of a function predicate [starts-with(name(@*[0]), "amazon:")], name(@[0]) 
public class FunctionPredicate extends Predicate {
	private String function;
	private boolean[] isArgsQuoted = null;
	private boolean isStringFunction = false;
	private String[] stringArgs = null;
	/**
	 * The set is static and refilled by every constructor; HashSet ignores the repeated adds.
	 */
	private static final HashSet stringFunctions = new HashSet();
	public FunctionPredicate ( String predicateText)
	{
		super(Predicate.FUNCTION);
		//Initalize the stringFunctions hashtable,
		stringFunctions.add("substring");
		stringFunctions.add("starts-with");
		stringFunctions.add("contains");
		stringFunctions.add("substring-before");
		stringFunctions.add("substring-after");
		stringFunctions.add("string-length");
		stringFunctions.add("concat");
		
		StringTokenizer tokenizer = null;
		String token = null;
		int parenIndex = 0;
		// Arguments are split on commas only. For example, starts-with(name(@*[0]), "amazon:")
		// gives two tokens.
		tokenizer = new StringTokenizer(predicateText, ",");
		// Get the function name, but keep the internal args
		int fxStart = predicateText.indexOf('(');
		this.function = predicateText.substring(0 , fxStart );
		// Now we tokenize the predicateText and grab each argument
		int cntTokens = tokenizer.countTokens(); 
		this.stringArgs = new String[cntTokens];
		this.isArgsQuoted = new boolean[cntTokens];
		// Arguments are extracted only for string functions. Otherwise the arrays keep cntTokens
		// null and false entries.
		if (stringFunctions.contains(this.function))
		{
			this.isStringFunction = true;
			for (int i = 0; i < cntTokens; i++)
			{
				token = tokenizer.nextToken();
				token = token.trim();
				String tmpTok = null;
				//extract argument
				// An argument after '(' keeps the rest of its token, less the call's closing
				// parenthesis where it is the last argument.
				if ((parenIndex = token.indexOf('(')) != -1)
					tmpTok = token.substring(parenIndex + 1,
							i == cntTokens - 1 && token.endsWith(")") ? token.length() - 1 : token.length());
				else if ((parenIndex = token.indexOf(')')) != -1)
				{
					tmpTok = token.substring(0, parenIndex);
				} else
				{
					tmpTok = token;
				}
				// remove quotes
				if (tmpTok.charAt(0) == '"')
				{
					// Every quote in the argument becomes a space, not just the outer pair.
					tmpTok = tmpTok.replace('"', ' ');
					tmpTok = tmpTok.trim();
					this.isArgsQuoted[i] = true;
				}
				this.stringArgs[i] = tmpTok;
			}
		}
	}
	public boolean isPredicateStringFunction ()
	{
		return this.isStringFunction;
	}
	public String getStringArgAt(int index)
	{
		return this.stringArgs[index];
	}
	public boolean isArgAQuotedString(int index)
	{
		return isArgsQuoted[index];
	}
	public String getFunctionName ()
	{
		return this.function;
	}
	public int getNumberOfArgs()
	{
		return this.stringArgs.length;
	}
}
