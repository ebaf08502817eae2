package siena.xml.rules;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import antlr.RecognitionException;

/**
 * Reads a rule file: the stream is lexed by RulesLexer and parsed by RulesParser.
 */
public class RulesGenerator {
    
    /** Target tag to the Vector of its Rules. */
    private HashMap rules = null;
    
    /**
     * Reads and parses all the rules of the stream.
     * 
     * @param input the rule file.
     * @throws IOException if the stream cannot be read or holds a syntax error.
     */
    public RulesGenerator(InputStream input) throws IOException
    {
        RulesParser parser = new RulesParser(new RulesLexer(input)) {
            // A syntax error ends the parse, so no half read rule is kept.
            public void reportError(RecognitionException e) {
                throw new IllegalArgumentException(e.toString());
            }
        };
        
        try {
            // program returns the map of target tag to Vector of Rule.
            this.rules = parser.program();
        }
        catch (Exception e) {
            // This also catches the IllegalArgumentException thrown by reportError. Only the
            // message text is carried into the IOException.
            throw new IOException("Unable to read the rules: " + e.getMessage());
        }
    }
    
    /**
     * @return the rules, keyed by target tag; each value is a Vector of Rule.
     */
    public HashMap getMap()
    {
        return this.rules;
    }
}
