/*
 * Defines the integer token type codes shared by the lexer and RulesParser, which implements this
 * interface. Each value must stay equal to its position in RulesParser._tokenNames and to its bit
 * in the parser's token sets, or lookahead tests and error messages go wrong.
 */
package siena.xml.rules;

public interface RulesParserTokenTypes {
	public static final int EOF = 1;
	public static final int NULL_TREE_LOOKAHEAD = 3;
	public static final int TK_rule = 4;
	public static final int TK_group = 5;
	public static final int TK_ignore = 6;
	public static final int TK_unique = 7;
	public static final int TK_path = 8;
	public static final int TK_and = 9;
	public static final int TK_or = 10;
	public static final int TK_present = 11;
	public static final int TK_notpresent = 12;
	public static final int TK_notunique = 13;
	public static final int TK_sibling = 14;
	public static final int TK_child = 15;
	public static final int TK_parent = 16;
	public static final int TK_novalue = 17;
	public static final int WS = 18;
	public static final int SL_COMMENT = 19;
	public static final int NOT = 20;
	public static final int LCURLY = 21;
	public static final int RCURLY = 22;
	public static final int LESS = 23;
	public static final int GREATER = 24;
	public static final int EQUAL = 25;
	public static final int COLON = 26;
	public static final int COMA = 27;
	public static final int SLASH = 28;
	public static final int CHAR_LITERAL = 29;
	public static final int STRING_LITERAL = 30;
	public static final int ESC = 31;
	public static final int DIGIT = 32;
	/**
	 * DOT appears only between two INT tokens, where the parser joins them into a decimal number.
	 */
	public static final int DOT = 33;
	public static final int INT = 34;
	/**
	 * In error messages this type is shown as "an identifier" rather than "ID".
	 */
	public static final int ID = 35;
	public static final int ATTRIBUTE = 36;
}
