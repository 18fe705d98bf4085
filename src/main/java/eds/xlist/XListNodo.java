package eds.xlist;

//GENERAR LAS LISTAS A PARTIR DE NODOS
class XListNodo<E> {
	/**
	 * sig is null on the last node.
	 */
	E elemento;
	XListNodo<E> sig;
	
	protected XListNodo(E elemento, XListNodo<E> sig) {
		this.elemento = elemento;
		this.sig = sig;
	}
}
