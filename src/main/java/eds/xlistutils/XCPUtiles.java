/*
 * Moves elements between XPila and XCola, reverses them, and prints them. The conversion and
 * reversal methods empty their argument, while the printing methods put the original contents
 * back.
 */
package eds.xlistutils;

public class XCPUtiles {
	
	public XPila empilarCola(XCola c) {
		XPila nueva = new XPila();
		while (!c.colaVacia()) {
			nueva.empilar(c.desencolar());
		}
		return nueva;
	}
	
	public XCola encolarPila(XPila p) {
		XCola nueva = new XCola();
		while (!p.pilaVacia()) {
			nueva.encolar(p.desempilar());
		}
		return nueva;
	}
	
	public XPila reversar(XPila p) {
		XPila nueva= new XPila();
		while(!p.pilaVacia()) {
			nueva.empilar(p.desempilar());
		}
		return nueva;
	}
	
	/**
	 * Moving the queue into a stack reverses the order, and popping into a new queue keeps it;
	 * e.g. a, b, c comes back as c, b, a.
	 */
	public XCola reversar(XCola c) {
		return encolarPila(empilarCola(c));
	}
	
	public void mostrarPila(XPila p) {
		XPila respaldo = new XPila();
		while (!p.pilaVacia()) {
			Object elemento = p.desempilar();
			System.out.println(elemento);
			respaldo.empilar(elemento);
		}
		// Popping into respaldo reversed the order, so popping back restores p.
		while(!respaldo.pilaVacia()) {
			Object elemento = respaldo.desempilar();
			p.empilar(elemento);
		}
	}
	
	
	
	public void mostrarCola(XCola c) {
		XCola respaldo = new XCola();
		while (!c.colaVacia()) {
			Object elemento = c.desencolar();
			System.out.println(elemento);
			respaldo.encolar(elemento);
		}
		while(!respaldo.colaVacia()) {
			Object elemento = respaldo.desencolar();
			c.encolar(elemento);
		}
	}
	
	
	
	
}
