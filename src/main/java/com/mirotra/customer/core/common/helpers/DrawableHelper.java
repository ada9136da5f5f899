/*
 * Builds and adjusts Android drawables: ripple backgrounds, drawables loaded under a theme, tinted
 * copies, theme attribute lookups and Yandex runtime image providers rendered from drawables.
 * Tinting goes through two private helpers that load the resource, mutate it and apply a SRC_ATOP
 * tint. The public tint methods differ only in where the colour comes from, either a colour
 * resource or a theme attribute. Drawable loads other than drawableToImageProvider use the
 * Application singleton's Resources instead of a caller's context. Many public methods are aliases
 * that forward unchanged to one implementation.
 */
package com.mirotra.customer.core.common.helpers;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.yandex.runtime.image.ImageProvider;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.utils.StringResources;

public class DrawableHelper {
    /**
     * One Paint is shared by every circle overlay this class creates, and createRippleDrawable
     * sets it to white on each call with an overlay. A colour change on it would therefore reach
     * all overlays already handed out.
     */
    private static final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Returns a RippleDrawable in rippleColor with no content layer. With addCircleOverlay, the
     * white circle is passed as the ripple's mask, so the ripple shows only inside an 18dp-radius
     * circle around the bounds' centre. Without it, the mask is null and the ripple is unbounded.
     */
    public static Drawable createRippleDrawable(@ColorInt int rippleColor, boolean addCircleOverlay) {
        Drawable rippleOverlay = null;

        if (addCircleOverlay) {
            circlePaint.setColor(Color.WHITE);
            rippleOverlay = new Drawable() {
                @Override
                public void draw(@NonNull Canvas canvas) {
                    Rect bounds = getBounds();
                    int cx = bounds.centerX();
                    int cy = bounds.centerY();
                    // The radius is a fixed 18dp converted to pixels and does not depend on the
                    // bounds, so on a view smaller than 36dp the circle extends past its edges.
                    canvas.drawCircle(cx, cy, StringResources.dpToPx(18.0F), circlePaint);
                }

                // Alpha and colour filter are ignored because the drawable only serves as a mask
                // shape.
                @Override
                public void setAlpha(int alpha) {

                }

                @Override
                public void setColorFilter(@Nullable ColorFilter colorFilter) {

                }

                @Override
                public int getOpacity() {
                    return PixelFormat.UNKNOWN;
                }
            };
        }

        // A single empty state set matches every view state, so the ripple uses rippleColor
        // whether the view is pressed, focused or in any other state.
        ColorStateList rippleColors = new ColorStateList(new int[][]{new int[0]}, new int[]{rippleColor});
        return new RippleDrawable(rippleColors, null, rippleOverlay);
    }

    public static Drawable loadDrawable(@DrawableRes int id, Resources.Theme theme) {
        // Uses the application's Resources, but theme attributes inside the drawable resolve
        // against the given theme.
        return ResourcesCompat.getDrawable(Application.getInstance().getResources(), id, theme);
    }

    /**
     * Reads attrId from the fixed style resource and returns the referenced resource id, or 0 when
     * the style does not set the attribute. The value is copied out before the TypedArray is
     * recycled, because the array must not be read after recycle().
     */
    public static int resolveThemeResourceId(Context context, @AttrRes int attrId) {
        // 2132017170 is the app theme style resource
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(2132017170, new int[]{attrId});
        int resourceId = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        return resourceId;
    }

    /**
     * Loads the drawable without a theme and mutates it so the tint does not spread to other
     * drawables sharing the same cached state. It then wraps it for DrawableCompat tinting and
     * applies the colour in SRC_ATOP mode, which paints the colour over opaque pixels and keeps
     * the drawable's transparency. The wrapped drawable is what gets returned.
     */
    private static Drawable tintDrawableWithColorRes(@DrawableRes int drawableId, @ColorRes int colorId) {
        Resources resources = Application.getInstance().getResources();

        Drawable drawable = ResourcesCompat.getDrawable(resources, drawableId, null);
        drawable.mutate();
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_ATOP);

