/*
 * Base class that shares one empty Jackson Deserializers array with its subclasses.
 */
package app.json.model;

import com.fasterxml.jackson.databind.deser.Deserializers;

public abstract class ArrayHolderBase {

	protected final static Deserializers[] EMPTY_ITEMS = new Deserializers[0];
	
}
