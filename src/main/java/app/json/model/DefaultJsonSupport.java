/*
 * Concrete support class that passes its config straight to the base.
 */
package app.json.model;

import com.fasterxml.jackson.databind.cfg.DeserializerFactoryConfig;

/**
 * Default {@link BaseJsonSupport} with a shared instance.
 */
public class DefaultJsonSupport
	extends BaseJsonSupport
	implements java.io.Serializable
{
	/**
	 * Throwable type list.
	 */
	private static final Class[] THROWABLE_TYPES = new Class[] { Throwable.class };    

	/**
	 * Built once when the class initializes, from a new default config. Every reader of this
	 * public static final field gets that same object.
	 */
	public final static DefaultJsonSupport DEFAULT
		= new DefaultJsonSupport(new DeserializerFactoryConfig());
	
	/*
	/**********************************************************
	/* Life-cycle
	/**********************************************************
	 */

	public DefaultJsonSupport(DeserializerFactoryConfig config) {
		super(config);
	}
}
