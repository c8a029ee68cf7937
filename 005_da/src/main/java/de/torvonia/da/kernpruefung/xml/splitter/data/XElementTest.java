/*
 * Unit tests for XElement, a tree node that holds a namespace, tag and value, plus child XElements
 * and XAttribute attributes. Each test builds its own small tree, so no state is shared and the
 * tests can run in any order. Lookups are checked in two forms: a single qualified key such as
 * "{ns}tag", and a separate namespace and tag pair. The tests also fix the null results for
 * missing entries, the error messages for bad calls, and the exact text layout of toString. Each
 * test prints its own name to standard output first, which only helps with reading the console
 * output.
 */
package de.torvonia.da.kernpruefung.xml.splitter.data;

import java.util.List;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

/**
 * Testklasse
 *
 */
public class XElementTest {

	/**
	 * Test of getQName method, of class XElement.
	 */
	@Test
	public void testGetQName() {
		System.out.println("getQName");

		XElement instance = new XElement("ns1", "tagname1", "value1");
		// The qualified name puts the namespace in braces before the tag, so "ns1" and "tagname1"
		// give "{ns1}tagname1". partsToElementKey is tested with the same format further down.
		String expResult = "{ns1}tagname1";
		String result = instance.getQName();

		Assertions.assertEquals(expResult, result);
	}

	/**
	 * Test of getNS method, of class XElement.
	 */
	@Test
	public void testGetNS() {
		System.out.println("getNS");

		XElement instance = new XElement("ns1", "tagname1", "value1");
		String expResult = "ns1";
		String result = instance.getNS();

		Assertions.assertEquals(expResult, result);
	}

	/**
	 * Test of getTag method, of class XElement.
	 */
	@Test
	public void testGetTag() {
		System.out.println("getTag");

		XElement instance = new XElement("ns1", "tagname1", "value1");
		String expResult = "tagname1";
		String result = instance.getTag();

		Assertions.assertEquals(expResult, result);
	}

	/**
	 * Test of getValue method, of class XElement.
	 */
	@Test
	public void testGetValue() {
		System.out.println("getValue");

		XElement instance = new XElement("ns1", "name1", "value1");
		String expResult = "value1";
		String result = instance.getValue();

		Assertions.assertEquals(expResult, result);
	}

	/**
	 * Test of addChild method, of class XElement, von sich selbst.
	 */
	@Test
	public void testAddChild_Circular() {
		System.out.println("addChild_circular");

		XElement instance = new XElement("ns", "tag", "value");

		// Adding a node as its own child has to fail with IllegalArgumentException instead of
		// creating a cycle in the tree.
		IllegalArgumentException thrown = Assertions.assertThrows(
			IllegalArgumentException.class,
			() -> instance.addChild(instance),
			"IllegalArgumentException erwartet");

		// The exact German message is compared, so any change to its wording in XElement breaks
		// this test.
		Assertions.assertEquals("Kann Knoten nicht an sich selbst anfuegen", thrown.getMessage());
	}

	/**
	 * Test of addChild method, of class XElement.
	 */
	@Test
	public void testAddChild() {
		System.out.println("addChild");

		XElement instance = new XElement("ns1", "name1", "value1");
		XElement child = new XElement("ns2", "name2", "value2");
		// A lookup on an element with no children is expected to return null rather than throw.
		XElement resultX = instance.getChild("ns2", "name2");

		Assertions.assertEquals(null, resultX);

		instance.addChild(child);
		
		resultX = instance.getChild("ns2", "name2");

		// After addChild, the same namespace and tag lookup has to find the added child.
		Assertions.assertEquals(child, resultX);
	}

