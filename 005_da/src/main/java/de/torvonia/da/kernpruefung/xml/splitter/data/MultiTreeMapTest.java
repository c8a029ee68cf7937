/*
 * Unit tests for MultiTreeMap, which maps each key to a list of values, exercised with String keys
 * and values. Each test builds a fresh instance, changes it with put, putIfAbsent, remove or
 * replace, and checks the effect through size, which counts every stored value, keyCount, which
 * counts distinct keys, and the per-key lists returned by get. The assertions fix three rules:
 * values keep insertion order within a key, put accepts duplicate pairs, and a key disappears once
 * its last value is removed.
 */
package de.torvonia.da.kernpruefung.xml.splitter.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import junit.framework.TestCase;

import org.junit.jupiter.api.Test;

public class MultiTreeMapTest extends TestCase
{

	/**
	 *
	 * Test of put method, of class MultiTreeMap.
	 */
	@Test
	public void testPut()
	{
		System.out.println("put");
		MultiTreeMap<String, String> instance = new MultiTreeMap<>();
		String key1 = "KEY1";
		String key2 = "KEY2";
		String value1 = "value1";
		String value2 = "value2";
		String value3 = "value3";
		// size starts at 0 and grows by one per put, so it counts values rather than keys.
		assertEquals(0, instance.size());
		instance.put(key1, value1);
		assertEquals(1, instance.size());
		assertEquals(value1, instance.get(key1).get(0));
		instance.put(key1, value2);
		// A second put under the same key appends rather than overwrites: size is 2, and KEY1's
		// list holds both values in insertion order.
		assertEquals(2, instance.size());
		assertEquals(2, instance.get(key1).size());
		assertEquals(value1, instance.get(key1).get(0));
		assertEquals(value2, instance.get(key1).get(1));
		instance.put(key2, value3);
		assertEquals(3, instance.size());
		assertEquals(2, instance.get(key1).size());
		assertEquals(1, instance.get(key2).size());
		assertEquals(value1, instance.get(key1).get(0));
		assertEquals(value2, instance.get(key1).get(1));
		assertEquals(value3, instance.get(key2).get(0));
		// Putting an identical pair again stores a duplicate: size rises from 3 to 4, and KEY2's
		// list holds value3 twice.
		instance.put(key2, value3);
		assertEquals(4, instance.size());
		assertEquals(2, instance.get(key1).size());
		assertEquals(2, instance.get(key2).size());
		assertEquals(value1, instance.get(key1).get(0));
		assertEquals(value2, instance.get(key1).get(1));
		assertEquals(value3, instance.get(key2).get(0));
		assertEquals(value3, instance.get(key2).get(1));
	}


	/**
	 * Test of putIfAbsent method, of class MultiTreeMap.
	 */
	@Test
	public void testPutIfAbsent()
	{
		System.out.println("putIfAbsent");
		MultiTreeMap<String, String> instance = new MultiTreeMap<>();
		String key1 = "KEY1";
		String value1 = "value1";
		String value2 = "value2";
		assertEquals(0, instance.size());
		instance.putIfAbsent(key1, value1);
		assertEquals(1, instance.size());
		assertEquals(value1, instance.get(key1).get(0));
		// This key and value are already present, so nothing is added and size stays 1.
		instance.putIfAbsent(key1, value1);
		assertEquals(1, instance.size());
		assertEquals(value1, instance.get(key1).get(0));
		// putIfAbsent checks the pair, not just the key, so a new value under an existing key is
		// appended and size becomes 2.
		instance.putIfAbsent(key1, value2);
		assertEquals(2, instance.size());
		assertEquals(value1, instance.get(key1).get(0));
		assertEquals(value2, instance.get(key1).get(1));
	}


	/**
	 * Test of get method, of class MultiTreeMap.
	 */
	@Test
	public void testGet()
	{
		System.out.println("get");
		MultiTreeMap<String, String> instance = new MultiTreeMap<>();
		String key1 = "KEY1";
		String value1 = "value1";
		String value2 = "value2";
		List<String> expected1 = new ArrayList<>();
		List<String> expected2 = new ArrayList<>();
		expected1.add(value1);
		expected2.add(value1);
		expected2.add(value2);
		assertEquals(0, instance.size());
		// get on a key that was never put returns null, not an empty list.
		assertEquals(null, instance.get(key1));
		instance.put(key1, value1);
		List<String> ret = instance.get(key1);
		// The returned list is compared with List.equals, so both the elements and their order
		// must match.
		assertTrue(ret.equals(expected1));
		instance.put(key1, value2);
		ret = instance.get(key1);
		assertTrue(ret.equals(expected2));
	}


