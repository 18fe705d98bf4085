/*
 * Stack built on XList: empilar uses add, which inserts at the head, while desempilar and cima use
 * index 0, giving last-in first-out order.
 */
package eds.xlistutils;

import eds.xlist.XList;

public class XPila <E> {
	
	private XList<E> lista = new XList<E>();
	
	public boolean empilar(E o) {
		try {
			lista.add(o);
		}
		catch (Exception e) { return false; }
		return true;
	}
	
	public E desempilar() { return lista.remove(0); }
	
	public E cima() { return lista.get(0); }
	
	public int longitud() { return lista.size(); }
	
	public boolean pilaVacia() {return lista.isEmpty();}
	
	
	

}
