// Stand-in for kotlin.Unit under its minified name (aa.w_2; a = Unit.INSTANCE).
package aa;

import kotlin.Unit;

public final class w_2 {
    public static final Unit a = Unit.INSTANCE;

    private w_2() {
    }
}