	/**
	 * Test of keySet method, of class MultiTreeMap.
	 */
	@Test
	public void testKeySet()
	{
		System.out.println("keySet");
		MultiTreeMap<String, String> instance = new MultiTreeMap<>();
		String key1 = "KEY1";
		String key2 = "KEY2";
		String key3 = "KEY3";
		String value1 = "value1";
		assertEquals(0, instance.keySet().size());
		instance.put(key1, value1);
		Set<String> ret = instance.keySet();
		assertEquals(1, ret.size());
		assertTrue(ret.contains(key1));
		// Repeating a key leaves keySet at one entry even though a second value is stored under
		// it.
		instance.put(key1, value1);
		ret = instance.keySet();
		assertEquals(1, ret.size());
		assertTrue(ret.contains(key1));
		instance.put(key2, value1);
		ret = instance.keySet();
		assertEquals(2, ret.size());
		assertTrue(ret.contains(key1));
		assertTrue(ret.contains(key2));
		instance.put(key3, value1);
		ret = instance.keySet();
		assertEquals(3, ret.size());
		assertTrue(ret.contains(key1));
		assertTrue(ret.contains(key2));
		assertTrue(ret.contains(key3));
	}


	/**
	 * Test of entrySet method, of class MultiTreeMap.
	 */
	@Test
	public void testEntrySet()
	{
		System.out.println("entrySet");
		MultiTreeMap<String, String> instance = new MultiTreeMap<>();
		String key1 = "KEY1";
		String key2 = "KEY2";
		String value1 = "value1";
		String value2 = "value2";
		String value3 = "value3";
		// entrySet yields one entry per key, and each entry's value is that key's whole list.
		assertEquals(0, instance.entrySet().size());
		instance.put(key1, value1);
		Set<Map.Entry<String, List<String>>> ret = instance.entrySet();
		assertEquals(1, ret.size());
		Object[] retArray = ret.toArray();
		// toArray returns Object elements, so each one is cast back to the entry type before its
		// key and list are read.
		Map.Entry<String, List<String>> entry1 = (Map.Entry<String, List<String>>)retArray[0];
		assertEquals(key1, entry1.getKey());
		assertEquals(1, entry1.getValue().size());
		assertEquals(value1, entry1.getValue().get(0));
		instance.put(key1, value2);
		ret = instance.entrySet();
		// Adding to an existing key grows its list but keeps a single entry.
		assertEquals(1, ret.size());
		retArray = ret.toArray();
		Map.Entry<String, List<String>> entry2 = (Map.Entry<String, List<String>>)retArray[0];
		assertEquals(key1, entry2.getKey());
		assertEquals(2, entry2.getValue().size());
		assertEquals(value1, entry2.getValue().get(0));
		assertEquals(value2, entry2.getValue().get(1));
		instance.put(key2, value3);
		ret = instance.entrySet();
		assertEquals(2, ret.size());
		retArray = ret.toArray();
		// The checks on indexes 0 and 1 require entrySet to iterate with KEY1 before KEY2.
		Map.Entry<String, List<String>> entry3 = (Map.Entry<String, List<String>>)retArray[0];
		assertEquals(key1, entry3.getKey());
		assertEquals(2, entry3.getValue().size());
		assertEquals(value1, entry3.getValue().get(0));
		assertEquals(value2, entry3.getValue().get(1));
		Map.Entry<String, List<String>> entry4 = (Map.Entry<String, List<String>>)retArray[1];
		assertEquals(key2, entry4.getKey());
		assertEquals(1, entry4.getValue().size());
		assertEquals(value3, entry4.getValue().get(0));
	}


	/**
	 * Test of values method, of class MultiTreeMap.
	 */
	@Test
	public void testValues()
	{
		System.out.println("values");
		MultiTreeMap<String, String> instance = new MultiTreeMap<>();
		String key1 = "KEY1";
		String key2 = "KEY2";
		String value1 = "value1";
		String value2 = "value2";
		String value3 = "value3";
		// values yields one list per key, not one element per stored value.
		assertEquals(0, instance.values().size());
		instance.put(key1, value1);
		Collection<List<String>> ret = instance.values();
		assertEquals(1, instance.values().size());
		instance.put(key2, value2);
		ret = instance.values();
		assertEquals(2, instance.values().size());
		instance.put(key2, value3);
		ret = instance.values();
		// same key, still 2 values
		assertEquals(2, instance.values().size());
	}


