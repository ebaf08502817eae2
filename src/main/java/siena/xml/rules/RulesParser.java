/*
 * Parses a rules text into a HashMap that maps each target tag to a Vector of Rule objects.
 * program() loops over rule(), and each rule reads the keyword, a colon, a target, its conditions
 * and an action. conditions() returns a flat Vector whose layout rule() decodes into the Rule's
 * conditions and attribute order. Every rule method catches RecognitionException, reports it,
 * skips tokens up to a recovery set and returns whatever value it had built so far, which may be
 * null. All methods share one token stream and lookahead state, and decisions read up to four
 * tokens ahead.
 */
package siena.xml.rules;

import antlr.LLkParser;
import antlr.NoViableAltException;
import antlr.ParserSharedInputState;
import antlr.RecognitionException;
import antlr.Token;
import antlr.TokenBuffer;
import antlr.TokenStream;
import antlr.TokenStreamException;
import antlr.collections.impl.BitSet;

import java.util.HashMap;
import java.util.Vector;

/**
 * Implements RulesParserTokenTypes so the token type constants can be used here without
 * qualification.
 */
public class RulesParser extends LLkParser
	implements RulesParserTokenTypes
 {

/**
 * Installs _tokenNames so that error reports show readable token names instead of numbers.
 */
protected RulesParser(TokenBuffer tokenBuf, int k) {
  super(tokenBuf,k);
  tokenNames = _tokenNames;
}

/**
 * Lookahead defaults to 4 because notequalExpr() tests LA(4) when choosing between its two forms.
 */
public RulesParser(TokenBuffer tokenBuf) {
  this(tokenBuf,4);
}

protected RulesParser(TokenStream lexer, int k) {
  super(lexer,k);
  tokenNames = _tokenNames;
}

public RulesParser(TokenStream lexer) {
  this(lexer,4);
}

/**
 * Builds a parser on an existing shared input state with the same fixed lookahead of 4.
 */
public RulesParser(ParserSharedInputState state) {
  super(state,4);
  tokenNames = _tokenNames;
}

	/**
	 * Rules are grouped by target tag, in input order. For example, two rules both targeting "a/b"
	 * give one key "a/b" whose Vector holds both rules, the first-parsed one first.
	 */
	public final HashMap  program() throws RecognitionException, TokenStreamException {
		HashMap rules = null;
		
		Rule rule = null;
		Vector vec;
		rules = new HashMap();
		
		
		try {      // for error handling
			{
			_loop4:
			do {
				if ((LA(1)==TK_rule)) {
					rule=rule();
					
					Object value = rules.get(rule.getTargetTag());
					if(value != null){
						((Vector)value).addElement(rule);
					}
					else{
					    vec = new Vector();
					    vec.addElement(rule);
					    rules.put(rule.getTargetTag(),vec);}
				}
				else {
					break _loop4;
				}
				
			} while (true);
			}
			// After the last rule only end of input is accepted; anything else goes to the catch,
			// and the rules already stored are still returned.
			match(Token.EOF_TYPE);
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_0);
		}
		return rules;
	}
	
	/**
	 * conditions() yields either [Condition] for a single expression, or ["and" or "or", attr1,
	 * cond1, attr2, cond2, ...] for a compound one. For example, an and-block with attributes A
	 * and B gives ["and", A, c1, B, c2]; i starts at 1, then steps to 3 and 5, so constraintOrder
	 * becomes [A, B] and c1, c2 are added in that order. A compound block with a single attribute
	 * still has size 3 and takes the first branch.
	 */
	public final Rule  rule() throws RecognitionException, TokenStreamException {
		Rule returned = null;;
		
		String targetTag = null;
		String action = null;
		Vector v = null;
		Vector constraintOrder = null;
		int i = 0;
		
		
		try {      // for error handling
			match(TK_rule);
			match(COLON);
			targetTag=target();
			v=conditions();
			action=action();
			
			// The Rule is created from the target and action before its conditions are set, and
			// either string may be null if its sub-parse recovered from an error.
			returned = new Rule(targetTag,action);
			
			// set the conditions...
			if(v.size() > 1){
				// first one should be and or or
				if (((String) v.elementAt(0)).equals("and"))
					returned.setToAndRule();
				else
					returned.setToOrRule();
				i++;
				constraintOrder = new Vector();
				
				// from that point, alternative elements in v
				// are the associated attribute and its condition
				while(i < v.size()){
					// Pairs are read as attribute at index i and condition at index i+1, which
					// relies on conditions() adding them two at a time after the leading and/or
					// word.
					constraintOrder.addElement(v.elementAt(i));
					returned.addCondition((Condition)v.elementAt(i+1));
					i+=2;
				}
				// set the order of constraints
				returned.setAttributeTargets(constraintOrder);
			}
			else if(v.size() == 1)
			{
				// If conditions() failed before adding anything, v is empty and the rule keeps no
				// condition.
				Condition c = (Condition)v.elementAt(i);
				returned.addCondition(c);
			}
			
			
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_1);
		}
		return returned;
	}
	
	/**
	 * Returns either a tag with an optional attribute token appended directly, with no separator
	 * (tag "a/b" plus attribute text T gives "a/bT"), or a string literal's text with its quotes
	 * removed.
	 */
	public final String  target() throws RecognitionException, TokenStreamException {
		String returned = null;;
		
		Token  literal = null;
		Token  id = null;
		String t;
		returned = null;
		
		
		try {      // for error handling
			switch ( LA(1)) {
			case ID:
			{
				t=tag();
				{
				// These are the tokens that may follow a tag when no attribute is given; any other
				// token raises NoViableAltException.
				switch ( LA(1)) {
				case ATTRIBUTE:
				{
					id = LT(1);
					match(ATTRIBUTE);
					break;
				}
				case TK_group:
				case TK_ignore:
				case TK_unique:
				case TK_path:
				case TK_and:
				case TK_or:
				case TK_present:
				case TK_notpresent:
				case TK_notunique:
				case TK_novalue:
				case NOT:
				case RCURLY:
				case LESS:
				case GREATER:
				case EQUAL:
				case COMA:
				{
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				}
				
				if(id != null)
				{
				   returned = t + id.getText();
				 }
				else returned = t;
				
				break;
			}
			case STRING_LITERAL:
			{
				literal = LT(1);
				match(STRING_LITERAL);
				
				// get rid of first " and last "
				returned = literal.getText();
				// Every double quote, including any inside the text, becomes a space, and trim()
				// then removes only leading and trailing spaces. For example, "ab" in quotes
				// becomes " ab " and then "ab".
				returned = returned.replace('\"',' ');
				returned = returned.trim();
				
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_2);
		}
		return returned;
	}
	
	/**
	 * Accepts either one expression or an and/or keyword followed by a braced, comma-separated
	 * list of attribute and expression pairs.
	 */
	public final Vector  conditions() throws RecognitionException, TokenStreamException {
		Vector returned = null;;
		
		Token  logical = null;
		String ltag;
		Condition c;
		Condition c2;
		returned = new Vector();
		
		
		try {      // for error handling
			{
			switch ( LA(1)) {
			case LESS:
			case GREATER:
			case NOT:
			case TK_present:
			case TK_notpresent:
			case EQUAL:
			{
				c=expr();
				
				returned.addElement(c);
				
				break;
			}
			case TK_and:
			case TK_or:
			{
				ltag=compound();
				// The and/or word is stored before the opening brace is matched, so an error after
				// this point returns a Vector holding only part of the block.
				returned.addElement(ltag);
				match(LCURLY);
				logical = LT(1);
				match(ATTRIBUTE);
				c=expr();
				
				// Attribute text and its condition are added as adjacent elements, which is the
				// pairing that rule() depends on.
				returned.addElement(logical.getText());
				returned.addElement(c);
				
				{
				_loop10:
				do {
					if ((LA(1)==COMA)) {
						match(COMA);
						logical = LT(1);
						match(ATTRIBUTE);
						c2=expr();
						
						returned.addElement(logical.getText());
						returned.addElement(c2);
						
					}
					else {
						break _loop10;
					}
					
				} while (true);
				}
				match(RCURLY);
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_3);
		}
		return returned;
	}
	
	/**
	 * Encodes the action as a string: "group:" plus an identifier, "ignore", "unique:" plus a tag
	 * or axis word, "path", "notunique" or "novalue". Readers of a Rule compare against these
	 * exact texts.
	 */
	public final String  action() throws RecognitionException, TokenStreamException {
		String returned = null;;
		
		Token  id = null;
		String returned2 = null;
		returned = null;
		
		
		try {      // for error handling
			switch ( LA(1)) {
			case TK_group:
			{
				match(TK_group);
				match(COLON);
				id = LT(1);
				match(ID);
				// For example, group followed by a colon and foo gives "group:foo".
				returned = "group:" + id.getText();
				break;
			}
			case TK_ignore:
			{
				match(TK_ignore);
				returned = "ignore";
				break;
			}
			case TK_unique:
			{
				match(TK_unique);
				match(COLON);
				{
				switch ( LA(1)) {
				case ID:
				{
					// For example, unique followed by a colon and a/b gives "unique:a/b", and
					// unique followed by a colon and child gives "unique:child".
					returned2=tag();
					break;
				}
				case TK_sibling:
				case TK_child:
				case TK_parent:
				{
					returned2=treeAxis();
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				}
				// When the nested parse failed, the text becomes "unique:null".
				returned = "unique:"+returned2;
				break;
			}
			case TK_path:
			{
				match(TK_path);
				returned = "path";
				break;
			}
			case TK_notunique:
			{
				match(TK_notunique);
				returned = "notunique";
				break;
			}
			case TK_novalue:
			{
				match(TK_novalue);
				returned = "novalue";
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_1);
		}
		return returned;
	}
	
	/**
	 * Two tokens of lookahead decide whether an identifier is a path segment (followed by a slash)
	 * or the final name. For example, the tokens a / b / c give "a/" and "b/" from path(), then
	 * "c", so the result is "a/b/c".
	 */
	public final String  tag() throws RecognitionException, TokenStreamException {
		String returned = null;;
		
		StringBuffer ret = new StringBuffer();
		Token  s = null;
		String pat;
		
		
		try {      // for error handling
			{
			_loop15:
			do {
				if ((LA(1)==ID) && (LA(2)==SLASH)) {
					pat=path();
					ret.append(pat);
				}
				else {
					break _loop15;
				}
				
			} while (true);
			}
			s = LT(1);
			match(ID);
			returned = ret.toString() + s.getText();
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_4);
		}
		return returned;
	}
	
	/**
	 * Returns the identifier with a trailing slash, so segments concatenate into a path in tag().
	 */
	public final String  path() throws RecognitionException, TokenStreamException {
		String returned = null;;
		
		Token  s = null;
		returned = null;
		
		
		try {      // for error handling
			s = LT(1);
			match(ID);
			match(SLASH);
			returned = s.getText() + "/";
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_5);
		}
		return returned;
	}
	
	/**
	 * Chooses the expression kind from its first token; present and notpresent only match a
	 * keyword, and their ExistsCondition is built here.
	 */
	public final Condition  expr() throws RecognitionException, TokenStreamException {
		Condition returned = null;;
		
		returned = null;
		
		
		try {      // for error handling
			switch ( LA(1)) {
			case TK_present:
			{
				presentExpr();
				returned = new ExistsCondition(true);
				break;
			}
			case TK_notpresent:
			{
				notpresentExpr();
				returned = new ExistsCondition(false);
				break;
			}
			case NOT:
			{
				returned=notequalExpr();
				break;
			}
			case LESS:
			{
				returned=lessThanExpr();
				break;
			}
			case GREATER:
			{
				returned=greaterThanExpr();
				break;
			}
			case EQUAL:
			{
				returned=assignExpr();
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_6);
		}
		return returned;
	}
	
	/**
	 * Returns the keyword's own token text, which rule() compares with "and"; any other text makes
	 * the rule an or-rule.
	 */
	public final String  compound() throws RecognitionException, TokenStreamException {
		String returned = null;;
		
		Token  s = null;
		Token  s2 = null;
		returned = null;
		
		
		try {      // for error handling
			switch ( LA(1)) {
			case TK_and:
			{
				s = LT(1);
				match(TK_and);
				returned = s.getText();
				break;
			}
			case TK_or:
			{
				s2 = LT(1);
				match(TK_or);
				returned = s2.getText();
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_7);
		}
		return returned;
	}
	
	/**
	 * Returns fixed words rather than token text, so callers see the same spelling whatever the
	 * lexer produced.
	 */
	public final String  treeAxis() throws RecognitionException, TokenStreamException {
		String returned = null;;
		
		returned = null;
		
		
		try {      // for error handling
			switch ( LA(1)) {
			case TK_sibling:
			{
				match(TK_sibling);
				returned = "sibling";
				break;
			}
			case TK_child:
			{
				match(TK_child);
				returned = "child";
				break;
			}
			case TK_parent:
			{
				match(TK_parent);
				returned = "parent";
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_8);
		}
		return returned;
	}
	
	/**
	 * An optional axis word is joined to the target with one space. For example, sibling followed
	 * by a/b gives "sibling a/b", and a/b alone gives "a/b".
	 */
	public final String  exprTarget() throws RecognitionException, TokenStreamException {
		String returned = null;;
		
		returned = null;
		String ax = null;
		String t = null;
		
		
		try {      // for error handling
			switch ( LA(1)) {
			case TK_sibling:
			case TK_child:
			case TK_parent:
			{
				ax=treeAxis();
				break;
			}
			case ID:
			case STRING_LITERAL:
			{
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			t=target();
			{
			if(ax != null){
			    returned = ax + " " + t;
			  }
			else returned = t;
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_6);
		}
		return returned;
	}
	
	/**
	 * Three tokens of lookahead separate the integer or target form from the decimal form, in
	 * which INT DOT INT is rebuilt as text and parsed as a double. For example, = 3 . 5 gives
	 * "3.5" and then 3.5. An integer outside the int range makes Integer.parseInt throw
	 * NumberFormatException, which is not a RecognitionException and is not caught here.
	 */
	public final Condition  assignExpr() throws RecognitionException, TokenStreamException {
		Condition returned = null;;
		
		Token  l = null;
		Token  l2 = null;
		Token  l3 = null;
		EqualityCondition c = null;
		String num;
		String s = null;
		
		
		try {      // for error handling
			if ((LA(1)==EQUAL) && (_tokenSet_9.member(LA(2))) && (_tokenSet_10.member(LA(3)))) {
				match(EQUAL);
				switch ( LA(1)) {
				case TK_sibling:
				case TK_child:
				case TK_parent:
				case ID:
				case STRING_LITERAL:
				{
					s=exprTarget();
					break;
				}
				case INT:
				{
					l = LT(1);
					match(INT);
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				{
				// l is set only by the INT branch, so a null l means the value came from
				// exprTarget(), and that value can itself be null after error recovery.
				if(l != null){
				  c = new EqualityCondition(Integer.parseInt(l.getText()),true);
				}
				else c = new EqualityCondition(s,true);
				}
			}
			else if ((LA(1)==EQUAL) && (LA(2)==INT) && (LA(3)==DOT)) {
				match(EQUAL);
				l2 = LT(1);
				match(INT);
				match(DOT);
				l3 = LT(1);
				match(INT);
				
				num = l2.getText() + "." + l3.getText();
				c = new EqualityCondition(Double.parseDouble(num),true);
				
			}
			else {
				throw new NoViableAltException(LT(1), getFilename());
			}
			
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_6);
		}
		// c stays null when parsing failed, so callers may receive a null Condition.
		returned = c;
		return returned;
	}
	
	/**
	 * Same as assignExpr() with a NOT prefix and the equality flag set to false, so telling its
	 * two forms apart needs four tokens of lookahead.
	 */
	public final Condition  notequalExpr() throws RecognitionException, TokenStreamException {
		Condition returned = null;;
		
		Token  l = null;
		Token  l2 = null;
		Token  l3 = null;
		String s = null;
		EqualityCondition c = null;
		String num;
		
		
		try {      // for error handling
			if ((LA(1)==NOT) && (LA(2)==EQUAL) && (_tokenSet_9.member(LA(3))) && (_tokenSet_10.member(LA(4)))) {
				match(NOT);
				match(EQUAL);
				switch ( LA(1)) {
				case TK_sibling:
				case TK_child:
				case TK_parent:
				case ID:
				case STRING_LITERAL:
				{
					s=exprTarget();
					break;
				}
				case INT:
				{
					l = LT(1);
					match(INT);
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				{
				if(l != null){
				  c = new EqualityCondition(Integer.parseInt(l.getText()),false);
				}
				else c = new EqualityCondition(s,false);
				}
			}
			else if ((LA(1)==NOT) && (LA(2)==EQUAL) && (LA(3)==INT) && (LA(4)==DOT)) {
				match(NOT);
				match(EQUAL);
				l2 = LT(1);
				match(INT);
				match(DOT);
				l3 = LT(1);
				match(INT);
				
				num = l2.getText() + "." + l3.getText();
				c = new EqualityCondition(Double.parseDouble(num),false);
				
			}
			else {
				throw new NoViableAltException(LT(1), getFilename());
			}
			
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_6);
		}
		returned = c;
		return returned;
	}
	
	/**
	 * Only consumes the keyword; expr() creates the matching ExistsCondition.
	 */
	public final void  presentExpr() throws RecognitionException, TokenStreamException {
		
		
		try {      // for error handling
			match(TK_present);
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_6);
		}
	}
	
	public final void  notpresentExpr() throws RecognitionException, TokenStreamException {
		
		
		try {      // for error handling
			match(TK_notpresent);
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_6);
		}
	}
	
	/**
	 * LESS INT gives an int bound and LESS INT DOT INT gives a double bound, both with the flag
	 * true. The first form is chosen only when the third token is in _tokenSet_6, the same set
	 * used to resynchronize after an expression.
	 */
	public final Condition  lessThanExpr() throws RecognitionException, TokenStreamException {
		Condition returned = null;;
		
		Token  l = null;
		Token  l2 = null;
		Token  l3 = null;
		InequalityCondition c = null;
		String num;
		
		
		try {      // for error handling
			if ((LA(1)==LESS) && (LA(2)==INT) && (_tokenSet_6.member(LA(3)))) {
				match(LESS);
				l = LT(1);
				match(INT);
				c=new InequalityCondition(Integer.parseInt(l.getText()),true);
			}
			else if ((LA(1)==LESS) && (LA(2)==INT) && (LA(3)==DOT)) {
				match(LESS);
				l2 = LT(1);
				match(INT);
				match(DOT);
				l3 = LT(1);
				match(INT);
				
				num = l2.getText() + "." + l3.getText();
				c = new InequalityCondition(Double.parseDouble(num),true);
				
			}
			else {
				throw new NoViableAltException(LT(1), getFilename());
			}
			
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_6);
		}
		returned = c;
		return returned;
	}
	
	/**
	 * Mirrors lessThanExpr() for GREATER, passing false as the flag.
	 */
	public final Condition  greaterThanExpr() throws RecognitionException, TokenStreamException {
		Condition returned = null;;
		
		Token  l = null;
		Token  l2 = null;
		Token  l3 = null;
		InequalityCondition c = null;
		String num;
		
		
		try {      // for error handling
			if ((LA(1)==GREATER) && (LA(2)==INT) && (_tokenSet_6.member(LA(3)))) {
				match(GREATER);
				l = LT(1);
				match(INT);
				c=new InequalityCondition(Integer.parseInt(l.getText()),false);
			}
			else if ((LA(1)==GREATER) && (LA(2)==INT) && (LA(3)==DOT)) {
				match(GREATER);
				l2 = LT(1);
				match(INT);
				match(DOT);
				l3 = LT(1);
				match(INT);
				
				num = l2.getText() + "." + l3.getText();
				c = new InequalityCondition(Double.parseDouble(num),false);
				
			}
			else {
				throw new NoViableAltException(LT(1), getFilename());
			}
			
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_6);
		}
		returned = c;
		return returned;
	}
	
	/**
	 * Returns the raw token text; string literals keep their quotes here, unlike in target().
	 */
	public final String  atom() throws RecognitionException, TokenStreamException {
		String returned = null;;
		
		Token  l = null;
		Token  sl = null;
		Token  i = null;
		Token  id = null;
		returned = null;
		
		
		try {      // for error handling
			switch ( LA(1)) {
			case INT:
			{
				i = LT(1);
				match(INT);
				returned = i.getText();
				break;
			}
			case ID:
			{
				id = LT(1);
				match(ID);
				returned = id.getText();
				break;
			}
			case STRING_LITERAL:
			{
				sl = LT(1);
				match(STRING_LITERAL);
				returned = sl.getText();
				break;
			}
			case CHAR_LITERAL:
			{
				l = LT(1);
				match(CHAR_LITERAL);
				returned = l.getText();
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_0);
		}
		return returned;
	}
	
	
	/**
	 * Indexed by token type, so for example entry 4 names TK_rule. The order must match the
	 * constants in RulesParserTokenTypes.
	 */
	public static final String[] _tokenNames = {
		"<0>",
		"EOF",
		"<2>",
		"NULL_TREE_LOOKAHEAD",
		"\"rule\"",
		"\"group\"",
		"\"ignore\"",
		"\"unique\"",
		"\"path\"",
		"\"and\"",
		"\"or\"",
		"\"present\"",
		"\"notpresent\"",
		"\"notunique\"",
		"\"sibling\"",
		"\"child\"",
		"\"parent\"",
		"\"novalue\"",
		"WS",
		"SL_COMMENT",
		"NOT",
		"LCURLY",
		"RCURLY",
		"LESS",
		"GREATER",
		"EQUAL",
		"COLON",
		"COMA",
		"SLASH",
		"CHAR_LITERAL",
		"STRING_LITERAL",
		"ESC",
		"DIGIT",
		"DOT",
		"INT",
		"an identifier",
		"ATTRIBUTE"
	};
	
	/**
	 * Each BitSet marks token types by bit position. The sets serve both as recovery targets for
	 * consumeUntil() in the catch blocks and as lookahead tests through member().
	 */
	private static final long[] _tokenSet_0_data_ = { 2L, 0L };
	public static final BitSet _tokenSet_0 = new BitSet(_tokenSet_0_data_);
	private static final long[] _tokenSet_1_data_ = { 18L, 0L };
	public static final BitSet _tokenSet_1 = new BitSet(_tokenSet_1_data_);
	private static final long[] _tokenSet_2_data_ = { 198328288L, 0L };
	public static final BitSet _tokenSet_2 = new BitSet(_tokenSet_2_data_);
	private static final long[] _tokenSet_3_data_ = { 139744L, 0L };
	public static final BitSet _tokenSet_3 = new BitSet(_tokenSet_3_data_);
	private static final long[] _tokenSet_4_data_ = { 68917805042L, 0L };
	public static final BitSet _tokenSet_4 = new BitSet(_tokenSet_4_data_);
	private static final long[] _tokenSet_5_data_ = { 34359738368L, 0L };
	public static final BitSet _tokenSet_5 = new BitSet(_tokenSet_5_data_);
	private static final long[] _tokenSet_6_data_ = { 138551776L, 0L };
	public static final BitSet _tokenSet_6 = new BitSet(_tokenSet_6_data_);
	private static final long[] _tokenSet_7_data_ = { 2097152L, 0L };
	public static final BitSet _tokenSet_7 = new BitSet(_tokenSet_7_data_);
	private static final long[] _tokenSet_8_data_ = { 35433480210L, 0L };
	public static final BitSet _tokenSet_8 = new BitSet(_tokenSet_8_data_);
	private static final long[] _tokenSet_9_data_ = { 52613464064L, 0L };
	public static final BitSet _tokenSet_9 = new BitSet(_tokenSet_9_data_);
	private static final long[] _tokenSet_10_data_ = { 104559944160L, 0L };
	public static final BitSet _tokenSet_10 = new BitSet(_tokenSet_10_data_);
	
}
