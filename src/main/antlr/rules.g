header {
package siena.xml.rules;
}

/**
 * Lexer of the rule files that RulesParser reads. The keywords come first and the rules below
 * follow the order of rulesTokenTypes, so the token numbers are those the parser was built on.
 */
class RulesLexer extends Lexer;

options {
	k = 2;
	// Not "rules": rulesTokenTypes is committed, and generating it again would define it twice.
	exportVocab = RulesLexer;
	testLiterals = false;
	charVocabulary = '\u0000'..'\uFFFE';
}

tokens {
	TK_rule = "rule";
	TK_group = "group";
	TK_ignore = "ignore";
	TK_unique = "unique";
	TK_path = "path";
	TK_and = "and";
	TK_or = "or";
	TK_present = "present";
	TK_notpresent = "notpresent";
	TK_notunique = "notunique";
	TK_sibling = "sibling";
	TK_child = "child";
	TK_parent = "parent";
	TK_novalue = "novalue";
}

WS : ( ' ' | '\t' | '\f' | '\r' | '\n' { newline(); } ) { $setType(Token.SKIP); } ;

SL_COMMENT : "//" ( ~('\n' | '\r') )* { $setType(Token.SKIP); } ;

NOT : '!' ;
LCURLY : '{' ;
RCURLY : '}' ;
LESS : '<' ;
GREATER : '>' ;
EQUAL : '=' ;
COLON : ':' ;
COMA : ',' ;
SLASH : '/' ;

CHAR_LITERAL : '\'' ( ESC | ~('\'' | '\\') ) '\'' ;

// The quotes stay in the text: target() strips them.
STRING_LITERAL : '"' ( ESC | ~('"' | '\\') )* '"' ;

protected ESC : '\\' . ;

protected DIGIT : '0'..'9' ;

// A decimal such as 8.5 comes as INT DOT INT.
DOT : '.' ;

INT : ( DIGIT )+ ;

ID options { testLiterals = true; }
	: ( 'a'..'z' | 'A'..'Z' | '_' ) ( 'a'..'z' | 'A'..'Z' | '_' | '-' | '.' | DIGIT )* ;

// The @ stays in the text: target() appends it to the tag and Rule splits on it.
ATTRIBUTE : '@' ID ;
