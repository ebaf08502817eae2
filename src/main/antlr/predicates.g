header {
package siena.xml.xpath;
}

/**
 * Lexer of the bracketed predicates that PredicateParser reads. The keywords come first and the
 * rules below follow the order of predsTokenTypes, so the token numbers are those the parser was
 * built on.
 */
class PredicateLexer extends Lexer;

options {
	k = 2;
	// Not "preds": predsTokenTypes is committed, and generating it again would define it twice.
	exportVocab = PredicateLexer;
	testLiterals = false;
	charVocabulary = '\u0000'..'\uFFFE';
}

tokens {
	DIV = "div";
	MOD = "mod";
	AND = "and";
	OR = "or";
}

WS : ( ' ' | '\t' | '\f' | '\r' | '\n' { newline(); } ) { $setType(Token.SKIP); } ;

NOT : '!' ;
PLUS : '+' ;
MINUS : '-' ;
LEFTBRACE : '[' ;
RIGHTBRACE : ']' ;
COMA : ',' ;
STAR : '*' ;
LPAREN : '(' ;
RPAREN : ')' ;
LESS : '<' ;
GREATER : '>' ;
EQUAL : '=' ;
BACKSLASH : '\\' ;
DOLLARSIGN : '$' ;

CHAR_LITERAL : '\'' ( ESC | ~('\'' | '\\') )* '\'' ;

// The quotes stay in the text: Predicate.buildPredicate gets each leaf back and strips them.
STRING_LITERAL : '"' ( ESC | ~('"' | '\\') )* '"' ;

protected ESC : '\\' . ;

protected DIGIT : '0'..'9' ;

DOT : '.' ;

INT : ( DIGIT )+ ;

// There is no token for @, so an attribute name keeps it; names such as starts-with keep their -.
ID options { testLiterals = true; }
	: ( '@' )? ( 'a'..'z' | 'A'..'Z' | '_' ) ( 'a'..'z' | 'A'..'Z' | '_' | '-' | DIGIT )* ;
