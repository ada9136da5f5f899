/*
 * Abstract Serializable base that stores a Jackson DeserializerFactoryConfig for subclasses. It
 * also defines shared constants: Class references for common value types and a PropertyName marker
 * for unwrapped properties. Because it extends ArrayHolderBase, subclasses inherit the empty
 * Deserializers array as well.
 */
package app.json.model;

import java.io.Serializable;
import java.util.Map;

import com.fasterxml.jackson.databind.PropertyName;

import com.fasterxml.jackson.databind.cfg.DeserializerFactoryConfig;

/**
 * Base class that holds the shared factory configuration.
 */
public abstract class BaseJsonSupport
	extends ArrayHolderBase
	implements java.io.Serializable
{
	/**
	 * Constants for value types.
	 */

	private static final Class OBJECT_CLASS = Object.class;
	private static final Class STRING_CLASS = String.class;
	private static final Class CHAR_SEQUENCE_CLASS = CharSequence.class;
	private static final Class ITERABLE_CLASS = Iterable.class;
	private static final Class MAP_ENTRY_CLASS = Map.Entry.class;
	private static final Class SERIALIZABLE_CLASS = Serializable.class;

	/**
	 * Marker name used for unwrapped properties.
	 */
	protected final static PropertyName UNWRAPPED_MARKER
			= new PropertyName("@JsonUnwrapped");

	// // // Other configuration
	
	protected final DeserializerFactoryConfig _config;
	
	/*
	/**********************************************************
	/* Life-cycle
	/**********************************************************
	 */

	protected BaseJsonSupport(DeserializerFactoryConfig config) {
		// Stored as given, with no null check.
		_config = config;
	}
}
