/*
 * Checks a stack type (XPila) and a queue type (XCola), then the XCPUtiles helpers that convert
 * one into the other, reverse them and print them. Each result is drained into a string of its
 * elements, so one string shows both contents and order.
 */
package eds.xlistutils;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class XPilaColaTest {

	private static XPila<Integer> pila(int... elementos) {
		XPila<Integer> p = new XPila<Integer>();
		for (int e : elementos) p.empilar(e);
		return p;
	}

	private static XCola<Integer> cola(int... elementos) {
		XCola<Integer> c = new XCola<Integer>();
		for (int e : elementos) c.encolar(e);
		return c;
	}

	// Pops the whole stack, top first
	private static String vaciar(XPila p) {
		String s = "";
		while (!p.pilaVacia()) s += p.desempilar();
		return s;
	}

	// Dequeues the whole queue, front first
	private static String vaciar(XCola c) {
		String s = "";
		while (!c.colaVacia()) s += c.desencolar();
		return s;
	}

	@Test
	public void pilaIsLifo() {
		XPila<Integer> p = pila(1, 2, 3);
		assertEquals(3, p.longitud());
		assertEquals(Integer.valueOf(3), p.cima());
		assertEquals(Integer.valueOf(3), p.desempilar());
		assertEquals(Integer.valueOf(2), p.cima());
		assertEquals("21", vaciar(p));
		assertTrue(p.pilaVacia());
	}

	@Test
	public void colaIsFifo() {
		XCola<Integer> c = cola(1, 2);
		assertEquals(Integer.valueOf(1), c.primero());
		assertEquals(Integer.valueOf(1), c.desencolar());
		c.encolar(3);
		assertEquals(2, c.longitud());
		assertEquals("23", vaciar(c));
		// Dequeuing an empty queue must throw, and the queue must still accept and return new
		// elements afterwards.
		try {
			c.desencolar();
			fail();
		} catch (IndexOutOfBoundsException e) { }
		c.encolar(4);
		assertEquals("4", vaciar(c));
	}

	@Test
	public void conversionsAndReversals() {
		XCPUtiles u = new XCPUtiles();
		XCola<Integer> c = cola(1, 2, 3);
		// Each conversion drains its source. A queue 1, 2, 3 pushed onto a stack pops as "321". A
		// stack 1, 2, 3 queued top first dequeues as "321".
		assertEquals("321", vaciar(u.empilarCola(c)));
		assertTrue(c.colaVacia());

		XPila<Integer> p = pila(1, 2, 3);
		assertEquals("321", vaciar(u.encolarPila(p)));
		assertTrue(p.pilaVacia());

		p = pila(1, 2, 3);
		// Reversing a stack whose top is 3 gives one whose top is 1, so it pops "123".
		assertEquals("123", vaciar(u.reversar(p)));
		assertTrue(p.pilaVacia());

		c = cola(1, 2, 3);
		assertEquals("321", vaciar(u.reversar(c)));
		assertTrue(c.colaVacia());
	}

	@Test
	public void mostrarPrintsAndKeepsContents() {
		XCPUtiles u = new XCPUtiles();
		XPila<Integer> p = pila(1, 2, 3);
		XCola<Integer> c = cola(4, 5, 6);
		PrintStream original = System.out;
		ByteArrayOutputStream salida = new ByteArrayOutputStream();
		// Output goes to a buffer, and finally restores System.out so later tests never print into
		// it.
		System.setOut(new PrintStream(salida, true));
		try {
			u.mostrarPila(p);
			u.mostrarCola(c);
		} finally {
			System.setOut(original);
		}
		String sep = System.getProperty("line.separator");
		// The stack prints top first and the queue front first, one element per line, and both
		// keep their elements afterwards.
		assertEquals("3" + sep + "2" + sep + "1" + sep + "4" + sep + "5" + sep + "6" + sep, salida.toString());
		assertEquals("321", vaciar(p));
		assertEquals("456", vaciar(c));
	}
}
