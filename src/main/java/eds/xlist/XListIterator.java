package eds.xlist;

import java.util.ListIterator;

/**
 * Forward-only iterator. padre is the node last returned, null again after remove() or add(),
 * and index is the position of the element that next() returns.
 */
public class XListIterator<E> implements ListIterator<E> {

	XListNodo<E> actual;
	XListNodo<E> padre;
	XList<E> lista;
	int index; //miembro para saber en que posición estamos

	public XListIterator(XListNodo<E>  cabecera, XList<E> lista) {
		this.actual = cabecera;
		this.lista = lista;
		this.index = 0;
	}


	@Override
	public boolean hasNext() {
		return (actual!=null);
	}

	@Override
	public E next() {
		E result;
		// Returns null instead of throwing once the end is reached.
		if (actual==null) result=null;
		else {
			result = actual.elemento;
			padre = actual;
			actual = actual.sig;
			index++;
		}
		return result;
	}
	
	@Override
	public void remove() {
		// Removes the element that next() returned last, once; padre is cleared so that a second
		// remove, or one before any next(), throws instead of removing another element.
		if (padre==null) throw new IllegalStateException();
		lista.remove(--index);
		padre = null;
	}

	@Override
	public boolean hasPrevious() {
		throw new UnsupportedOperationException("Función no soportada en esta implementación");
	}

	@Override
	public E previous() {
		
		throw new UnsupportedOperationException("Función no soportada en esta implementación");
	}

	@Override
	public int nextIndex() { 
		return index;
		}

	@Override
	public int previousIndex() {
		throw new UnsupportedOperationException("Función no soportada en esta implementación");

	}

	@Override
	public void set(E o) {
	 if (padre==null) throw new IllegalStateException();
	 padre.elemento = o;		
	}

	@Override
	public void add(E o) {
		// Goes through list.add(index, o), so the same 0 to size() range check applies.
		lista.add(index++, o);
		padre = null;
		
	}

}