	/**
	 * Test of contains method, of class MultiTreeMap.
	 */
	@Test
	public void testContains()
	{
		System.out.println("contains");
		MultiTreeMap<String, String> instance = new MultiTreeMap<>();
		String key1 = "KEY1";
		String key2 = "KEY2";
		String value1 = "value1";
		String value2 = "value2";
		instance.put(key1,value1);
		instance.put(key2,value2);
		assertTrue(instance.contains(key1, value1));
		// contains matches key and value together: value2 is stored, but only under KEY2, so this
		// is false.
		assertFalse(instance.contains(key1, value2));
		assertFalse(instance.contains(key2, value1));
		assertTrue(instance.contains(key2, value2));
	}


	/**
	 * Test of containsKey method, of class MultiTreeMap.
	 */
	@Test
	public void testContainsKey()
	{
		System.out.println("containsKey");
		MultiTreeMap<String, String> instance = new MultiTreeMap<>();
		String key1 = "KEY1";
		String key2 = "KEY2";
		String value1 = "value1";
		String value2 = "value2";
		// containsKey is false before any put.
		assertFalse(instance.containsKey(key1));
		instance.put(key1,value1);
		assertTrue(instance.containsKey(key1));
		instance.put(key2,value2);
		assertTrue(instance.containsKey(key2));
	}


	/**
	 * Test of containsValue method, of class MultiTreeMap.
	 */
	@Test
	public void testContainsValue()
	{
		System.out.println("containsValue");
		MultiTreeMap<String, String> instance = new MultiTreeMap<>();
		String key1 = "KEY1";
		String key2 = "KEY2";
		String value1 = "value1";
		String value2 = "value2";
		String value3 = "value3";
		String value4 = "value4";
		assertFalse(instance.containsKey(key1));
		instance.put(key1,value1);
		instance.put(key1,value2);
		instance.put(key2,value3);
		// containsValue searches stored values only, so a string used only as a key is not found.
		assertFalse(instance.containsValue(key1));
		// Every element of a key's list is searched, not only the first, so value2 in second place
		// is found.
		assertTrue(instance.containsValue(value1));
		assertTrue(instance.containsValue(value2));
		assertTrue(instance.containsValue(value3));
		assertFalse(instance.containsValue(value4));
	}


	/**
	 * Test of size method, of class MultiTreeMap.
	 */
	@Test
	public void testSize()
	{
		System.out.println("size");
		MultiTreeMap<String, String> instance = new MultiTreeMap<>();
		String key1 = "KEY1";
		String key2 = "KEY2";
		String value1 = "value1";
		String value2 = "value2";
		assertEquals(0, instance.size());
		instance.put(key1, value1);
		assertEquals(1, instance.size());
		instance.put(key1, value2);
		// The same value under a different key counts separately, taking size from 2 to 3.
		assertEquals(2, instance.size());
		instance.put(key2, value2);
		assertEquals(3, instance.size());
	}


	/**
	 * Test of keyCount method, of class MultiTreeMap.
	 */
	@Test
	public void testKeyCount()
	{
		System.out.println("size");
		MultiTreeMap<String, String> instance = new MultiTreeMap<>();
		String key1 = "KEY1";
		String key2 = "KEY2";
		String value1 = "value1";
		String value2 = "value2";
		instance.put(key1, value1);
		// keyCount counts distinct keys, so a second value under KEY1 leaves it at 1 while size
		// would be 2.
		assertEquals(1, instance.keyCount());
		instance.put(key1, value2);
		assertEquals(1, instance.keyCount());
		instance.put(key2, value2);
		assertEquals(2, instance.keyCount());
	}


	/**
	 * Test of isEmpty method, of class MultiTreeMap.
	 */
	@Test
	public void testIsEmpty()
	{
		System.out.println("isEmpty");
		MultiTreeMap<String, String> instance = new MultiTreeMap<>();
		String key1 = "KEY1";
		String value1 = "value1";
		assertTrue(instance.isEmpty());
		instance.put(key1, value1);
		assertFalse(instance.isEmpty());
	}


	/**
	 * Test of clear method, of class MultiTreeMap.
	 */
	@Test
	public void testClear()
	{
		System.out.println("clear");
		MultiTreeMap<String, String> instance = new MultiTreeMap<>();
		String key1 = "KEY1";
		String value1 = "value1";
		assertTrue(instance.isEmpty());
		instance.put(key1, value1);
		assertFalse(instance.isEmpty());
		// clear removes all keys and values, so isEmpty is true again.
		instance.clear();
		assertTrue(instance.isEmpty());
	}