	/**
	 * Test of getChilds method, of class XElement.
	 */
	@Test
	public void testGetChilds_String() {
		System.out.println("getChilds_String");

		XElement instance = new XElement("ns1", "name1", "value1");
		XElement child2 = new XElement("ns2", "name2", "value2");
		XElement child3 = new XElement("ns3", "name3", "value3");
		List<XElement> resultX;

		resultX = instance.getChilds("{ns2}name2");
		// When nothing matches, getChilds is expected to return null, not an empty list, so
		// callers must check for null before calling size().
		Assertions.assertEquals(null, resultX);

		instance.addChild(child2);
		instance.addChild(child3);
		// child3 is added twice on purpose. Duplicates are kept, which is why the "{ns3}name3"
		// list below has two entries.
		instance.addChild(child3);

		resultX = instance.getChilds("{ns2}name2");
		Assertions.assertEquals(1, resultX.size());
		Assertions.assertEquals(child2, resultX.get(0));

		resultX = instance.getChilds("{ns3}name3");
		// Two entries, both child3, because the same object was added twice. The first one is
		// checked against child3.
		Assertions.assertEquals(2, resultX.size());
		Assertions.assertEquals(child3, resultX.get(0));
	}

	/**
	 * Test of getChilds method, of class XElement.
	 */
	@Test
	public void testGetChilds_String_String() {
		System.out.println("getChilds_String_String");

		XElement instance = new XElement("ns1", "name1", "value1");
		XElement child2 = new XElement("ns2", "name2", "value2");
		XElement child3 = new XElement("ns3", "name3", "value3");
		List<XElement> resultX;

		resultX = instance.getChilds("ns2", "name2");
		Assertions.assertEquals(null, resultX);

		instance.addChild(child2);
		instance.addChild(child3);
		// child3 is added twice here too, so the result for ns3 and name3 is expected to have size
		// 2.
		instance.addChild(child3);

		resultX = instance.getChilds("ns2", "name2");
		Assertions.assertEquals(1, resultX.size());
		Assertions.assertEquals(child2, resultX.get(0));

		resultX = instance.getChilds("ns3", "name3");
		Assertions.assertEquals(2, resultX.size());
		Assertions.assertEquals(child3, resultX.get(0));

		resultX = instance.getChilds("ns4", "name4");
		// A key that was never added still gives null, even though the element now has children.
		Assertions.assertEquals(null, resultX);
	}

	/**
	 * Test of getChild method, of class XElement.
	 */
	@Test
	public void testGetChild_String() {
		System.out.println("getChild_String");

		XElement instance = new XElement("ns1", "name1", "value1");
		XElement child2 = new XElement("ns2", "name2", "value2");
		// child3 has the same namespace and tag as child2; only the value differs. A lookup
		// without an index must return the first match in insertion order, which is child2.
		XElement child3 = new XElement("ns2", "name2", "value3");
		XElement child4 = new XElement("ns4", "name4", "value4");
		XElement resultX;

		resultX = instance.getChild("{ns2}name2");
		Assertions.assertEquals(null, resultX);

		instance.addChild(child2);
		instance.addChild(child3);
		instance.addChild(child4);

		resultX = instance.getChild("{ns2}name2");
		// child2 was added before child3, so it is the match returned for "{ns2}name2".
		Assertions.assertEquals(child2, resultX);

		resultX = instance.getChild("{ns4}name4");
		Assertions.assertEquals(child4, resultX);
	}

	/**
	 * Test of getChild method, of class XElement.
	 */
	@Test
	public void testGetChild_String_String() {
		System.out.println("getChild_String_String");

		XElement instance = new XElement("ns1", "name1", "value1");
		XElement child2 = new XElement("ns2", "name2", "value2");
		// Same setup as the string-key test, but this one uses the separate namespace and tag
		// overload.
		XElement child3 = new XElement("ns2", "name2", "value3");
		XElement child4 = new XElement("ns4", "name4", "value4");
		XElement resultX;

		resultX = instance.getChild("ns2", "name2");
		Assertions.assertEquals(null, resultX);

		instance.addChild(child2);
		instance.addChild(child3);
		instance.addChild(child4);

		resultX = instance.getChild("ns2", "name2");
		Assertions.assertEquals(child2, resultX);

		resultX = instance.getChild("ns4", "name4");
		Assertions.assertEquals(child4, resultX);
	}

