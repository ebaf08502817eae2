package siena.xml;

import java.io.IOException;
import java.io.StringReader;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Parses XML text into a DOM Document.  The parser is namespace aware, so every node carries the
 * local name that the rules are looked up by.
 */
public class DOMParserWrapper {
    
    /** The namespace aware Xerces parser. */
    private DOMParser parser = new DOMParser();
    
    /**
     * Parses a document held in a string.
     * 
     * @param xmlText the document.
     * @return the parsed document.
     * @throws SAXException if the text is not well formed XML.
     * @throws IOException if the text cannot be read.
     */
    public Document parse(String xmlText) throws SAXException, IOException
    {
        // A character stream is handed to the parser, so an encoding declaration in the text does
        // not change how the characters are decoded.
        return parse(new InputSource(new StringReader(xmlText)));
    }
    
    /**
     * Parses a document from an input source, such as a file.
     * 
     * @param source where the document is read from.
     * @return the parsed document.
     * @throws SAXException if the input is not well formed XML.
     * @throws IOException if the input cannot be read.
     */
    public Document parse(InputSource source) throws SAXException, IOException
    {
        // The one parser serves every call. getDocument returns the result of its latest parse, so
        // two parses must not run on this wrapper at once.
        parser.parse(source);
        return parser.getDocument();
    }
}
