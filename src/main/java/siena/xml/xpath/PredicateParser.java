/*
 * Parses a bracketed predicate expression through ANTLR's LL(k) machinery and returns its meaning
 * as BinaryNode values. Control descends from predicate through the or, and, equality, relational,
 * additive, multiplicative and unary levels to primary operands. Each level calls the next tighter
 * one and recurses to its right when its own operator follows. Only the or and and levels build
 * tree nodes, labelled "OR" or "AND" with two children; tighter levels fold operands and operators
 * into one node's text. Each rule catches its own RecognitionException, reports it, skips ahead to
 * its recovery set and returns what it had, possibly null. primaryExpr writes the parenthesised
 * field and andExpr reads it.
 */
package siena.xml.xpath;

import antlr.LLkParser;
import antlr.NoViableAltException;
import antlr.ParserSharedInputState;
import antlr.RecognitionException;
import antlr.Token;
import antlr.TokenBuffer;
import antlr.TokenStream;
import antlr.TokenStreamException;
import antlr.collections.impl.BitSet;

/**
 * Token type constants come from PredicateParserTokenTypes, so LA(1) results compare directly with
 * names such as OR or RPAREN.
 */
public class PredicateParser extends LLkParser       implements PredicateParserTokenTypes
 {

/**
 * Sets tokenNames so ANTLR error messages can show token names from _tokenNames instead of bare
 * numbers; the public constructors pass a lookahead depth of 6.
 */
protected PredicateParser(TokenBuffer tokenBuf, int k) {
  super(tokenBuf,k);
  tokenNames = _tokenNames;
}

/** The text of the last parenthesised operand, with its parentheses. */
private String parenthesised = null;

/**
 * Delegates with a lookahead depth of 6 tokens.
 */
public PredicateParser(TokenBuffer tokenBuf) {
  this(tokenBuf,6);
}

/**
 * Reads tokens straight from a lexer instead of from a prepared buffer.
 */
protected PredicateParser(TokenStream lexer, int k) {
  super(lexer,k);
  tokenNames = _tokenNames;
}

public PredicateParser(TokenStream lexer) {
  this(lexer,6);
}

/**
 * Shares input state with another parser so both read one token stream; k is fixed at 6 here.
 */
public PredicateParser(ParserSharedInputState state) {
  super(state,6);
  tokenNames = _tokenNames;
}

	/**
	 * Entry rule: requires LEFTBRACE, one full expression, then RIGHTBRACE. On a mismatch it
	 * returns whatever expression was parsed before the failure, or null if the opening token
	 * itself failed.
	 */
	public final BinaryNode predicate() throws RecognitionException, TokenStreamException {
		BinaryNode node = null;
		
		try {      // for error handling
			match(LEFTBRACE);
			node=predicateExpr();
			match(RIGHTBRACE);
		}
		catch (RecognitionException ex) {
			reportError(ex);
			// The offending token is consumed before consumeUntil, so recovery moves forward even
			// when that token is already in the recovery set.
			consume();
			consumeUntil(_tokenSet_0);
		}
		return node;
	}
	
	/**
	 * Adds no structure of its own; it gives the whole bracket body a recovery point at
	 * _tokenSet_1 before predicate matches the closing token.
	 */
	public final BinaryNode  predicateExpr() throws RecognitionException, TokenStreamException {
		BinaryNode node = null;
		
		
		try {      // for error handling
			node=expr();
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_1);
		}
		return node;
	}
	
	/**
	 * Shared entry for full expressions, used by predicateExpr, by parenthesised operands and by
	 * function arguments; it returns orExpr's result unchanged.
	 */
	public final BinaryNode  expr() throws RecognitionException, TokenStreamException {
		BinaryNode node = null;
		
		
		try {      // for error handling
			node=orExpr();
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_2);
		}
		return node;
	}
	
	/**
	 * Right-recursive: "a or b or c" yields OR(a, OR(b, c)), with each operand coming from
	 * andExpr.
	 */
	public final BinaryNode  orExpr() throws RecognitionException, TokenStreamException {
		BinaryNode node = null;
		
		BinaryNode lhs = null;
		BinaryNode rhs = null;
		
		try {      // for error handling
			lhs=andExpr();
			{
			// Only the next token decides: OR continues the chain and COMA, RPAREN or RIGHTBRACE
			// end it. Anything else raises NoViableAltException, which the catch below turns into
			// recovery.
			switch ( LA(1)) {
			case OR:
			{
				match(OR);
				rhs=orExpr();
				break;
			}
			case COMA:
			case RPAREN:
			case RIGHTBRACE:
			{
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			 }
			}
			// rhs stays null when no OR was seen, so a single operand passes through without an
			// extra node.
			if (rhs != null) {
			 node = new BinaryNode();
			 node.setData("OR");
			 node.setLeftChild(lhs);
			 node.setRightChild(rhs);
			} else {
			 node = lhs;
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_2);
		}
		return node;
	}
	
	/**
	 * One level tighter than orExpr, building AND(left, right) by right recursion, so "a and b or
	 * c" becomes OR(AND(a, b), c).
	 */
	public final BinaryNode  andExpr() throws RecognitionException, TokenStreamException {
		BinaryNode node = null;
		
		BinaryNode other = null;
		
		try {      // for error handling
			node=equalityExpr();
			// a parenthesised operand that stands alone needs no parentheses
			if (node != null && parenthesised != null && parenthesised.equals(node.getData())) {
				// For "(x + 1)" standing alone, the data equals the stored text and becomes "x +
				// 1"; for "(x + 1) * 2" the data differs, so the parentheses stay.
				node.setData(parenthesised.substring(1, parenthesised.length() - 1));
			}
			{
			switch ( LA(1)) {
			case AND:
			{
				match(AND);
				other=andExpr();
				break;
			}
			case OR:
			case COMA:
			case RPAREN:
			case RIGHTBRACE:
			{
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			 }
			}
			// Unlike the tighter levels, AND gets a fresh parent node, so the tree keeps both
			// operands as separate children.
			if (other != null) {
			 BinaryNode parent = new BinaryNode();
			 parent.setLeftChild(node);
			 parent.setRightChild(other);
			 parent.setData("AND");
			 node = parent;
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_3);
		}
		return node;
	}
	
	/**
	 * Parses relational operands joined by = or != by right recursion, and merges the whole chain
	 * into the text of the left operand's node instead of building a tree.
	 */
	public final BinaryNode  equalityExpr() throws RecognitionException, TokenStreamException {
		BinaryNode node = null;
		
		Token  e1 = null;
		BinaryNode other = null;
		
		try {      // for error handling
			node=relationalExpr();
			{
			switch ( LA(1)) {
			case EQUAL:
			case NOT:
			{
				{
				switch ( LA(1)) {
				case NOT:
				{
					// NOT is accepted only as the first half of !=; e1 stays null on this path,
					// which later selects the "!= " text.
					match(NOT);
					match(EQUAL);
					break;
				}
				case EQUAL:
				{
					e1 = LT(1);
					match(EQUAL);
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				 }
				}
				other=equalityExpr();
				break;
			}
			case AND:
			case OR:
			case COMA:
			case RPAREN:
			case RIGHTBRACE:
			{
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			 }
			}
			// The left node is reused and its data replaced; the right node contributes only its
			// text.
			if (other != null) {
			  StringBuffer sb = new StringBuffer();
			  sb.append(node.getData());
			  if (e1 != null) {
			   sb.append("= ");
			  } else {
			   sb.append("!= ");
			  }
			  sb.append(other.getData());
			  node.setData(sb.toString());
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_4);
		}
		return node;
	}
	
	/**
	 * Parses comparisons with <, >, <= or >=; the right side recurses into relationalExpr, and
	 * when present its node receives the combined text.
	 */
	public final BinaryNode  relationalExpr() throws RecognitionException, TokenStreamException {
		BinaryNode node = null;
		
		Token  l = null;
		Token  ge = null;
		Token  le = null;
		BinaryNode lhs = null;
		
		try {      // for error handling
			lhs=additiveExpr();
			{
			switch ( LA(1)) {
			case LESS:
			case GREATER:
			{
				{
				// Two tokens of lookahead tell < from <=: the bare forms apply when the next token
				// is in _tokenSet_5, the compound ones when it is EQUAL. l, le and ge record which
				// form matched; plain > records nothing.
				if ((LA(1)==LESS) && (_tokenSet_5.member(LA(2)))) {
					l = LT(1);
					match(LESS);
				}
				else if ((LA(1)==GREATER) && (_tokenSet_5.member(LA(2)))) {
					match(GREATER);
				}
				else if ((LA(1)==LESS) && (LA(2)==EQUAL)) {
					match(LESS);
					le = LT(1);
					match(EQUAL);
				}
				else if ((LA(1)==GREATER) && (LA(2)==EQUAL)) {
					match(GREATER);
					ge = LT(1);
					match(EQUAL);
				}
				else {
					throw new NoViableAltException(LT(1), getFilename());
				}
				
				}
				node=relationalExpr();
				break;
			}
			case AND:
			case NOT:
			case OR:
			case EQUAL:
			case COMA:
			case RPAREN:
			case RIGHTBRACE:
			{
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			 }
			}
			// node is non-null only once an operator has matched. Example: for "a <= 3", lhs is
			// "a" and le is set, so l or le picks "<", le adds "=", and the text becomes "a <= 3".
			if (node != null) {
			 StringBuffer sb = new StringBuffer();
			 sb.append(lhs.getData());
			 sb.append(" ");
			 if (l != null || le != null) {
			  // <
			  sb.append("<");
			 } else {
			  // >
			  sb.append(">");
			 }
			 if (le != null || ge != null) {
			  sb.append("=");
			 }
			 sb.append(" ");
			 sb.append(node.getData());
			 node.setData(sb.toString());
			} else {
			 node = lhs;
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_6);
		}
		return node;
	}
	
	/**
	 * Joins multiplicative operands with + or - by right recursion into the left node's text; p
	 * marks a plus, so a match without p means minus.
	 */
	public final BinaryNode  additiveExpr() throws RecognitionException, TokenStreamException {
		BinaryNode node = null;
		
		Token  p = null;
		BinaryNode other = null;
		
		try {      // for error handling
			node=multiplicativeExpr();
			{
			switch ( LA(1)) {
			case PLUS:
			case MINUS:
			{
				{
				switch ( LA(1)) {
				case PLUS:
				{
					p = LT(1);
					match(PLUS);
					break;
				}
				case MINUS:
				{
					match(MINUS);
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				 }
				}
				other=additiveExpr();
				break;
			}
			case AND:
			case NOT:
			case OR:
			case GREATER:
			case LESS:
			case EQUAL:
			case COMA:
			case RPAREN:
			case RIGHTBRACE:
			{
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			 }
			}
			// Example: "x + 1" gives left "x", p set and right "1", producing "x + 1".
			if (other != null) {
			  StringBuffer sb = new StringBuffer();
			  sb.append(node.getData());
			  sb.append(" ");
			  if (p != null) {
			   sb.append("+ ");
			  } else {
			   sb.append("- ");
			  }
			  sb.append(other.getData());
			  node.setData(sb.toString());
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_7);
		}
		return node;
	}
	
	/**
	 * Same pattern for *, div and mod over unary operands; s and d record star and div, and mod is
	 * the case where neither is set.
	 */
	public final BinaryNode  multiplicativeExpr() throws RecognitionException, TokenStreamException {
		BinaryNode node = null;
		
		Token  d = null;
		Token  s = null;
		BinaryNode other = null;
		
		try {      // for error handling
			node=unaryExpr();
			{
			switch ( LA(1)) {
			case STAR:
			case MOD:
			case DIV:
			{
				{
				switch ( LA(1)) {
				case STAR:
				{
					s = LT(1);
					match(STAR);
					break;
				}
				case DIV:
				{
					d = LT(1);
					match(DIV);
					break;
				}
				case MOD:
				{
					match(MOD);
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				 }
				}
				other=multiplicativeExpr();
				break;
			}
			case PLUS:
			case MINUS:
			case AND:
			case NOT:
			case OR:
			case GREATER:
			case LESS:
			case EQUAL:
			case COMA:
			case RPAREN:
			case RIGHTBRACE:
			{
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			 }
			}
			// Example: "n mod 2" leaves s and d null, so the text becomes "n mod 2".
			if (other != null) {
			  StringBuffer sb = new StringBuffer();
			  sb.append(node.getData());
			  sb.append(" ");
			  if (s != null) {
			   sb.append("* ");
			  } else if (d != null) {
			   sb.append("div ");
			  } else {
			   sb.append("mod ");
			  }
			  sb.append(other.getData());
			  node.setData(sb.toString());
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_8);
		}
		return node;
	}
	
	/**
	 * A leading minus recurses, so signs stack: two minus tokens before x give "- - x". Other
	 * operands must start with a token that primaryExpr accepts.
	 */
	public final BinaryNode  unaryExpr() throws RecognitionException, TokenStreamException {
		BinaryNode node = null;
		
		
		try {      // for error handling
			switch ( LA(1)) {
			case MINUS:
			{
				match(MINUS);
				node=unaryExpr();
				node.setData("- " + node.getData());
				break;
			}
			case LPAREN:
			case INT:
			case DOLLARSIGN:
			case STRING_LITERAL:
			case ID:
			case CHAR_LITERAL:
			{
				node=primaryExpr();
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
			consumeUntil(_tokenSet_9);
		}
		return node;
	}
	
	/**
	 * Turns one operand into a node: a parenthesised expression, a $ variable, a character, string
	 * or integer literal copied from its token text, a bare identifier, or a function call.
	 */
	public final BinaryNode  primaryExpr() throws RecognitionException, TokenStreamException {
		BinaryNode node = null;
		
		Token  t = null;
		Token  t1 = null;
		Token  t2 = null;
		Token  i = null;
		String vr = null;
		BinaryNode functionCall = null;
		
		try {      // for error handling
			switch ( LA(1)) {
			case LPAREN:
			{
				// A node with a left child, as expr builds for or and and, keeps its data
				// unchanged because the tree already records the grouping.
				match(LPAREN);
				node=expr();
				match(RPAREN);
				// A flattened text keeps its parentheses, so an operator around it keeps its
				// meaning; andExpr drops them where the text stands alone.
				if (node != null && node.getLeftChild() == null) {
					// The field keeps this text after the call returns, until another
					// parenthesised operand overwrites it; andExpr compares against whichever
					// value is latest.
					parenthesised = "(" + node.getData() + ")";
					node.setData(parenthesised);
				}
				break;
			}
			case DOLLARSIGN:
			{
				vr=variableReference();
				node = new BinaryNode(); node.setData(vr);
				break;
			}
			case CHAR_LITERAL:
			{
				t = LT(1);
				match(CHAR_LITERAL);
				node = new BinaryNode(); node.setData(t.getText());
				break;
			}
			case STRING_LITERAL:
			{
				t1 = LT(1);
				match(STRING_LITERAL);
				node = new BinaryNode(); node.setData(t1.getText());
				break;
			}
			case INT:
			{
				t2 = LT(1);
				match(INT);
				node = new BinaryNode(); node.setData(t2.getText());
				break;
			}
			default:
				// An identifier stands alone when the token after it is in _tokenSet_9. When
				// LPAREN or COLON follows, functionCall parses it, with prefixed names handled by
				// qname.
				if ((LA(1)==ID) && (_tokenSet_9.member(LA(2)))) {
					i = LT(1);
					match(ID);
					node = new BinaryNode(); node.setData(i.getText());
				}
				else if ((LA(1)==ID) && ((LA(2)==LPAREN || LA(2)==COLON))) {
					functionCall=functionCall();
					node = functionCall;
				}
				else {
					throw new NoViableAltException(LT(1), getFilename());
				}
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_9);
		}
		return node;
	}
	
	/**
	 * Returns "$" followed by the qualified name, for example "$ns:count" for a prefixed
	 * reference.
	 */
	public final String  variableReference() throws RecognitionException, TokenStreamException {
		String name = null;
		
		
		try {      // for error handling
			match(DOLLARSIGN);
			name=qname();
			name = "$" + name;
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_9);
		}
		return name;
	}
	
	/**
	 * Builds the call as one text node, "name(arg1,arg2)", with arguments joined by commas and no
	 * spaces. The node exists before parsing starts, so an error still returns it, though its data
	 * is set only after the closing parenthesis matches.
	 */
	public final BinaryNode  functionCall() throws RecognitionException, TokenStreamException {
		BinaryNode node;
		node = new BinaryNode();
		
		BinaryNode a = null;
		
		StringBuffer sb = new StringBuffer();
		try {      // for error handling
			String functionName=functionName();
			match(LPAREN);
			sb.append(functionName);
			sb.append("(");
			{
			switch ( LA(1)) {
			case LPAREN:
			case INT:
			case DOLLARSIGN:
			case MINUS:
			case STRING_LITERAL:
			case ID:
			case CHAR_LITERAL:
			{
				a=argument();
				sb.append(a.getData());
				{
				// Each COMA starts another argument; the loop ends at the first token that is not
				// COMA, which must then be RPAREN.
				_loop21:
				do {
					if ((LA(1)==COMA)) {
						match(COMA);
						a=argument();
						sb.append(",");
						sb.append(a.getData());
					}
					else {
						break _loop21;
					}
					
				} while (true);
				}
				break;
			}
			case RPAREN:
			{
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			 }
			}
			match(RPAREN);
			sb.append(")");
			node.setData(sb.toString());
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_9);
		}
		return node;
	}
	
	/**
	 * Reads an optional prefix and a local name, so "ns:name" stays "ns:name" and a lone "name"
	 * stays as is. LA(2) decides: COLON means a prefix, a token in _tokenSet_10 means no prefix.
	 */
	public final String  qname() throws RecognitionException, TokenStreamException {
		String name = null;
		
		Token  s1 = null;
		Token  s2 = null;
		
		try {      // for error handling
			if ((LA(1)==ID) && (LA(2)==COLON)) {
				s1 = LT(1);
				match(ID);
				match(COLON);
			}
			else if ((LA(1)==ID) && (_tokenSet_10.member(LA(2)))) {
			}
			else {
				throw new NoViableAltException(LT(1), getFilename());
			}
			
			s2 = LT(1);
			match(ID);
			if (s1 != null) name = s1.getText() + ":" + s2.getText(); else name = s2.getText();
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_10);
		}
		return name;
	}
	
	/**
	 * Wraps qname so a malformed name gets its own recovery set, _tokenSet_11, before functionCall
	 * matches LPAREN.
	 */
	public final String  functionName() throws RecognitionException, TokenStreamException {
		String name;
		name = null;
		
		
		try {      // for error handling
			name=qname();
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_11);
		}
		return name;
	}
	
	/**
	 * Each argument is a full expression parsed by expr; after an error it skips ahead to a token
	 * in _tokenSet_12 so the argument list can go on.
	 */
	public final BinaryNode  argument() throws RecognitionException, TokenStreamException {
		BinaryNode node = null;
		
		
		try {      // for error handling
			node=expr();
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_12);
		}
		return node;
	}
	
	
	/**
	 * Indexed by token type: entry 29, "an identifier", is what messages show for ID = 29, and
	 * entries 0 and 2 fill the unused numbers. The order must match PredicateParserTokenTypes.
	 */
	public static final String[] _tokenNames = {
		"<0>",
		"EOF",
		"<2>",
		"NULL_TREE_LOOKAHEAD",
		"\"div\"",
		"\"mod\"",
		"\"and\"",
		"\"or\"",
		"WS",
		"NOT",
		"PLUS",
		"MINUS",
		"LEFTBRACE",
		"RIGHTBRACE",
		"COMA",
		"STAR",
		"LPAREN",
		"RPAREN",
		"LESS",
		"GREATER",
		"EQUAL",
		"BACKSLASH",
		"DOLLARSIGN",
		"CHAR_LITERAL",
		"STRING_LITERAL",
		"ESC",
		"DIGIT",
		"DOT",
		"INT",
		"an identifier",
		"COLON"
	};
	
	/**
	 * Each pair of longs backs a BitSet over token types. The rules pass these sets to
	 * consumeUntil for recovery, and relationalExpr, primaryExpr and qname also test LA(2) against
	 * _tokenSet_5, _tokenSet_9 and _tokenSet_10.
	 */
	private static final long[] _tokenSet_0_data_ = { 2L, 0L};
	public static final BitSet _tokenSet_0 = new BitSet(_tokenSet_0_data_);
	private static final long[] _tokenSet_1_data_ = { 8192L, 0L};
	public static final BitSet _tokenSet_1 = new BitSet(_tokenSet_1_data_);
	private static final long[] _tokenSet_2_data_ = { 155648L, 0L};
	public static final BitSet _tokenSet_2 = new BitSet(_tokenSet_2_data_);
	private static final long[] _tokenSet_3_data_ = { 155776L, 0L};
	public static final BitSet _tokenSet_3 = new BitSet(_tokenSet_3_data_);
	private static final long[] _tokenSet_4_data_ = { 155840L, 0L};
	public static final BitSet _tokenSet_4 = new BitSet(_tokenSet_4_data_);
	private static final long[] _tokenSet_5_data_ = { 834734080L, 0L};
	public static final BitSet _tokenSet_5 = new BitSet(_tokenSet_5_data_);
	private static final long[] _tokenSet_6_data_ = { 1204928L, 0L};
	public static final BitSet _tokenSet_6 = new BitSet(_tokenSet_6_data_);
	private static final long[] _tokenSet_7_data_ = { 1991360L, 0L};
	public static final BitSet _tokenSet_7 = new BitSet(_tokenSet_7_data_);
	private static final long[] _tokenSet_8_data_ = { 1994432L, 0L};
	public static final BitSet _tokenSet_8 = new BitSet(_tokenSet_8_data_);
	private static final long[] _tokenSet_9_data_ = { 2027248L, 0L};
	public static final BitSet _tokenSet_9 = new BitSet(_tokenSet_9_data_);
	private static final long[] _tokenSet_10_data_ = { 2092784L, 0L};
	public static final BitSet _tokenSet_10 = new BitSet(_tokenSet_10_data_);
	private static final long[] _tokenSet_11_data_ = { 65536L, 0L};
	public static final BitSet _tokenSet_11 = new BitSet(_tokenSet_11_data_);
	private static final long[] _tokenSet_12_data_ = { 147456L, 0L};
	public static final BitSet _tokenSet_12 = new BitSet(_tokenSet_12_data_);
	
}
