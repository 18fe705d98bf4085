/*
 * Keeps elements in a singly linked chain of XListNodo starting at cabecera, with ultimo pointing
 * at the tail and num_nodos holding the count that size() reports. add(E) pushes at the head,
 * while addFinal appends through ultimo, so XPila and XCola get stack and queue order from the
 * same list. Index-based methods walk sig links from the head, so their cost grows with the index.
 * Nodes unlinked by remove or clear go through free, which lowers the count, and iterators pass
 * their remove and add back to this list by index.
 */
package eds.xlist;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class XList<E> implements List<E> {
	
	/**
	 * Head node; null when the list is empty.
	 */
	private XListNodo<E> cabecera = null; 
	/**
	 * addFinal links straight onto this node without walking the list, so every path that adds or
	 * removes the last node has to keep it current.
	 */
	private XListNodo<E> ultimo = null; //último nodo, útil para addFinal
	/**
	 * The add paths increment this count and free decrements it, so it matches the number of
	 * linked nodes.
	 */
	private int num_nodos = 0; //nuevo miembro para saber el número de nodos existentes
	
	@Override
	public boolean equals(Object O) {
		XList<E> otralista;
		if (O==null) return false;
		try {
			// The cast does not check the element type, so any XList is compared position by
			// position; an object that is not an XList raises ClassCastException, which is caught
			// below.
			otralista = (XList<E>)O;
		}
		catch (ClassCastException e) {
			return false;
		}
		// Lengths are compared first so that the loop never indexes past the shorter list; each
		// get(i) walks from the head, so the comparison takes quadratic time.
		if (size()!= otralista.size()) return false;
			for (int i=0; i<size(); i++) {
				if (!get(i).equals(otralista.get(i))) return false;
			}
		return true;
	}
	
	/**
	 * Decrements num_nodos, so each caller must call it exactly once for each node it has already
	 * unlinked; clearing the fields also drops the element reference.
	 */
	protected void free (XListNodo<E> nodo) {
		//reinicio los valores (aunque el Garbage Collector se encarga de ello automaticamente)
		nodo.sig = null;
		nodo.elemento = null;
		nodo = null;
		num_nodos--;
	}
	
	@Override
	public int size() { return num_nodos; };

	@Override
	public boolean isEmpty() { return num_nodos==0; }

	@Override
	public boolean contains(Object o) {
		XListNodo<E> nodo;
		for (nodo=cabecera; nodo!=null; nodo=nodo.sig) {
			if (nodo.elemento.equals(o)) return true;
		}
		return false;
	}

	@Override
	public Iterator<E> iterator() {
		return new XListIterator<E>(cabecera, this);
	}

	@Override
	public Object[] toArray() {
		Object[] array = new Object[size()];
		for (int i=0; i<size(); i++) {
			array[i] = get(i);
		}
		return array;
	}

	@Override
	public <T> T[] toArray(T[] a) {
		//es una opción con la que no voy a trabajar
		throw new UnsupportedOperationException("Función no soportada en esta implementación");
	}

	@Override
	public boolean add(E o) {
		// The new node points at the old head and becomes the head, so this inserts at index 0;
		// e.g. add(a) then add(b) gives [b, a].
		XListNodo<E> nuevo = new XListNodo<E>(o, cabecera);
		cabecera = nuevo;
		// On an empty list the first node is also the tail, which addFinal relies on.
		if (num_nodos==0) ultimo = nuevo;
		num_nodos++;
		return true;
	}
	
	/**
	 * Appends in constant time through ultimo; e.g. addFinal(a) then addFinal(b) gives [a, b].
	 */
	public boolean addFinal(E o) {
		XListNodo<E> nuevo = new XListNodo<E>(o, null);
		if (cabecera==null) {
			cabecera = nuevo;
			ultimo = cabecera;
		}
		else {
			// Linking here depends on ultimo pointing at the current tail whenever cabecera is
			// non-null.
			ultimo.sig = nuevo;
		}
		ultimo = nuevo;	
		num_nodos++;
		return true;
	}

	@Override
	public boolean remove(Object o) {
		XListNodo<E> nodo;
		XListNodo<E> aux;
		if (cabecera==null) return false;
		// The head is handled separately because it has no predecessor whose sig could be
		// relinked.
		if (cabecera.elemento.equals(o)) {
			aux = cabecera;
			cabecera = cabecera.sig;
			free(aux); //uso mi propio garbage collector
			return true;
		}
		else {
			nodo = cabecera;
			// Looks one node ahead so the predecessor is at hand to bypass the match; only the
			// first occurrence is removed.
			while (nodo.sig!=null) {
				if (nodo.sig.elemento.equals(o)) {
					aux = nodo.sig;
					nodo.sig = nodo.sig.sig;
					// When the removed node was the tail, its predecessor becomes the new tail.
					if (nodo.sig==null) ultimo = nodo;
					free(aux);
					return true;
				}
				nodo = nodo.sig;
			}
		}
		
		return false;
	}

	@Override
	public boolean containsAll(Collection<?> c) {
		Iterator<?> itr = c.iterator();
		while(itr.hasNext()) {
			if (!contains(itr.next())) return false;
		}
		return true;
	}

	@Override
	public boolean addAll(Collection<? extends E> c) {
		//Esta función puede ser útil si quieres meter una colección de objetos en lugar de llamar uno a uno
		throw new UnsupportedOperationException("Función no soportada en esta implementación");
	}

	@Override
	public boolean addAll(int index, Collection<? extends E> c) {
		throw new UnsupportedOperationException("Función no soportada en esta implementación");
	}

	@Override
	public boolean removeAll(Collection<?> c) {
		Object elemento;
	    // Snapshot of the size, so the result reports whether anything was removed.
	    int num_orig= num_nodos;
	    // Each element of c removes every matching occurrence.
	    Iterator<?> itr = c.iterator() ;
	    try {
			while (itr.hasNext()) {
				elemento = itr.next();
				while (remove(elemento));
			}
	    } catch(Exception e){
			// An exception raised while iterating or matching stops the loop, but the result still
			// reports any removals already made.
			return num_nodos!=num_orig;
	    }
	    return num_nodos!=num_orig;
	}

	@Override
	public boolean retainAll(Collection<?> c) {
	    // The iterator's remove() calls remove(index) and steps its index back, so the walk
	    // carries on at the node that followed the removed one.
	    Iterator<E> itr = iterator();
	    int num_orig= num_nodos;
	    while (itr.hasNext()) {
			if (!c.contains(itr.next())) itr.remove();
	    }
	    return num_nodos!=num_orig;
    }

	@Override
	public void clear() {
		XListNodo<E> aux;
		// Unlinks from the head one node at a time so that free runs for each node and num_nodos
		// ends at zero.
		while (cabecera!=null) {
			aux = cabecera;
			cabecera = cabecera.sig;
			free(aux);
		}
		// Reset here because free never touches ultimo.
		ultimo = null;
	}

	@Override
	public E get(int index) {
		XListNodo<E> nodo;
		int i;
		// Valid range is 0 to size()-1; any other index throws IndexOutOfBoundsException.
		if (index>=0 && index<size()) {
			if (index==0) return cabecera.elemento;
			else {
				nodo = cabecera;
				i = 0;

				// Follows index links from the head; e.g. get(2) on [a, b, c] moves twice and
				// returns c.
				while (nodo!=null && i<index) {
					nodo=nodo.sig;
					i++;
				}
				if (nodo==null) return null;
				else
				return nodo.elemento;
			}
		}
		throw new IndexOutOfBoundsException();
	}

	@Override
	public E set(int index, E element) {
		XListNodo<E> nodo;
		XListNodo<E> ant;
		XListNodo<E> nuevo;
		int i;
		E ret;
		// Replaces the element in place, leaving the links and the size unchanged, and returns the
		// old element.
		if (index>=0 && index<size()) {
			nodo = cabecera;
			ant = cabecera;
			i = 0;
			while (nodo!=null && i<index) {
				ant = nodo;
				nodo = nodo.sig;
				i++;
			}
			if (nodo==null) {
				nuevo = new XListNodo<E>(element, null);
				ant.sig = nuevo;
				num_nodos++;
				return null;
			}
			ret = nodo.elemento;
			nodo.elemento = element;
			return ret;
		}
		else throw new IndexOutOfBoundsException();
	}

	@Override
	public void add(int index, E element) {
		XListNodo<E> nodo;
		XListNodo<E> ant;
		XListNodo<E> nuevo;
		int i;
		// 0 to size() is accepted; size() appends after the last element.
		if (index>=0 && index<=size()) {
			nuevo = new XListNodo<E>(element, null);
			// Index 0 is special because there is no predecessor node to relink.
			if (index==0) {
				//el nuevo nodo pasa a ser la cabecera
				nuevo.sig = cabecera;
				cabecera = nuevo;
				if (num_nodos==0) ultimo = nuevo;
				num_nodos++;
				return;
			}
			nodo = cabecera;
			ant = cabecera;
			i = 0;
			// After the loop, ant is the node at index-1 and nodo is the node at index, or null
			// when index equals size(); e.g. add(2, x) on [a, b, c] gives [a, b, x, c].
			while (nodo!=null && i<index) {
				ant = nodo;
				nodo = nodo.sig;
				i++;
			}
			ant.sig = nuevo;
			// With no successor the new node is last, so ultimo moves to it.
			if (nodo!=null) nuevo.sig = nodo;
			else ultimo = nuevo;
			num_nodos++;	
		}
		else throw new IndexOutOfBoundsException();
	}

	@Override
	public E remove(int index) {
		XListNodo<E> nodo;
		XListNodo<E> ant;
		E ret;
		int i;
		if (index>=0 && index<size()) {
			if (index==0) {
				ret = cabecera.elemento;
				ant = cabecera;
				cabecera = cabecera.sig;
				free(ant);//se elimina el primer nodo
				return ret;
			}
			else {
				nodo = cabecera;
				ant = cabecera;
				i=0;
				// The same walk as in add(int, E): ant stops at index-1 and nodo at index.
				while (nodo!=null && i<index) {
					ant = nodo;
					nodo = nodo.sig;
					i++;
				}//se llega al nodo anterior
				if (nodo==null) return null;
				ret = nodo.elemento;
				ant.sig = nodo.sig;
				// Removing the tail makes its predecessor the tail.
				if (ant.sig==null) ultimo = ant;
				free(nodo);
				return ret;
			}
		}
		else throw new IndexOutOfBoundsException();
	}

	@Override
	public int indexOf(Object o) {
		int i = 0;
		// Calls equals on each stored element and returns the first matching position, or -1.
		ListIterator<E> itr = listIterator(); 
		while(itr.hasNext()) {
			if(itr.next().equals(o)) {
				return i;
			}
			i++;
		}
		return -1;
	}

	@Override
	public int lastIndexOf(Object o) {
		int i = 0;
		// j keeps the latest match, so the whole list is scanned; it stays -1 if nothing matches.
		int j = -1;
		ListIterator<E> itr = listIterator(); 
		while(itr.hasNext()) {
			if(itr.next().equals(o)) j=i;
			i++;
		}
		return j;
	}

	@Override
	public ListIterator<E> listIterator() {
		return new XListIterator<E>(cabecera,this);
	}

	@Override
	public ListIterator<E> listIterator(int index) {
		XListNodo<E> nodo;
		// Accepts 0 to size()-1; index is set on the iterator so that nextIndex() and remove()
		// line up with the starting node.
		if (index>=0 && index<size()) {
			nodo = cabecera;
			for (int i=0; i<index; i++) {
				nodo = nodo.sig;
			}
			XListIterator<E> itr = new XListIterator<E>(nodo,this);
			itr.index = index;
			return itr;
		}
		else throw new IndexOutOfBoundsException();
	}

	@Override
	public List<E> subList(int fromIndex, int toIndex) {
		XListNodo<E> nodo;
		XList<E> nueva;
		int i = 0;
		// Copies from fromIndex up to, but not including, toIndex into a new list, in the same
		// order.
		if (fromIndex>=0 && fromIndex<=size() && toIndex>=0 && toIndex<=size()) {
			// fromIndex equal to toIndex passes this check and yields an empty list.
			if (fromIndex>toIndex) {
				throw new IndexOutOfBoundsException("Tamaño inválido para la lista");
			}
			// The nodes are new, so structural changes to the result do not affect this list,
			// although the elements are shared.
			nueva = new XList<E>();

			nodo = cabecera;
			while(i<fromIndex) {
				nodo = nodo.sig;
				i++;
			}
			while (i<toIndex) {
				// addFinal keeps source order; e.g. subList(1, 3) of [a, b, c, d] is [b, c].
				nueva.addFinal(nodo.elemento);
				nodo = nodo.sig;
				i++;
			}
			return nueva;
		}
		else throw new IndexOutOfBoundsException();
	}
	
	@Override
	public XList<E> clone(){
		XList<E> copia;
		XListNodo<E> nodo;
		copia = new XList<E>();
	
		// Copies node by node with addFinal to keep the order; the element references are shared.
		for (nodo=cabecera;  nodo!=null ; nodo=nodo.sig){
			copia.addFinal(nodo.elemento);
		}
		
		
		return copia;
	}
	
	//método para redimensionar la lista
	public void resize(int sz, E element) {
		// cel is the number of elements to add (positive) or drop (negative); e.g. size 5 and sz 3
		// give cel -2.
		int cel = sz-size();
		if (sz<0) {
			throw new IndexOutOfBoundsException("Tamaño inválido para la lista");
		}
		if (cel>0) {
			for (; cel>0; cel--) {
				addFinal(element);
			}
		}
		else if (cel<0) {
			// Removes from the back down to index sz, so elements 0 to sz-1 stay; each remove(i)
			// walks from the head.
			for (int i=size()-1;i>=sz; i--) {
				remove(i);
			}
		}
	}
	
	public void resize(int sz) {
		//creo un elemento vacío para rellenar los huecos
		E e = (E) new Object();
		// Every added slot holds this same single object.
		resize(sz, e);
	}
}