	/**
	 * Test of getChild method, of class XElement.
	 */
	@Test
	public void testGetChild_String_int() {
		System.out.println("getChild_String_int");

		XElement instance = new XElement("ns1", "name1", "value1");
		XElement child2 = new XElement("ns2", "name2", "value2");
		XElement child3 = new XElement("ns2", "name2", "value3");
		XElement resultX;

		// The empty check uses the overload without an index. Only the indexed overload is tested
		// after the children are added.
		resultX = instance.getChild("{ns2}name2");
		Assertions.assertEquals(null, resultX);

		instance.addChild(child2);
		instance.addChild(child3);

		// The index counts only the children with a matching key, starting at zero in insertion
		// order. Index 0 gives child2 and index 1 gives child3.
		resultX = instance.getChild("{ns2}name2", 0);
		Assertions.assertEquals(child2, resultX);

		resultX = instance.getChild("{ns2}name2", 1);
		Assertions.assertEquals(child3, resultX);
	}

	/**
	 * Test of getChild method, of class XElement.
	 */
	@Test
	public void testGetChild_String_String_int() {
		System.out.println("getChild_String_String_int");

		XElement instance = new XElement("ns1", "name1", "value1");
		XElement child2 = new XElement("ns2", "name2", "value2");
		XElement child3 = new XElement("ns2", "name2", "value3");
		XElement resultX;

		resultX = instance.getChild("ns2", "name2");
		Assertions.assertEquals(null, resultX);

		instance.addChild(child2);
		instance.addChild(child3);

		// Index 0 and index 1 pick the first and second of the two children that share ns2 and
		// name2.
		resultX = instance.getChild("ns2", "name2", 0);
		Assertions.assertEquals(child2, resultX);

		resultX = instance.getChild("ns2", "name2", 1);
		Assertions.assertEquals(child3, resultX);
	}

	/**
	 * Test of getAncestorOrNull method, of class XElement, bei uneveneger Anzahl.
	 */
	@Test
	public void testGetAncestorOrNull_Throw() {
		System.out.println("getGetAncestorOrNull_Throw");

		XElement instance = new XElement("ns1", "name1", "value1");
		XElement child2 = new XElement("ns2", "name2", "value2");
		XElement child3 = new XElement("ns3", "name3", "value3");

		instance.addChild(child2);
		child2.addChild(child3);

		// getAncestorOrNull takes alternating namespace and tag arguments. Three arguments cannot
		// form complete pairs, so an IllegalArgumentException is expected.
		IllegalArgumentException thrown = Assertions.assertThrows(
			IllegalArgumentException.class,
			() -> instance.getAncestorOrNull("ns2", "name2", "name3"),
			"IllegalArgumentException erwartet");

		// The German message text is checked word for word.
		Assertions.assertEquals("Anzahl Argumente ungerade", thrown.getMessage());
	}
	
	/**
	 * Test of getAncestorOrNull method, of class XElement.
	 */
	@Test
	public void testGetAncestorOrNull() {
		System.out.println("getGetAncestorOrNull");

		XElement instance = new XElement("ns1", "name1", "value1");
		XElement child2 = new XElement("ns2", "name2", "value2");
		XElement child3 = new XElement("ns3", "name3", "value3");
		XElement resultX;

		instance.addChild(child2);
		child2.addChild(child3);

		// The path starts at the receiver's children, not at the receiver itself. One pair moves
		// down one level, from instance to child2.
		resultX = instance.getAncestorOrNull("ns2", "name2");
		Assertions.assertEquals(child2, resultX);

		// Two pairs move down two levels: instance to child2 to child3.
		resultX = instance.getAncestorOrNull("ns2", "name2", "ns3", "name3");
		Assertions.assertEquals(child3, resultX);
	}

