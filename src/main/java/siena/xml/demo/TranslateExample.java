/*
 * Runs the translator from the command line: it builds an XMLProcessor, loads a schema and a user
 * rule file when the arguments name them, translates the document's text, and prints each
 * attribute of the resulting notification as "name = value".
 */
package siena.xml.demo;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Iterator;

import siena.Notification;
import siena.xml.XMLProcessor;

/**
 * Translates an XML file into a notification and prints it, one attribute a line.
 * 
 * <p>Usage: TranslateExample document.xml [schema.xsd | -] [rule file]
 */
public class TranslateExample {
    
    public static void main(String[] args) {
        // One to three arguments are accepted; any other count prints the usage and exits with
        // status 2, kept apart from status 1, which marks a failed run.
        if (args.length < 1 || args.length > 3) {
            System.err.println("Usage: TranslateExample document.xml [schema.xsd | -] [rule file]");
            System.exit(2);
        }
        
        try {
            XMLProcessor processor = new XMLProcessor();
            
            // A "-" in the schema position skips the schema while still letting a third argument
            // name a rule file.
            if (args.length > 1 && !args[1].equals("-")) {
                processor.setStyleSheet(args[1]);
            }
            if (args.length > 2) {
                processor.setUserRules(args[2]);
            }
            
            // readFile appends '\n' after every line, so the translated text always ends with a
            // newline, even when the file does not.
            Notification notification = processor.translate(readFile(args[0]));
            
            Iterator names = notification.attributeNamesIterator();
            while (names.hasNext()) {
                String name = (String) names.next();
                System.out.println(name + " = " + notification.getAttribute(name));
            }
        }
        catch (Exception e) {
            // Every failure, from reading the file to parsing the document, is reported by its
            // message alone and ends the run with status 1.
            System.err.println(e.getMessage());
            System.exit(1);
        }
    }
    
    /**
     * @return the whole text of the file.
     */
    private static String readFile(String fileName) throws IOException {
        StringBuffer text = new StringBuffer();
        BufferedReader reader = new BufferedReader(new FileReader(fileName));
        String line;
        
        try {
            while ((line = reader.readLine()) != null) {
                text.append(line).append('\n');
            }
        }
        finally {
            // Closing in finally releases the file even when a read fails partway.
            reader.close();
        }
        return text.toString();
    }
}