        @ColorInt int color = resources.getColor(colorId);
        DrawableCompat.setTint(drawable, color);

        return drawable;
    }

    /**
     * Performs the same steps as tintDrawableWithColorRes, but takes an already resolved colour
     * int; the theme-attribute path uses this helper.
     */
    private static Drawable tintDrawableWithColor(@DrawableRes int drawableId, @ColorInt int color) {
        Drawable drawable = ResourcesCompat.getDrawable(Application.getInstance().getResources(), drawableId, null);
        drawable.mutate();
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_ATOP);

        DrawableCompat.setTint(drawable, color);

        return drawable;
    }

    public static Drawable tintDrawableWithThemeAttr(Context context, @DrawableRes int drawableId, @AttrRes int attrId) {
        // The attribute is resolved against the context, while the drawable itself is still loaded
        // without a theme.
        @ColorInt int color = ResourceHelper.getColorFromAttr(context, attrId);
        return tintDrawableWithColor(drawableId, color);
    }

    public static Drawable tintDrawableFromResource(@DrawableRes int drawableId, @ColorRes int colorId) {
        return tintDrawableWithColorRes(drawableId, colorId);
    }

    /**
     * getTintedDrawable and getTinted are aliases that both go through tintDrawableFromResource to
     * tintDrawableWithColorRes.
     */
    public static Drawable getTintedDrawable(@DrawableRes int drawableId, @ColorRes int colorId) {
        return tintDrawableFromResource(drawableId, colorId);
    }

    public static Drawable getTinted(@DrawableRes int drawableId, @ColorRes int colorId) {
        return tintDrawableFromResource(drawableId, colorId);
    }

    public static Drawable getDrawableWithContext(Context context, @DrawableRes int id) {
        return loadDrawable(id, context.getTheme());
    }

    /**
     * getResourceFromAttr and getAttrResourceId both forward to resolveThemeResourceId, so they
     * read the attribute from the fixed style resource.
     */
    public static int getResourceFromAttr(Context context, @AttrRes int attrId) {
        return resolveThemeResourceId(context, attrId);
    }

    public static Drawable getDrawable(@DrawableRes int id, Resources.Theme theme) {
        return loadDrawable(id, theme);
    }

    public static int getAttrResourceId(Context context, @AttrRes int attrId) {
        return resolveThemeResourceId(context, attrId);
    }

    public static Drawable tintAndScaleDrawable(@DrawableRes int drawableId, @ColorRes int colorId, int width, int height) {
        // The cast to BitmapDrawable throws ClassCastException for any other drawable type, such
        // as a vector drawable.
        Drawable drawable = tintDrawableWithColorRes(drawableId, colorId);
        // the scaled bitmap is not used; the tinted drawable is returned as is
        Bitmap.createScaledBitmap(((BitmapDrawable) drawable).getBitmap(), width, height, false);
        return drawable;
    }

    /**
     * Renders the drawable at its intrinsic size into an ARGB_8888 bitmap and wraps it for the
     * Yandex runtime; for example, a 48×48px icon becomes a 48×48 bitmap. A missing resource
     * raises IllegalArgumentException. A drawable without an intrinsic size reports -1, which
     * Bitmap.createBitmap also rejects with IllegalArgumentException.
     */
    public static ImageProvider drawableToImageProvider(Context context, @DrawableRes int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable resource not found");
        }

        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888
        );
        Canvas canvas = new Canvas(bitmap);
        // A drawable paints into its bounds, which start out empty, so the bounds must be set
        // before draw() or the bitmap stays transparent.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return ImageProvider.fromBitmap(bitmap);
    }

    /** The drawable in the context's theme, tinted with the theme attribute when one is given (0: untinted). */
    public static Drawable getDrawableWithContext(Context context, @DrawableRes int id, @AttrRes int tintAttrId) {
        // The two-argument call resolves to the untinted overload, which loads under the context's
        // theme, whereas the tinted path loads without a theme.
        return tintAttrId != 0 ? tintDrawableWithThemeAttr(context, id, tintAttrId) : getDrawableWithContext(context, id);
    }
}
