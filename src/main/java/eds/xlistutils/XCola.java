/*
 * Queue built on XList: encolar appends at the tail with addFinal and desencolar removes index 0,
 * giving first-in first-out order.
 */
package eds.xlistutils;

import eds.xlist.XList;

public class XCola<E>{
	
	//las colas son listas al revés
	private XList<E> lista = new XList<E>();
	
	public boolean encolar(E o) {
		try {
			lista.addFinal(o);
		}
		catch (Exception e) { return false; }
		return true;
	}
	
	public E desencolar() { return lista.remove(0); }
	
	public E primero() { return lista.get(0); }
	
	public int longitud() { return lista.size(); }
	
	public boolean colaVacia() {return lista.isEmpty();}

}
