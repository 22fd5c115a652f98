package de.ixmelor.lexer.token;

/**
 * This class provides a simple mechanism for the reuse of immutable
 * objects. All accesses to this class return a single reference to some
 * immutable object.
 */
public class Integers {
	/** The instances which were constructed and are already reused. */
	private static Integer[] instances = new Integer[100000];
	
	static {
		for (int i = 0; i < instances.length; i++) {
			instances[i] = new Integer(i);
		}
	}
	
	/**
	 * Returns an instance for the given value.
	 * @param value the integer
	 * @return the instance
	 */
	public static Integer get(final int value) {
		// A negative value throws ArrayIndexOutOfBoundsException. A value past the end grows the
		// table to value + 100000 entries, e.g. get(150000) gives 250000 entries.
		if (instances.length <= value) {
			final Integer[] old = instances;
			instances = new Integer[value + 100000];
			// Old entries are copied, not rebuilt, so instances returned before the growth stay
			// identical.
			System.arraycopy(old, 0, instances, 0, old.length);
			for (int i = old.length; i < instances.length; i++) {
				instances[i] = new Integer(i);
			}
		}
		return instances[value];
	}
	
	/** Initializes the integers. Really not necessary. */
	public static void main(final String[] args) {
		//do nothing
	}
}
