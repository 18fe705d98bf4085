/*
 * Exercises XList directly and through a ListIterator, building each list with addFinal and
 * checking its contents and size after every change. Several tests change the end of the list
 * (removing the last element, clearing, retaining, removing every match, shrinking) and then call
 * addFinal again. This checks that appending still lands after the current last element.
 */
package eds.xlist;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.ListIterator;

import org.junit.Test;

public class XListTest {

	/**
	 * Appends each argument with addFinal, so the list keeps the arguments' order.
	 */
	private static XList<String> lista(String... elementos) {
		XList<String> l = new XList<String>();
		for (String e : elementos) l.addFinal(e);
		return l;
	}

	/**
	 * Contents and size are compared separately, so a size count that drifts from the linked
	 * elements fails even when toArray looks right.
	 */
	private static void assertLista(XList<String> l, String... esperados) {
		assertEquals(Arrays.asList(esperados), Arrays.asList(l.toArray()));
		assertEquals(esperados.length, l.size());
	}

	@Test
	public void buildAndRead() {
		XList<String> l = lista("b", "c");
		l.add("a");
		assertLista(l, "a", "b", "c");
		assertTrue(l.contains("c"));
		assertFalse(l.contains("z"));
		assertEquals(-1, l.indexOf("z"));
		// With a second "a" at index 3, indexOf and lastIndexOf must report different positions.
		l.addFinal("a");
		assertEquals(0, l.indexOf("a"));
		assertEquals(3, l.lastIndexOf("a"));
		assertTrue(l.containsAll(Arrays.asList("a", "c")));
		assertEquals("b", l.set(1, "x"));
		assertLista(l, "a", "x", "c", "a");
		// Index 4 equals the size of the four-element list, one past the last element, so get must
		// throw.
		try {
			l.get(4);
			fail();
		} catch (IndexOutOfBoundsException e) { }
	}

	@Test
	public void addThenAddFinal() {
		XList<String> l = new XList<String>();
		l.add("x");
		l.addFinal("y");
		assertLista(l, "x", "y");
	}

	@Test
	public void removingTheLastNodeKeepsAddFinalWorking() {
		XList<String> l = lista("a", "b");
		assertEquals("b", l.remove(1));
		l.addFinal("c");
		assertLista(l, "a", "c");
		assertTrue(l.remove("c"));
		assertFalse(l.remove("z"));
		l.addFinal("d");
		assertLista(l, "a", "d");
		l.clear();
		assertTrue(l.isEmpty());
		l.addFinal("e");
		assertLista(l, "e");
	}

	@Test
	public void cloneAndSubListKeepOrder() {
		XList<String> l = lista("a", "b", "c");
		XList<String> copia = l.clone();
		assertLista(copia, "a", "b", "c");
		assertEquals(l, copia);
		assertFalse(l.equals(null));
		copia.addFinal("d");
		assertLista(copia, "a", "b", "c", "d");
		// subList takes a half-open range, so (0, 2) holds indices 0 and 1; a start after the end
		// throws.
		assertLista((XList<String>) l.subList(0, 2), "a", "b");
		assertLista((XList<String>) l.subList(1, 3), "b", "c");
		try {
			l.subList(2, 1);
			fail();
		} catch (IndexOutOfBoundsException e) { }
	}

	@Test
	public void retainAllAndRemoveAll() {
		XList<String> l = lista("a", "b", "c");
		assertTrue(l.retainAll(Arrays.asList("b")));
		assertLista(l, "b");
		l.addFinal("d");
		assertLista(l, "b", "d");

		l = lista("a", "a", "b");
		// Every match is dropped, not only the first, so "a", "a", "b" leaves just "b".
		l.removeAll(Arrays.asList("a"));
		assertLista(l, "b");
		l.addFinal("c");
		assertLista(l, "b", "c");
	}

	@Test
	public void iteratorActsOnTheLastReturnedElement() {
		XList<String> l = lista("a", "b", "c");
		ListIterator<String> itr = l.listIterator();
		// With no element returned yet, remove has nothing to act on and must throw.
		try {
			itr.remove();
			fail();
		} catch (IllegalStateException e) { }
		assertEquals("a", itr.next());
		itr.set("x");
		assertLista(l, "x", "b", "c");
		// After the first element is removed, nextIndex falls back to 0, the slot the next element
		// now holds.
		itr.remove();
		assertLista(l, "b", "c");
		assertEquals(0, itr.nextIndex());
		assertEquals("b", itr.next());
		assertEquals("c", itr.next());
		itr.remove();
		assertFalse(itr.hasNext());
		// Past the end, next is expected to return null rather than throw.
		assertNull(itr.next());
		l.addFinal("d");
		assertLista(l, "b", "d");

		l = lista("a", "b", "c");
		itr = l.listIterator(1);
		assertEquals(1, itr.nextIndex());
		assertEquals("b", itr.next());
		itr.remove();
		assertLista(l, "a", "c");
		// A second remove without a next between them must throw and leave the list unchanged.
		try {
			itr.remove();
			fail();
		} catch (IllegalStateException e) { }
		assertLista(l, "a", "c");
		assertEquals("c", itr.next());
		// Each add inserts after the element last returned or added, so two adds after "c" land in
		// order at the end.
		itr.add("y");
		itr.add("z");
		assertLista(l, "a", "c", "y", "z");
		l.addFinal("w");
		assertLista(l, "a", "c", "y", "z", "w");
	}

	@Test
	public void addAtIndexAppendsAtSize() {
		XList<String> l = new XList<String>();
		l.add(0, "b");
		l.add(l.size(), "d");
		l.add(1, "c");
		l.add(0, "a");
		l.addFinal("e");
		assertLista(l, "a", "b", "c", "d", "e");
		try {
			l.add(6, "f");
			fail();
		} catch (IndexOutOfBoundsException e) { }
	}

	@Test
	public void resizeGrowsAndShrinks() {
		XList<String> l = lista("a", "b", "c");
		// Growing pads with the given value and shrinking drops elements from the end; a negative
		// size throws.
		l.resize(5, "z");
		assertLista(l, "a", "b", "c", "z", "z");
		l.resize(2);
		assertLista(l, "a", "b");
		l.addFinal("c");
		assertLista(l, "a", "b", "c");
		try {
			l.resize(-1);
			fail();
		} catch (IndexOutOfBoundsException e) { }
	}
}
