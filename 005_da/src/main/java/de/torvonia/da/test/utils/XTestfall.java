/*
 * Holds one XML-based test case: the element under test, its root element, the raw source text and
 * the error codes the test expects.
 */
package de.torvonia.da.test.utils;

import de.torvonia.da.kernpruefung.xml.splitter.data.XElement;

public class XTestfall {
    private String rawObject;
    private XElement testObject;
    private XElement rootObject;
    private String[] fehlerCodes;

    public XTestfall(XElement testObj, XElement rootObj, String[] fehlerCodes, String rawObject) {
        this.testObject = testObj;
        this.rootObject = rootObj;
        this.rawObject = rawObject;

        // Copies the codes element by element, so later edits to the caller's array leave this
        // object unchanged; a null array throws.
        int i = 0;
        this.fehlerCodes = new String[fehlerCodes.length];
        for (String s : fehlerCodes) {
            this.fehlerCodes[i++] = s;
        }
    }

    public XElement getTestObject() {
        return this.testObject;
    }

    public XElement getRootObject() {
        return this.rootObject;
    }

    public String[] getExpectedFehler() {
        return this.fehlerCodes;
    }

    public String getRawObject() {
        return this.rawObject;
    }
}
