// Stand-in for androidx.fragment.app.FragmentActivity under its minified name t_2.
package androidx.fragment.app

typealias t_2 = FragmentActivity
