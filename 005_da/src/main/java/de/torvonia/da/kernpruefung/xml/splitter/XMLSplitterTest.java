/*
 * Unit tests for XMLSplitter's two entry points: extractCharset, which maps the encoding attribute
 * of an XML declaration to a Charset, and parse, which builds an XElement tree from a String. Each
 * test uses one XMLSplitter for several inputs in turn. Results are compared by canonical charset
 * name or by the root element's text value.
 */
package de.torvonia.da.kernpruefung.xml.splitter;

import de.torvonia.da.kernpruefung.xml.splitter.data.XElement;

import java.io.IOException;
import java.nio.charset.Charset;

import javax.xml.parsers.ParserConfigurationException;

import static org.junit.jupiter.api.Assertions.assertEquals;
import org.junit.jupiter.api.Test;
import org.xml.sax.SAXException;

public class XMLSplitterTest
{

	/**
	 *
	 * Test of extractCharset method, of class XMLSplitter.
	 *
	 * @throws ParserConfigurationException
	 */
	@Test
	public void testExtractCharset() throws ParserConfigurationException
	{
		System.out.println("extractCharset");
		XMLSplitter instance = new XMLSplitter();
		String input = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\" ?>";
		Charset cs = instance.extractCharset(input);
		// displayName is compared instead of the Charset object, so the test fixes the canonical
		// name that each declared label resolves to.
		assertEquals("UTF-8", cs.displayName());
		// use alias
		input = "<?xml version=\"1.0\" encoding=\"utf8\" standalone=\"yes\" ?>";
		cs = instance.extractCharset(input);
		// The lowercase label without a hyphen must come back under the canonical name UTF-8, not
		// as it is written.
		assertEquals("UTF-8", cs.displayName());
		// use alias
		input = "<?xml version=\"1.0\" encoding=\"utf_8\" standalone=\"yes\" ?>";
		cs = instance.extractCharset(input);
		assertEquals("UTF-8", cs.displayName());
		// unknown encoding falls back to UTF-8
		input = "<?xml version=\"1.0\" encoding=\"utf_9\" standalone=\"yes\" ?>";
		cs = instance.extractCharset(input);
		assertEquals("UTF-8", cs.displayName());
		// use other convention
		input = "<?xml version=\"1.0\" encoding=\"utf-16\" standalone=\"yes\" ?>";
		cs = instance.extractCharset(input);
		assertEquals("UTF-16", cs.displayName());
		input = "<?xml version=\"1.0\" encoding=\"iso-8859-1\" standalone=\"yes\" ?>";
		cs = instance.extractCharset(input);
		assertEquals("ISO-8859-1", cs.displayName());
		// declaration without version attribute
		input = "<?xml encoding=\"iso-8859-15\"?>";
		cs = instance.extractCharset(input);
		// The encoding attribute has to be found even when no version attribute comes before it.
		assertEquals("ISO-8859-15", cs.displayName());
	}


	/**
	 * Test of parse method, of class XMLSplitter.
	 *
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 * @throws IOException
	 */
	@Test
	public void testParse() throws ParserConfigurationException, SAXException, IOException
	{
		System.out.println("extractCharset");
		XMLSplitter instance = new XMLSplitter();
		String input;
		XElement root;
		String value;

		input = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\" ?>\n"
			+ "<root>" + '\u00c4' + "</root>";
		root = instance.parse(input);
		value = root.getValue();
		// The input is already a Java String, so the Ä is a char rather than encoded bytes, and
		// the root value must be that single character.
		assertEquals('\u00c4'+"", value);

		input = "<?xml version=\"1.0\" encoding=\"iso-8859-1\" standalone=\"yes\" ?>\n"
			+ "<root>" + '\u00c4' + "</root>";
		root = instance.parse(input);
		value = root.getValue();
		// Declaring iso-8859-1 over the same String content must still yield the same character.
		assertEquals('\u00c4'+"", value);

		input = "<root>\u00c4</root>";
		root = instance.parse(input);
		value = root.getValue();
		assertEquals('\u00c4'+"", value);


		// test node value whitespace
		input = "<root> </root>";
		root = instance.parse(input);
		value = root.getValue();
		assertEquals(" ", value);

		// test node without value
		input = "<root></root>";
		root = instance.parse(input);
		value = root.getValue();
		// An empty element yields null, not an empty string.
		assertEquals(null, value);

		// test node with comment, without value
		input = "<root><!--comment></comment--></root>";
		root = instance.parse(input);
		value = root.getValue();
		// The comment's text, including its "</comment" fragment, must not become the value, so
		// the element still reads as having none.
		assertEquals(null, value);
	}
}