	/**
	 * Test of isLeaf method, of class XElement.
	 */
	@Test
	public void testIsLeaf() {
		System.out.println("isLeaf");

		XElement instance = new XElement("ns1", "name1", "value1");
		XElement child2 = new XElement("ns2", "name2", "value2");
		XElement child3 = new XElement("ns3", "name3", "value3");
		boolean result;

		instance.addChild(child2);
		child2.addChild(child3);

		// An element counts as a leaf only if it has no children. instance and child2 each have
		// one child, and child3 has none.
		result = instance.isLeaf();
		Assertions.assertEquals(false, result);

		result = child2.isLeaf();
		Assertions.assertEquals(false, result);

		result = child3.isLeaf();
		Assertions.assertEquals(true, result);
	}

	/**
	 * Test of addAttribute method, of class XElement.
	 */
	@Test
	public void testAddAttribute() {
		System.out.println("addAttribute");

		XElement instance = new XElement("ns1", "tagname1", "value1");
		XAttribute resultX;

		// An attribute lookup on an element without attributes returns null.
		resultX = instance.getAttribute("ns2", "aname2");
		Assertions.assertEquals(null, resultX);

		XAttribute att1 = new XAttribute("ns2", "aname2", "value2");
		instance.addAttribute(att1);

		XAttribute att2 = new XAttribute("ns3", "aname3", "value3");
		instance.addAttribute(att2);

		resultX = instance.getAttribute("ns2", "aname2");
		Assertions.assertEquals(att1, resultX);

		resultX = instance.getAttribute("ns3", "aname3");
		Assertions.assertEquals(att2, resultX);
	}

	/**
	 * Test of hasAttribute method, of class XElement.
	 */
	@Test
	public void testHasAttribute_String() {
		System.out.println("hasAttribute_String");

		XElement instance = new XElement("ns1", "tagname1", "value1");

		// The string form of an attribute key puts "@" in front of the name, as in "{ns2}@aname2",
		// so it cannot be confused with an element key like "{ns2}aname2".
		Assertions.assertEquals(false, instance.hasAttribute("{ns2}@aname2"));

		XAttribute att1 = new XAttribute("ns2", "aname2", "value2");
		instance.addAttribute(att1);

		// This attribute has an empty namespace. Its key still keeps the empty braces, so it is
		// "{}@aname3".
		XAttribute att2 = new XAttribute("", "aname3", "value3");
		instance.addAttribute(att2);

		// "aname1" was never added, so the answer is false.
		Assertions.assertEquals(false, instance.hasAttribute("aname1"));
		Assertions.assertEquals(true, instance.hasAttribute("{ns2}@aname2"));
		Assertions.assertEquals(true, instance.hasAttribute("{}@aname3"));
	}

	/**
	 * Test of hasAttribute method, of class XElement.
	 */
	@Test
	public void testHasAttribute_String_String() {
		System.out.println("hasAttribute_String_String");

		XElement instance = new XElement("ns1", "tagname1", "value1");

		// The namespace and name overload must give the same results as the single-key form tested
		// above.
		Assertions.assertEquals(false, instance.hasAttribute("ns2", "aname2"));

		XAttribute att1 = new XAttribute("ns2", "aname2", "value2");
		instance.addAttribute(att1);

		XAttribute att2 = new XAttribute("", "aname3", "value3");
		instance.addAttribute(att2);

		// Nothing was added under ns1 and aname1, so false is expected even though other
		// attributes exist.
		Assertions.assertEquals(false, instance.hasAttribute("ns1", "aname1"));
		Assertions.assertEquals(true, instance.hasAttribute("ns2", "aname2"));
		// An empty-string namespace is a valid lookup value and matches att2.
		Assertions.assertEquals(true, instance.hasAttribute("", "aname3"));
	}

