/*
 * Gives a view's Context the Material theme overlay named in its attributes. wrapWithTheme first
 * resolves materialThemeOverlay from the attribute set, the default style attribute and the
 * default style. If an overlay is set and differs from the theme of an appcompat
 * ContextThemeWrapper already passed in, the context is wrapped with it, and any android:theme or
 * app theme from the attribute set is applied on top. Otherwise the context is returned unchanged.
 */
package app.theme.attrs;

import com.google.android.material.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeWrapperUtils {

    private static final int[] THEME_ATTRS;
    private static final int[] STYLE_ATTRS;

    private static int resolveThemeResourceId(
            Context context,
            AttributeSet attrs
    ) {
        final TypedArray a = context.obtainStyledAttributes(attrs, THEME_ATTRS);
        // Indices follow THEME_ATTRS order: 0 is android:theme and 1 is the app theme. An
        // attribute that is not set reads as 0.
        final int themeId = a.getResourceId(0, 0);
        final int appTheme = a.getResourceId(1, 0);
        // Recycled once its values are read, as TypedArray requires.
        a.recycle();

        if (themeId != 0) {
            // A non-0 theme resource ID was specified so use that
            return themeId;
        }

        // Else, return, pass through value which may be 0
        return appTheme;
    }

    private static int resolveStyleResourceId(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes
    ) {
        final TypedArray a = context.obtainStyledAttributes(
                attrs,
                STYLE_ATTRS,
                defStyleAttr,
                defStyleRes
        );
        // 0 when neither the attributes, the default style attribute nor the default style sets an
        // overlay.
        final int styleId = a.getResourceId(0, 0);
        a.recycle();

        return styleId;
    }


  public static Context wrapWithTheme(
          final Context context,
          final AttributeSet attrs,
          final int defStyleAttr,
          final int defStyleRes
  ) {
      final int mStyleResourceId = resolveStyleResourceId(
              context,
              attrs,
              defStyleAttr,
              defStyleRes
      );

      final boolean originalContextEqualsMyContext;
      // A context that is already themed with this overlay id is reused rather than wrapped a
      // second time.
      originalContextEqualsMyContext = context instanceof ContextThemeWrapper
              && ((ContextThemeWrapper) context).getThemeResId() == mStyleResourceId;

      if (mStyleResourceId != 0 && !originalContextEqualsMyContext) {
          ContextThemeWrapper themeContext = new ContextThemeWrapper(context, mStyleResourceId);
          // Read from the original context, not from the overlay wrapper.
          final int themeResourceId = resolveThemeResourceId(context, attrs);

          if (themeResourceId != 0) {
              // force true lets this theme's values replace the overlay's for the same attributes.
              themeContext.getTheme().applyStyle(themeResourceId, true);
          }
          return themeContext;
      } else {
          return context;
      }
  }

    static {

        // The order here fixes the TypedArray indices read in resolveThemeResourceId.
        THEME_ATTRS = new int[]{
                android.R.attr.theme,
                R.attr.theme
        };

        STYLE_ATTRS = new int[]{
                R.attr.materialThemeOverlay
        };
    }
}