	/**
	 * Test of remove method, of class MultiTreeMap.
	 */
	@Test
	public void testRemoveKey()
	{
		System.out.println("remove Key");
		MultiTreeMap<String, String> instance = new MultiTreeMap<>();
		String key1 = "KEY1";
		String key2 = "KEY2";
		String value1 = "value1";
		String value2 = "value2";
		String value3 = "value3";
		assertFalse(instance.containsKey(key1));
		instance.put(key1,value1);
		instance.put(key1,value2);
		instance.put(key2,value3);
		assertEquals(2, instance.keyCount());
		assertEquals(3, instance.size());
		// remove(key) drops the key with all its values and returns them: 3 values minus KEY1's 2
		// leaves size 1 and keyCount 1.
		Collection<String> ret = instance.remove(key1);
		assertEquals(1, instance.keyCount());
		assertEquals(1, instance.size());
		assertFalse(instance.containsKey(key1));
		assertEquals(2, ret.size());
		// Removing a key that is no longer present returns null rather than an empty collection.
		assertEquals(null, instance.remove(key1));
		ret = instance.remove(key2);
		assertEquals(0, instance.keyCount());
		assertEquals(0, instance.size());
		assertFalse(instance.containsKey(key1));
		assertEquals(1, ret.size());
	}


	/**
	 * Test of remove method, of class MultiTreeMap.
	 */
	@Test
	public void testRemoveValue()
	{
		System.out.println("remove Value");
		MultiTreeMap<String, String> instance = new MultiTreeMap<>();
		String key1 = "KEY1";
		String key2 = "KEY2";
		String key3 = "KEY3";
		String value1 = "value1";
		String value2 = "value2";
		String value3 = "value3";
		assertEquals(0, instance.size());
		assertFalse(instance.containsKey(key1));
		instance.put(key1,value1);
		instance.put(key1,value2);
		instance.put(key2,value3);
		assertEquals(2, instance.keyCount());
		assertEquals(3, instance.size());
		// Removing a pair under an unknown key returns false and changes neither count.
		assertFalse(instance.remove(key3, value3));
		assertEquals(2, instance.keyCount());
		assertEquals(3, instance.size());
		// Removing one of KEY1's two values keeps the key, and size drops from 3 to 2.
		assertTrue(instance.remove(key1, value1));
		assertEquals(2, instance.keyCount());
		assertEquals(2, instance.size());
		assertTrue(instance.containsKey(key1));
		// The same pair cannot be removed twice: the second call returns false and both counts
		// stay at 2.
		assertFalse(instance.remove(key1, value1));
		assertEquals(2, instance.keyCount());
		assertEquals(2, instance.size());
		assertTrue(instance.containsKey(key1));
		// Removing KEY1's last value also removes the key, so keyCount drops from 2 to 1 and
		// containsKey turns false.
		assertTrue(instance.remove(key1, value2));
		assertEquals(1, instance.keyCount());
		assertEquals(1, instance.size());
		assertFalse(instance.containsKey(key1));
		// Emptying KEY2 as well leaves both counts at 0.
		assertTrue(instance.remove(key2, value3));
		assertEquals(0, instance.keyCount());
		assertEquals(0, instance.size());
		assertFalse(instance.containsKey(key2));
	}



	/**
	 * Test of replace method, of class MultiTreeMap.
	 */
	@Test
	public void testReplace()
	{
		System.out.println("replace");
		MultiTreeMap<String, String> instance = new MultiTreeMap<>();
		String key1 = "KEY1";
		String key2 = "KEY2";
		String value1 = "value1";
		String value2 = "value2";
		String value3 = "value3";
		String value4 = "value4";
		assertEquals(0, instance.size());
		assertFalse(instance.containsKey(key1));
		instance.put(key1,value1);
		instance.put(key1,value2);
		assertEquals(2, instance.size());
		assertEquals(1, instance.keyCount());
		assertTrue(instance.containsKey(key1));
		// can replace successfully
		assertTrue(instance.replace(key1, value2, value3));
		// replace swaps one value for another in place, so size and keyCount stay the same.
		assertEquals(2, instance.size());
		assertEquals(1, instance.keyCount());
		// Swapping back restores value2, so the list holds the same values as before the first
		// replace.
		assertTrue(instance.replace(key1, value3, value2));
		assertEquals(2, instance.size());
		assertEquals(1, instance.keyCount());
		// can't replace what doesn't exist
		assertFalse(instance.replace(key1, value4, value2));
		// can't replace for different key
		assertFalse(instance.replace(key2, value2, value3));
	}

}
