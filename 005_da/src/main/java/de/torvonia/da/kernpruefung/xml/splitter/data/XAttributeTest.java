package de.torvonia.da.kernpruefung.xml.splitter.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import org.junit.jupiter.api.Test;

public class XAttributeTest
{


	/**
	 * Test of getName method, of class XAttribute.
	 */
	@Test
	public void testGetName()
	{
		System.out.println("getName");
		XAttribute instance = new XAttribute("ns1", "tagname1", "value1");
		String expResult = "{ns1}@tagname1";
		String result = instance.getName();
		assertEquals(expResult, result);
		// An empty namespace still produces the braces, giving "{}@tagname1".
		instance = new XAttribute("", "tagname1", "value1");
		expResult = "{}@tagname1";
		result = instance.getName();
		assertEquals(expResult, result);
	}


	/**
	 * Test of getNS method, of class XAttribute.
	 */
	@Test
	public void testGetNS()
	{
		System.out.println("getNS");
		XAttribute instance = new XAttribute("ns1", "tagname1", "value1");
		String expResult = "ns1";
		String result = instance.getNS();
		assertEquals(expResult, result);
	}


	/**
	 * Test of getTag method, of class XAttribute.
	 */
	@Test
	public void testGetTag()
	{
		System.out.println("getTag");
		XAttribute instance = new XAttribute("ns1", "tagname1", "value1");
		String expResult = "tagname1";
		String result = instance.getTag();
		assertEquals(expResult, result);
	}


	/**
	 * Test of getValue method, of class XAttribute.
	 */
	@Test
	public void testGetValue()
	{
		System.out.println("getValue");
		XAttribute instance = new XAttribute("ns1", "name1", "value1");
		String expResult = "value1";
		String result = instance.getValue();
		assertEquals(expResult, result);
	}


	/**
	 * Test of partsToAttributeKey method, of class XAttribute.
	 */
	@Test
	public void testPartsToAttributeKey()
	{
		System.out.println("partsToAttributeKey");
		String ns = "1";
		String tag = "2";
		String expResult = "{1}@2";
		// partsToAttributeKey builds the same key as getName from loose parts: "1" and "2" give
		// "{1}@2".
		String result = XAttribute.partsToAttributeKey(ns, tag);
		assertEquals(expResult, result);
	}


	/**
	 * Test of toString method, of class XAttribute.
	 */
	@Test
	public void testToString()
	{
		System.out.println("toString");
		XAttribute instance = new XAttribute("ns1", "tagname1", "value1");
		// toString is the attribute key followed by "=" and the value.
		String expResult = "{ns1}@tagname1=value1";
		String result = instance.toString();
		assertEquals(expResult, result);
	}

}
