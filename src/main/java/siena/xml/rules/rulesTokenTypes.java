/*
 * Repeats the same token names and values as RulesParserTokenTypes. Interface fields are
 * implicitly public static final, so both interfaces declare identical constants, and they must
 * keep equal values.
 */
package siena.xml.rules;

public interface rulesTokenTypes {
	int EOF = 1;
	int NULL_TREE_LOOKAHEAD = 3;
	int TK_rule = 4;
	int TK_group = 5;
	int TK_ignore = 6;
	int TK_unique = 7;
	int TK_path = 8;
	int TK_and = 9;
	int TK_or = 10;
	int TK_present = 11;
	int TK_notpresent = 12;
	int TK_notunique = 13;
	int TK_sibling = 14;
	int TK_child = 15;
	int TK_parent = 16;
	int TK_novalue = 17;
	int WS = 18;
	int SL_COMMENT = 19;
	int NOT = 20;
	int LCURLY = 21;
	int RCURLY = 22;
	int LESS = 23;
	int GREATER = 24;
	int EQUAL = 25;
	int COLON = 26;
	int COMA = 27;
	int SLASH = 28;
	int CHAR_LITERAL = 29;
	int STRING_LITERAL = 30;
	int ESC = 31;
	int DIGIT = 32;
	int DOT = 33;
	int INT = 34;
	int ID = 35;
	int ATTRIBUTE = 36;
}
