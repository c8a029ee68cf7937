/*
 * Loads a sample file through XTestfallHelper, with the path relative to the working directory,
 * and expects exactly two cases.
 */
package de.torvonia.da.test.utils;

import java.util.List;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

public class XTestfallHelperTest {

	@Test()
	public void getTestFaelleFromFile() {
		
		List<XTestfall> tf = XTestfallHelper.getTestFaelleFromFile("src/test/XTestfallHelper/Test_01.txt");
		
		Assertions.assertEquals(2, tf.size());
	}
}
