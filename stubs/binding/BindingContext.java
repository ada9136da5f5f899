// Stand-in for Jackson's DefaultDeserializationContext as app.json.model's copy builds it (from the copy's own
// factory and cache, which the real one can't take): holds the two.
package binding;

import app.json.model.ArrayHolderBase;
import app.json.model.TypeCache;

public abstract class BindingContext {
    protected final ArrayHolderBase factory;
    protected final TypeCache cache;

    protected BindingContext(ArrayHolderBase factory, TypeCache cache) {
        this.factory = factory;
        this.cache = cache;
    }
}
