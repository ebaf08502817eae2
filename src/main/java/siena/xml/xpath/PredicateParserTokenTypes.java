/*
 * Fixes the integer token types that PredicateParser implements and compares with LA results; each
 * value must equal its name's index in PredicateParser._tokenNames.
 */
package siena.xml.xpath;

public interface PredicateParserTokenTypes {
	int EOF = 1;
	int NULL_TREE_LOOKAHEAD = 3;
	int DIV = 4;
	int MOD = 5;
	int AND = 6;
	int OR = 7;
	int WS = 8;
	int NOT = 9;
	int PLUS = 10;
	int MINUS = 11;
	int LEFTBRACE = 12;
	int RIGHTBRACE = 13;
	int COMA = 14;
	int STAR = 15;
	int LPAREN = 16;
	int RPAREN = 17;
	int LESS = 18;
	int GREATER = 19;
	int EQUAL = 20;
	int BACKSLASH = 21;
	int DOLLARSIGN = 22;
	int CHAR_LITERAL = 23;
	int STRING_LITERAL = 24;
	int ESC = 25;
	int DIGIT = 26;
	int DOT = 27;
	int INT = 28;
	int ID = 29;
	int COLON = 30;
}