	/**
	 * Test of getAttribute method, of class XElement.
	 */
	@Test
	public void testGetAttribute_String() {
		System.out.println("getAttribute_String");

		XElement instance = new XElement("ns1", "tagname1", "value1");

		// The getAttribute variants return null for keys that are missing, both before and after
		// attributes are added.
		Assertions.assertEquals(null, instance.getAttribute("{ns2}@aname2"));

		XAttribute att1 = new XAttribute("ns2", "aname2", "value2");
		instance.addAttribute(att1);

		XAttribute att2 = new XAttribute("", "aname3", "value3");
		instance.addAttribute(att2);

		// "aname1" was never added, so the lookup gives null.
		Assertions.assertEquals(null, instance.getAttribute("aname1"));
		Assertions.assertEquals(att1, instance.getAttribute("{ns2}@aname2"));
		Assertions.assertEquals(att2, instance.getAttribute("{}@aname3"));
	}

	/**
	 * Test of getAttribute method, of class XElement.
	 */
	@Test
	public void testGetAttribute_String_String() {
		System.out.println("getAttribute_String_String");

		XElement instance = new XElement("ns1", "tagname1", "value1");

		Assertions.assertEquals(null, instance.getAttribute("ns2", "aname2"));

		XAttribute att1 = new XAttribute("ns2", "aname2", "value2");
		instance.addAttribute(att1);

		XAttribute att2 = new XAttribute("", "aname3", "value3");
		instance.addAttribute(att2);

		Assertions.assertEquals(null, instance.getAttribute("ns1", "aname1"));
		Assertions.assertEquals(att1, instance.getAttribute("ns2", "aname2"));
		// The empty namespace passed as "" finds the attribute added with "".
		Assertions.assertEquals(att2, instance.getAttribute("", "aname3"));
	}

	/**
	 * Test of partsToElementKey method, of class XElement.
	 */
	@Test
	public void testPartsToElementKey() {
		System.out.println("partsToElementKey");

		// The static helper only puts the parts together: "1" and "2" give "{1}2".
		String ns = "1";
		String tag = "2";
		String expResult = "{1}2";
		String result = XElement.partsToElementKey(ns, tag);

		Assertions.assertEquals(expResult, result);
	}

	/**
	 * Test of toString method, of class XElement.
	 */
	@Test
	public void testToString() {
		System.out.println("toString");

		XElement instance = new XElement("ns1", "tagname1", "value1");

		XAttribute att1 = new XAttribute("ns2", "aname2", "value2");
		instance.addAttribute(att1);

		XAttribute att2 = new XAttribute("ns3", "aname3", "value3");
		instance.addAttribute(att2);

		XElement child1 = new XElement("ns4", "tagname4", "value4");
		instance.addChild(child1);

		XElement child2 = new XElement("ns5", "tagname5", "value5");
		instance.addChild(child2);

		XElement child3 = new XElement("ns6", "tagname6", "value6");
		child1.addChild(child3);

		// The expected text hard-codes "\r\n", so toString must end each line with exactly this
		// separator on every platform.
		String lineSep = "\r\n";

		// Expected layout: the element's "{ns}tag=value" comes first, then each attribute on the
		// same line, each with two spaces before it, as "{ns}@name=value". Each element ends with
		// lineSep. Children come in insertion order, depth first, indented two spaces per level.
		// So child1 (ns4) is at two spaces, its child child3 (ns6) at four, and only then child2
		// (ns5) at two.
		String expResult = "{ns1}tagname1=value1" +
			"  " +
			"{ns2}@aname2=value2" +
			"  " +
			"{ns3}@aname3=value3" +
			lineSep +
			"  " +
			"{ns4}tagname4=value4" +
			lineSep +
			"    " +
			"{ns6}tagname6=value6" +
			lineSep +
			"  " +
			"{ns5}tagname5=value5" +
			lineSep;

		// The whole string is compared at once, so any change in spacing, ordering or separators
		// makes this test fail.
		String result = instance.toString();

		Assertions.assertEquals(expResult, result);
	}

}
