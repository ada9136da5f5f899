/*
 * Static helpers that read strings, resource ids, colors and drawables from the current theme's
 * attributes, and load the bundled country list. Each attribute helper obtains a one-entry
 * TypedArray for attr, reads index 0 and recycles it before returning, so the array is never kept.
 */
package com.mirotra.customer.core.common.helpers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.mirotra.customer.core.common.Constants;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.misc.CountryInfo;
import com.mirotra.customer.core.common.network.misc.JsonUtils;

import java.io.InputStreamReader;
import java.util.List;

import rx.Observable;

public class ResourceHelper {

    public static String getString(int resId) {
        Application application = Application.getInstance();
        // Falls back to Constants.DEFAULT_STRING when there is no Application instance.
        return application != null ? application.getString(resId) : Constants.DEFAULT_STRING;
    }

    public static int getResourceIdFromAttr(Context context, int attr) {
        TypedArray styledAttributes = context.obtainStyledAttributes(new int[]{attr});
        // When the theme does not define attr, a fixed fallback resource id is returned.
        int resid = styledAttributes.getResourceId(0, 2132017170);
        styledAttributes.recycle();
        return resid;
    }

    public static String getStringFromAttr(Context context, int attr) {
        TypedArray styledAttributes = context.obtainStyledAttributes(new int[]{attr});
        // null when the theme does not define attr.
        String attrVal = styledAttributes.getString(0);
        styledAttributes.recycle();
        return attrVal;
    }

    public static int getColorFromAttr(Context context, int attr) {
        TypedArray styledAttributes = context.obtainStyledAttributes(new int[]{attr});
        // 0 when the theme does not define attr.
        int attrVal = styledAttributes.getColor(0, 0);
        styledAttributes.recycle();
        return attrVal;
    }

    public static Drawable getDrawableFromAttr(Context context, int attr) {
        TypedArray styledAttributes = context.obtainStyledAttributes(new int[]{attr});
        Drawable attrVal = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
        return attrVal;
    }

    /**
     * Nothing is read until the Observable is subscribed. The raw JSON resource is parsed with
     * Gson through CountryListTypeToken so its elements become CountryInfo objects, and a read or
     * parse failure arrives through onError.
     */
    public static Observable<List<CountryInfo>> loadCountryList(Context context) {
        return Observable.fromCallable(() ->
                (List) JsonUtils.getGson().fromJson(
                        new InputStreamReader(
                                context.getResources().openRawResource(2131886100)
                        ),
                        new CountryListTypeToken().getType()
                )
        );
    }
}
