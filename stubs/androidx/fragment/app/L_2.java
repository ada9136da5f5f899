// Stand-in for androidx.fragment.app.FragmentPagerAdapter under its minified name (L_2): the real adapter.
package androidx.fragment.app;

public abstract class L_2 extends FragmentPagerAdapter {
    @SuppressWarnings("deprecation")
    public L_2(FragmentManager fm) {
        super(fm);
    }
}
