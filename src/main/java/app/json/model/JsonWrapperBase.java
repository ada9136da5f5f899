package app.json.model;

import binding.BindingContext;

/**
 * Partial implementation of {@link BindingContext} that is built from an
 * {@link ArrayHolderBase} and an optional {@link TypeCache}.
 */
public abstract class JsonWrapperBase
	extends BindingContext
	implements java.io.Serializable
{
	// // // Construction

	protected JsonWrapperBase(ArrayHolderBase bucket, TypeCache typeCache) {
		super(bucket,typeCache);
	}

	/**
	 * Concrete implementation that is created without a {@link TypeCache}.
	 */
	public final static class Concrete
		extends JsonWrapperBase
	{
		/**
		 * Always passes a null TypeCache; the cast only fixes the argument type of the null.
		 */
		public Concrete(ArrayHolderBase bucket) {
			super(bucket,(TypeCache) null);
		}
	}
}
