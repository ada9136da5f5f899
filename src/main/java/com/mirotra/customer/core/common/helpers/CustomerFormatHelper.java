/*
 * Turns prices, quantities, weights, dates, phone numbers, card numbers, promo terms, addresses,
 * coordinates and weekly opening hours into display text, and adds a few parsers and map helpers.
 * Most date and number methods choose between the UK locale and the device default on each call
 * through StringResources.useUkLocale. They reuse static DateFormat objects and a NumberFormat
 * cache, keyed by currency name, that formatNoCurrency and formatCurrency share. Opening hours
 * pass through mergeOverlappingPeriods, then splitOvernightPeriods, then per-weekday grouping of
 * "from - to" strings; findNearestPeriod and isWithinServiceHours instead compare minutesOfWeek
 * values of a store-zone time with periods read in UTC. Many public methods near the end only
 * delegate to these core methods under other names.
 */
package com.mirotra.customer.core.common.helpers;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import app.geo.PolyUtil;

import com.mirotra.customer.core.store.network.dtos.StoreFullDto;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.text.BidiFormatter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.StyleSpan;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.yandex.mapkit.search.Address.Component;
import com.mirotra.customer.R;
import com.mirotra.customer.core.base.network.dto.DescribableDto;
import com.mirotra.customer.core.base.network.dto.QuantifiedDescribableDto;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.models.AddressModel;
import com.mirotra.customer.core.common.models.AvailableCurrency;
import com.mirotra.customer.core.common.models.CountryCodes;
import com.mirotra.customer.core.common.models.TimestampedFlag;
import com.mirotra.customer.core.common.network.UnitsOfMeasure;
import com.mirotra.customer.core.common.utils.StringResources;
import com.mirotra.customer.core.common.utils.CryptoUtils;
import com.mirotra.customer.core.order.network.dtos.CommonModifiersInfoDto;
import com.mirotra.customer.core.order.network.dtos.HistoryOrderItemDto;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.order.network.dtos.OrderingModifierRequestDto;
import com.mirotra.customer.core.order.network.dtos.RelatedModifiersInfoDto;
import com.mirotra.customer.core.profile.network.dtos.ProfileAddressDto;
import com.mirotra.customer.core.promo.network.dto.PromoDetailsDto;
import com.mirotra.customer.core.store.network.dtos.AddressDto;
import com.mirotra.customer.core.store.network.dtos.StoreLessDto;
import com.mirotra.customer.core.store.network.dtos.WeekTimePeriod;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import s.WeekTimeIndex;

/**
 * Holds only static members. The static formats and the cache are shared by every caller for the
 * life of the process, so each one keeps the locale that was in force when it was first built.
 */
public class CustomerFormatHelper {

    /**
     * The Z is in quotes, so it is matched and printed as a plain letter and carries no zone. The
     * zone comes from whichever DateFormat uses this pattern; isoDateTimeFormat below gets UTC in
     * the static block.
     */
    public static final String isoDateTimePattern = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    public static final String isoDatePattern = "yyyy-MM-dd";

    /**
     * Divisor that turns a percentage into a factor in multiplyByPercent.
     */
    public static final BigDecimal ONE_HUNDRED = BigDecimal.valueOf(100);

    /**
     * Factor between grams and kilograms in formatWeight.
     */
    public static final BigDecimal THOUSAND = BigDecimal.valueOf(1000);

    /**
     * These formats capture Locale.getDefault() once, when the class loads, and the lint check on
     * that is suppressed. Each default-locale format has a UK twin, and the methods below pick one
     * of the pair on each call through StringResources.useUkLocale.
     */
    @SuppressLint("ConstantLocale")
    private static final DateFormat dayMonthYearFormat = new SimpleDateFormat("d MMMM yyyy", Locale.getDefault());
    /**
     * Read only by formatDateRange, like its default-locale twin above.
     */
    @SuppressLint("ConstantLocale")
    private static final DateFormat dayMonthYearFormatUk = new SimpleDateFormat("d MMMM yyyy", Locale.UK);

    /**
     * Short date plus short time. Read by formatDateTimeOrEmpty, formatDateTimeWithLocale and
     * formatDefaultDateTime.
     */
    @SuppressLint("ConstantLocale")
    private static final DateFormat dateTimeFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault());
    @SuppressLint("ConstantLocale")
    private static final DateFormat dateTimeFormatUk = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.UK);

    /**
     * Medium date. formatDate, formatDateAlt and formatDateShort all read this pair, so the three
     * give the same text; formatDateDefault and formatDateString reach it through formatDate.
     */
    @SuppressLint("ConstantLocale")
    private static final DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
    @SuppressLint("ConstantLocale")
    private static final DateFormat dateFormatUk = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.UK);

    /**
     * Short time, read only by formatTimeLocalized.
     */
    @SuppressLint("ConstantLocale")
    private static final DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault());
    private static final DateFormat timeFormatUk = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.UK);

    /**
     * Cache key for the symbol-less format. Currency formats are keyed by AvailableCurrency name,
     * so this key must not equal any currency name.
     */
    private static final String noCurrencyFormatKey = "noCurrencyFormatName";
    /**
     * Filled lazily and never cleared, so the call that first builds an entry fixes its locale, UK
     * or default, for the rest of the process.
     */
    private static final Map<String, NumberFormat> formatCache = new HashMap<>();

    /**
     * The US locale keeps ASCII digits whatever the device language, and the static block below
     * sets UTC before any use.
     */
    private static final DateFormat isoDateTimeFormat = new SimpleDateFormat(isoDateTimePattern, Locale.US);

    static {
        isoDateTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Null and zero both give "0". Otherwise the "#" pattern prints no fraction digits and no
     * grouping, rounding half-even, so 2.5 becomes "2" and 3.5 becomes "4".
     */
    public static String formatWhole(BigDecimal amount) {
        if (amount == null || amount.compareTo(BigDecimal.ZERO) == 0) return "0";

        return new DecimalFormat("#").format(amount);
    }

    /**
     * Gives a currency-style number with two decimals and an empty symbol; for example, 1234.5
     * under the UK locale becomes "1,234.50". Null counts as zero. formatCurrency builds the same
     * cache entry, so whichever of the two runs first creates it.
     */
    public static String formatNoCurrency(BigDecimal amount) {
        if (amount == null) amount = BigDecimal.ZERO;

        NumberFormat fieldValue = formatCache.get(noCurrencyFormatKey);
        if (fieldValue == null) {
            if (StringResources.useUkLocale(Application.getInstance().getApplicationContext())) {
                fieldValue = NumberFormat.getCurrencyInstance(Locale.UK);
            } else {
                fieldValue = NumberFormat.getCurrencyInstance();
            }
            // The cast relies on getCurrencyInstance returning a DecimalFormat.
            // getDecimalFormatSymbols hands back a copy, so blanking the symbol takes effect only
            // once setDecimalFormatSymbols applies it to the format.
            DecimalFormatSymbols symbols = ((DecimalFormat) fieldValue).getDecimalFormatSymbols();
            symbols.setCurrencySymbol("");
            // Minimum and maximum are both two, whatever the locale's currency would use, so the
            // symbol-less text shows two decimals.
            fieldValue.setMaximumFractionDigits(2);
            fieldValue.setMinimumFractionDigits(2);
            ((DecimalFormat) fieldValue).setDecimalFormatSymbols(symbols);
            formatCache.put(noCurrencyFormatKey, fieldValue);
        }

        return fieldValue.format(amount);
    }

    /** The amount as a price with no currency sign. */
    public static String formatPrice(BigDecimal amount) {
        return formatNoCurrency(amount);
    }

    /** The amount as a price with no currency sign. */
    public static String formatAmount(BigDecimal amount) {
        return formatPrice(amount);
    }

    /**
     * Same text as formatPrice(BigDecimal): the symbol-less two-decimal number.
     */
    public static String formatPriceValue(BigDecimal amount) {
        return formatNoCurrency(amount);
    }

    /**
     * Delegates to formatCurrency. roundToWhole there only removes a zero ".00" or ",00" part; it
     * does not round.
     */
    public static String formatPrice(BigDecimal amount, AvailableCurrency currency, boolean roundToWhole) {
        return formatCurrency(amount, currency, roundToWhole);
    }

    /**
     * Passes roundToWhole as true in both branches. When a store is given, its tenant must be
     * present, because the currency is read from store.tenant.
     */
    public static String formatPriceForStore(BigDecimal amount, StoreLessDto store) {
        // если нет информации о ресторане (?) форматируем обычным образом
        if (store == null) {
            return formatCurrency(amount, null, true);
        } else {
            return formatCurrency(amount, store.tenant.currency, true);
        }
    }

    /**
     * Works in three stages. With a null currency it uses the cached symbol-less format; otherwise
     * it uses a cached per-currency format whose symbol is moved according to the country. It then
     * optionally drops a zero decimal part. The country code and the UK choice are read on every
     * call, but the cached formats keep the locale of their first build.
     */
    public static String formatCurrency(BigDecimal amount, AvailableCurrency currency, boolean roundToWhole) {
        if (amount == null) amount = BigDecimal.ZERO;

        String result;
        // A missing country code counts as not post-Soviet, so the symbol goes in front of the
        // amount.
        CountryCodes countryCode = Application.getAppComponent().getCountrySettings().getCountryCode();
        boolean isPostSovietFormat = countryCode != null && isPostSovietCountry(countryCode);
        boolean isUk = StringResources.useUkLocale(Application.getInstance().getApplicationContext());

        if (currency == null) {
            // no currency - currency-style number without a symbol
            NumberFormat fieldValue = formatCache.get(noCurrencyFormatKey);
            if (fieldValue == null) {
                if (isUk) {
                    fieldValue = NumberFormat.getCurrencyInstance(Locale.UK);
                } else {
                    fieldValue = NumberFormat.getCurrencyInstance();
                }
                DecimalFormatSymbols symbols = ((DecimalFormat) fieldValue).getDecimalFormatSymbols();
                symbols.setCurrencySymbol("");
                fieldValue.setMaximumFractionDigits(2);
                fieldValue.setMinimumFractionDigits(2);
                ((DecimalFormat) fieldValue).setDecimalFormatSymbols(symbols);
                formatCache.put(noCurrencyFormatKey, fieldValue);
            }

            result = fieldValue.format(amount);
        } else {
            // Keyed by the enum constant's name, which is also passed to Currency.getInstance.
            // Each AvailableCurrency name must therefore be an ISO 4217 code, or
            // Currency.getInstance throws IllegalArgumentException.
            NumberFormat fieldValue = formatCache.get(currency.name());

            if (fieldValue == null) {
                if (isUk) {
                    fieldValue = NumberFormat.getCurrencyInstance(Locale.UK);
                } else {
                    fieldValue = NumberFormat.getCurrencyInstance();
                }

                Currency mCurrency = Currency.getInstance(currency.name());
                fieldValue.setCurrency(mCurrency);
                // Decimals follow the currency, not the locale. A currency whose default fraction
                // digits is 0 prints none; one with 2 prints two.
                fieldValue.setMaximumFractionDigits(mCurrency.getDefaultFractionDigits());
                fieldValue.setMinimumFractionDigits(mCurrency.getDefaultFractionDigits());
                formatCache.put(currency.name(), fieldValue);
            }

            result = fieldValue.format(amount);
            // The symbol is read from the format itself, so it is exactly the text the format just
            // printed, which the replace calls below rely on.
            String symbol = ((DecimalFormat) fieldValue).getDecimalFormatSymbols().getCurrencySymbol();

            // the symbol goes after the amount in these countries, before it elsewhere
            if (isPostSovietFormat) {
                // Every occurrence of the symbol is removed, the rest is trimmed, and the symbol
                // is appended after a space, so "$12.50" becomes "12.50 $".
                result = result.replace(symbol, "").trim() + " " + symbol;
            } else if (!result.startsWith(symbol)) {
                // Reached only when the format put the symbol somewhere other than the start:
                // "12,50 €" becomes "€ 12,50". A result that already starts with the symbol is
                // kept as the format printed it.
                result = symbol + " " + result.replace(symbol, "").trim();
            }
        }

        // The rounding is textual, not numeric. Every ".00", or every ",00" when there is no
        // ".00", is cut out, so "12.00 $" becomes "12 $" while "12.50 $" is left as it is.
        if (roundToWhole) {
            if (result.contains(".00")) {
                result = result.replace(".00", "");
            } else if (result.contains(",00")) {
                result = result.replace(",00", "");
            }
        }
        return result;
    }

    /**
     * The default DecimalFormat uses the device locale's grouping and keeps up to three fraction
     * digits; with the minimum at 0, 2 prints "2" and 1.5 prints "1.5". Null counts as zero. When
     * a unit is given, its abbreviation from uom.abbreviationRes follows after a space.
     */
    public static String formatQuantity(Context context, BigDecimal quantity, UnitsOfMeasure uom) {
        DecimalFormat normFloat = new DecimalFormat();
        normFloat.setMinimumFractionDigits(0);

        String formattedQuantity;
        if (quantity == null) {
            formattedQuantity = normFloat.format(BigDecimal.ZERO);
        } else {
            formattedQuantity = normFloat.format(quantity);
        }

        if (uom == null) {
            return formattedQuantity;
        } else {
            String uomStr = context.getString(uom.abbreviationRes);
            return String.format(Locale.US, "%s %s", formattedQuantity, uomStr);
        }
    }

    /**
     * Parses with a fresh SimpleDateFormat in the device locale and time zone, then formats the
     * result through formatDate. Text that fails to parse is logged, and the finally block
     * substitutes the current moment whenever date is still null. formatIsoDateTimeString filters
     * out null before calling this.
     */
    public static String formatDateString(String strDate) {
        final Date fallback = new Date();
        final DateFormat iso8601 = new SimpleDateFormat(isoDateTimePattern);
        Date date = null;
        try {
            date = iso8601.parse(strDate);
        } catch (ParseException e) {
            Logger.logException(e);
        } finally {
            if (date == null) {
                date = fallback;  //fallback to current date
            }
        }

        return formatDate(date);
    }

    /**
     * Null gives an empty string. formatDateTimeWithLocale and formatDefaultDateTime print the
     * same text but have no null check.
     */
    public static String formatDateTimeOrEmpty(Date date) {
        if (date == null) return "";
        if (StringResources.useUkLocale(Application.getInstance().getApplicationContext())) {
            return dateTimeFormatUk.format(date);
        } else {
            return dateTimeFormat.format(date);
        }
    }

    public static String formatDateDefault(Date date) {
        return formatDate(date);
    }

    public static String formatDateTimeWithLocale(Date date) {
        if (StringResources.useUkLocale(Application.getInstance().getApplicationContext())) {
            return dateTimeFormatUk.format(date);
        } else {
            return dateTimeFormat.format(date);
        }
    }

    public static String formatDate(Date date) {
        if (StringResources.useUkLocale(Application.getInstance().getApplicationContext())) {
            return dateFormatUk.format(date);
        } else {
            return dateFormat.format(date);
        }
    }

    public static String formatDateAlt(Date date) {
        if (StringResources.useUkLocale(Application.getInstance().getApplicationContext())) {
            return dateFormatUk.format(date);
        } else {
            return dateFormat.format(date);
        }
    }
    public static String formatDateShort(Date date) {
        if (StringResources.useUkLocale(Application.getInstance().getApplicationContext())) {
            return dateFormatUk.format(date);
        } else {
            return dateFormat.format(date);
        }
    }

    /**
     * Uses month-first "MMMM d" for the UK and US locales and day-first "d MMMM" for any other,
     * with full month names and a new format per call. Null gives null.
     */
    public static String formatDayMonth(Date date) {
        if (date == null) {
            return null;
        }

        Locale locale;
        if (StringResources.useUkLocale(Application.getInstance().getApplicationContext())) {
            locale = Locale.UK;
        } else {
            locale = Locale.getDefault();
        }
        SimpleDateFormat dateFormat;
        if (locale.equals(Locale.UK) || locale.equals(Locale.US)) {
            dateFormat = new SimpleDateFormat("MMMM d", locale);
        } else {
            dateFormat = new SimpleDateFormat("d MMMM", locale);
        }

        return dateFormat.format(date);
    }

    /**
     * @return short date and time, in UTC when useUTC is set
     */
    public static String formatDateTimeMedium(Date date, boolean useUTC) {
        if (date == null) {
            return null;
        }

        // Despite the method name, both date and time use the SHORT style. A new DateFormat is
        // built per call, so setting UTC here leaves the shared static formats in the device zone.
        DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT,
                StringResources.useUkLocale(Application.getInstance().getApplicationContext()) ? Locale.UK : Locale.getDefault());

        if (useUTC) {
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        return dateFormat.format(date);
    }

    /**
     * @return short date, in UTC when useUtc is set
     */
    public static String formatDateMedium(Date date, boolean useUtc) {
        if (date == null) {
            return null;
        }

        // Also SHORT despite the name. parseDateMedium reads the same style and locale, so this
        // output parses back there when the same UTC choice is passed.
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT,
                StringResources.useUkLocale(Application.getInstance().getApplicationContext()) ? Locale.UK : Locale.getDefault());

        if (useUtc) {
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        return dateFormat.format(date);
    }

    /**
     * @return Medium length date format without the year, like "3 мая"
     */
    public static String formatDateNoYear(Date date) {
        if (date == null) {
            return null;
        }

        SimpleDateFormat format = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.MEDIUM,
                StringResources.useUkLocale(Application.getInstance().getApplicationContext()) ? Locale.UK : Locale.getDefault());
        format.toLocalizedPattern();
        // Cuts the year out of the locale's MEDIUM pattern. The regex removes each run of '.',
        // ',', 'Y', 'y' or 'г' together with at most one non-word character on each side. For a
        // pattern such as "MMM d, y", the first match removes ", " and the next removes the lone
        // "y", leaving "MMM d"; that pattern is then applied in the device locale.
        String dayMonthPattern = format.toPattern().replaceAll("\\W?[.,Yyг]+\\W?", "");

        SimpleDateFormat parse = new SimpleDateFormat(dayMonthPattern, Locale.getDefault());

        return parse.format(date);
    }

    /**
     * @return YYYY-MM-DD string
     */
    public static String formatIsoDate(Date date) {
        // Always in UTC, so a Date at local midnight in a zone ahead of UTC prints the previous
        // day. For example, midnight at UTC+3 is 21:00 UTC of the day before.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat.format(date);
    }

    public static String formatIsoDateTime(Date date) {
        // Null gives null; otherwise the shared UTC formatter prints the time followed by a
        // literal Z.
        if (date == null) {
            return null;
        }
        return isoDateTimeFormat.format(date);
    }

    /**
     * Parses either a plain date or an ISO date-time; falls back to the current date.
     */
    public static Date parseIsoDateTime(String string) {
        // A plain "yyyy-MM-dd" string becomes UTC midnight of that day, and any other string goes
        // to the shared ISO formatter. A parse error is logged and replaced by the current moment.
        // string must not be null, since matches is called on it.
        Date date;
        try {
            if (string.matches("\\d{4}-\\d{2}-\\d{2}")) {
                DateFormat dateFormat = new SimpleDateFormat(isoDatePattern, Locale.US);
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                date = dateFormat.parse(string);
            } else {
                date = isoDateTimeFormat.parse(string);
            }
        } catch (ParseException e) {
            Logger.logException(e);
            date = null;
        }
        return date == null ? new Date() : date;
    }

    public static String formatTimeShort(Date date) {
        return formatTimeOfDay(date);
    }

    /**
     * Follows the device's 12/24-hour setting on each call, in the device zone. 21:05 prints
     * "21:05" in 24-hour mode, and otherwise "9:05" followed by the locale's PM marker.
     */
    public static String formatTimeOfDay(Date date) {
        Date fakeDate = new Date(date.getTime());

        final SimpleDateFormat sdf;
        String timeFormat;
        if (android.text.format.DateFormat.is24HourFormat(Application.getInstance())) {
            timeFormat = "H:mm";
        } else {
            timeFormat = "h:mm a";
        }
        sdf = new SimpleDateFormat(timeFormat, Locale.getDefault());
        return sdf.format(fakeDate);
    }

    /**
     * Picks the static short time format for the chosen locale; the "%s" wrapping passes that text
     * through unchanged.
     */
    public static String formatTimeLocalized(Date date) {
        String result;
        if (StringResources.useUkLocale(Application.getInstance().getApplicationContext())) {
            result = String.format(Locale.UK, "%s", timeFormatUk.format(date));
        } else {
            result = String.format(Locale.UK, "%s", timeFormat.format(date));
        }
        return result;
    }

    /**
     * The date part comes from formatDateMedium in the device zone, and the time range follows
     * after a space.
     */
    public static String formatDateAndTimeRange(Date start, Integer delta) {
        return String.format("%s %s",
                formatDateMedium(start, false),
                formatTimeRange(start, delta)
        );
    }

    /**
     * Adds delta minutes in the device zone; delta must not be null, as it is unboxed. Only clock
     * times are shown, so in a 24-hour locale 18:00 with 90 gives "18:00-19:30", and 23:30 with 60
     * gives "23:30-00:30".
     */
    public static String formatTimeRange(Date start, Integer delta) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);
        calendar.add(Calendar.MINUTE, delta);
        Date end = calendar.getTime();
        return String.format(Locale.UK, "%s",
                formatTimeLocalized(start) + "-" + formatTimeLocalized(end));
    }

    /**
     * Each bound that is present is inserted into its own string resource, given here by number,
     * through the "d MMMM yyyy" formats. A from part is followed by a space. With neither date the
     * result is empty, and with only a from date it ends with that space.
     */
    public static String formatDateRange(Date from, Date to, Context context) {
        String result = "";
        if (from != null) {
            if (StringResources.useUkLocale(context)) {
                result = "" + context.getString(2131952145, dayMonthYearFormatUk.format(from));
            } else {
                result = "" + context.getString(2131952145, dayMonthYearFormat.format(from));
            }
            result += " ";
        }
        if (to != null) {
            if (StringResources.useUkLocale(context)) {
                return result + context.getString(2131953122, dayMonthYearFormatUk.format(to));
            }
            return result + context.getString(2131953122, dayMonthYearFormat.format(to));
        }
        return result;
    }

    /**
     * "%.0f" rounds half-up with no decimals, so 12.5 gives "13%".
     */
    public static String formatPercentFloat(Float value) {
        return String.format(Locale.US, "%.0f%%", value);
    }

    public static String formatPercentInt(Integer value) {
        return String.format(Locale.US, "%d%%", value);
    }

    /**
     * The same output form for a BigDecimal: 15.5 gives "16%" and 15.4 gives "15%".
     */
    public static String formatPercent(BigDecimal value) {
        return String.format(Locale.US, "%.0f%%", value);
    }

    /**
     * Numbers written without a country code are read in the configured region. The result is
     * printed in international form with a plus sign and country code. A number libphonenumber
     * cannot parse is logged and returned as it came.
     */
    public static String formatPhoneNumber(String phone) {
        String region = Application.getAppComponent().getRegionSettings().getRegionCode();
        try {
            return PhoneNumberUtil.getInstance().format(
                    PhoneNumberUtil.getInstance().parse(phone, region),
                    PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
        } catch (NumberParseException e) {
            Logger.logException(e);
            return phone;
        }
    }

    /**
     * Adds "+" only above zero: zero stays "0", and negatives keep their own "-". Null gives "".
     */
    public static String formatSigned(Integer value) {
        if (value == null) {
            return "";
        }
        if (value > 0) {
            return String.format(Locale.US, "+%d", value);
        }
        return value.toString();
    }

    /** The value with its sign ("+5", "-3"); empty for null. */
    public static String formatSignedInt(Integer value) {
        return formatSigned(value);
    }

    /** The phone in international format (see formatPhoneNumber). */
    public static String formatPhoneInternational(String phone) {
        return formatPhoneNumber(phone);
    }

    /**
     * "x" followed by the number, so 3 gives "x3".
     */
    public static String formatMultiplier(Integer value) {
        return String.format(Locale.US, "x%d", value);
    }

    /**
     * A zero count uses the empty-records message. Any other count goes to the plural resource,
     * with the resRecords string as its argument. The result is str followed by that text in
     * parentheses.
     */
    public static String formatWithCount(String str, int count, int resRecords) {
        String countStr;
        if (count == 0) {
            countStr = StringResources.getString(R.string.scheduled_records_empty);
        } else {
            countStr = StringResources.getQuantityString(R.plurals.scheduled_records_n, count, StringResources.getString(resRecords));
        }
        return str + " (" + countStr + ")";
    }

    /**
     * Null becomes zero only when isIntegral is set; otherwise null returns null. The number uses
     * the device locale's grouping and up to three decimals, so prefix "#" and 1234 give "#1,234"
     * in an English locale. A null prefix adds nothing.
     */
    public static String formatNumberWithPrefix(BigDecimal item, String prefix, boolean isIntegral) {
        if (item == null && isIntegral) {
            item = BigDecimal.ZERO;
        }

        if (item == null) {
            return null;
        } else {
            String prefixedDescription = "";
            if (prefix != null) {
                prefixedDescription = prefix;
            }
            prefixedDescription += NumberFormat.getNumberInstance().format(item);
            return prefixedDescription;
        }
    }

    /**
     * Picks the card icon from the leading digits. Fewer than two characters, or a non-numeric
     * first two, give the empty icon. A leading 4 matches even with exactly two characters, while
     * the other rules need more than two. The two-digit tests run first, and the "6011" and
     * "63900" prefixes are reached only because 60 and 63 match none of them. For example, "5412"
     * yields 54, which falls within 51 to 55.
     */
    public static int getCardIconRes(String number) {
        int drawable;
        if (TextUtils.isEmpty(number) || number.length() < 2) {
            drawable = R.drawable.ic_card_empty_24_origin;
        } else {
            String cardPrefixAsString = number.substring(0, 2);
            if (!cardPrefixAsString.matches("\\d+")) {
                //cardPrefixAsString not numeric
                drawable = R.drawable.ic_card_empty_24_origin;
            } else {
                if (number.startsWith("4")) {
                    drawable = R.drawable.ic_card_visa_24_origin;
                } else if (number.length() > 2) {
                    int firstCardTwoDigitsAsInt = Integer.valueOf(cardPrefixAsString);
                    if (firstCardTwoDigitsAsInt >= 51 && firstCardTwoDigitsAsInt <= 55) {
                        drawable = R.drawable.ic_card_mastercard_24_origin;
                    } else if (firstCardTwoDigitsAsInt == 36 || firstCardTwoDigitsAsInt == 38) {
                        drawable = R.drawable.ic_card_diners_24_origin;
                    } else if (firstCardTwoDigitsAsInt == 65) {
                        drawable = R.drawable.ic_card_discover_24_origin;
                    } else if (firstCardTwoDigitsAsInt == 35) {
                        drawable = R.drawable.ic_card_jcb_24_origin;
                    } else if (firstCardTwoDigitsAsInt == 34 || firstCardTwoDigitsAsInt == 37) {
                        drawable = R.drawable.ic_card_amex_24_origin;
                    } else if (number.startsWith("6011")) {
                        drawable = R.drawable.ic_card_discover_24_origin;
                    } else if (number.startsWith("63900")) {
                        drawable = R.drawable.ic_card_mastercard_24_origin;
                    } else {
                        drawable = R.drawable.ic_card_empty_24_origin;
                    }
                } else {
                    drawable = R.drawable.ic_card_empty_24_origin;
                }
            }
        }
        return drawable;
    }

    public static String formatDefaultDateTime(Date date) {
        if (StringResources.useUkLocale(Application.getInstance().getApplicationContext())) {
            return dateTimeFormatUk.format(date);
        } else {
            return dateTimeFormat.format(date);
        }
    }

    /**
     * Reads "MM/YY". The calendar starts from the epoch in the device zone, the year is set to
     * 2000 and YY is added to it, and MM becomes the zero-based month MM-1. Text that does not
     * split into exactly two parts gives null. A non-numeric part makes Integer.valueOf throw
     * NumberFormatException.
     */
    public static Date parseCardExpiry(String expiryStringRepresentation) {
        if (TextUtils.isEmpty(expiryStringRepresentation)) {
            return null;
        }

        String[] values = expiryStringRepresentation.split("/");
        if (values.length == 2) {
            String sMonth = values[0];
            String sYear = values[1];
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(0));
            calendar.set(Calendar.YEAR, 2000);
            calendar.set(Calendar.MONTH, Integer.valueOf(sMonth) - 1);
            calendar.add(Calendar.YEAR, Integer.valueOf(sYear));
            return calendar.getTime();
        }

        return null;
    }

    /**
     * Counterpart of formatDateMedium, with the same SHORT style, locale choice and optional UTC.
     * Empty or unparseable text gives null instead of an exception.
     */
    public static Date parseDateMedium(String dateAsString, boolean useUtc) {
        if (TextUtils.isEmpty(dateAsString)) return null;

        try {
            DateFormat f = DateFormat.getDateInstance(DateFormat.SHORT,
                    StringResources.useUkLocale(Application.getInstance().getApplicationContext()) ? Locale.UK : Locale.getDefault());
            if (useUtc) {
                f.setTimeZone(TimeZone.getTimeZone("UTC"));
            }
            return f.parse(dateAsString);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * With whole set, an amount whose integer part is below 1 keeps two decimals, and any other is
     * rounded half-even to whole units: 0.456 gives "0.46", 2.5 gives "2" and 3.5 gives "4".
     * Trailing zeros are then stripped, and toPlainString avoids exponent form, so 10 stays "10"
     * and 0.50 gives "0.5".
     */
    public static String formatRoundedAmount(BigDecimal amount, boolean whole) {
        if (whole && amount != null) {
            if (amount.intValue() < 1) {
                amount = amount.setScale(2, BigDecimal.ROUND_HALF_EVEN);
            } else {
                amount = amount.setScale(0, BigDecimal.ROUND_HALF_EVEN);
            }
        }
        return CryptoUtils.valueOrDefault(amount, BigDecimal.ZERO).stripTrailingZeros().toPlainString();
    }

    /**
     * Builds the full points text and the plural word from two plural resources, then makes that
     * word bold on a highlight background where it first appears. points is unboxed for the plural
     * lookup, so it must not be null. A word found at index 0, or not found at all, is only
     * logged, and the text stays plain. The background span is exclusive-inclusive, so text
     * inserted right after the word also takes the highlight.
     */
    public static Spannable formatPointsSpannable(Integer points, Context context) {
        final String loyaltyPoints = context.getResources().getQuantityString(R.plurals.audit_loyalty_points, points, points);
        SpannableString loyaltyText = new SpannableString(loyaltyPoints);
        String plurals = context.getResources().getQuantityString(R.plurals.audit_loyalty_plurals, points, points);
        int loyaltyPointsStart = loyaltyPoints.indexOf(plurals);
        if (loyaltyPointsStart > 0) {
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            BackgroundColorSpan loyaltyPointsBackground = new BackgroundColorSpan(context.getResources().getColor(R.color.list_highlight_overlay));

            loyaltyText.setSpan(boldSpan,
                    loyaltyPointsStart,
                    loyaltyPointsStart + plurals.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            loyaltyText.setSpan(loyaltyPointsBackground,
                    loyaltyPointsStart,
                    loyaltyPointsStart + plurals.length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            Logger.log("spanning points failed");
        }
        return loyaltyText;
    }

    /**
     * Both bounds are rounded half-up with no decimals, so 99.5 and 200 give "100-200".
     */
    private static String formatRange(BigDecimal from, BigDecimal to) {
        return String.format(Locale.US, "%.0f-%.0f", from, to);
    }

    /**
     * With a currency, Currency.getSymbol for the device locale follows the range after a space;
     * without one, the plain range is returned.
     */
    private static String formatPriceRange(BigDecimal from, BigDecimal to, AvailableCurrency currency) {
        return currency == null
                ? formatRange(from, to)
                : String.format(Locale.US, "%.0f-%.0f %s", from, to, Currency.getInstance(currency.name()).getSymbol());
    }

    /**
     * Null and zero give "". Otherwise trailing zeros are removed and no exponent is used, so
     * 2.500 gives "2.5" and 1E+3 gives "1000".
     */
    public static String formatDecimalTrimmed(BigDecimal item) {
        if (item == null || item.compareTo(BigDecimal.ZERO) == 0) return "";

        return item.stripTrailingZeros().toPlainString();
    }

    /**
     * Null or zero gives "". A non-null preferredUomForZero overrides every other rule: the value
     * is printed unchanged with that unit. Otherwise the method switches between kilograms and
     * grams. The below-1 tests use intValue, which truncates, so 0.999 counts as below 1.
     */
    public static String formatWeight(Context context, BigDecimal weight, UnitsOfMeasure uom,
                                      UnitsOfMeasure preferredUomForZero) {
        if (weight == null || weight.compareTo(BigDecimal.ZERO) == 0) return "";

        if (preferredUomForZero != null) {
            return String.format("%s %s", formatDecimalTrimmed(weight),
                    context.getString(preferredUomForZero.abbreviationRes));
        }

        // other units are shown as kilograms
        if (uom != null && uom != UnitsOfMeasure.KG_KILOGRAM && uom != UnitsOfMeasure.GRM_GRAM) {
            // Below one whole unit, the value is taken as kilograms and shown in grams, so 0.25
            // gives "250" with the gram abbreviation.
            if (weight.intValue() < 1) {
                return String.format("%s %s",
                        formatDecimalTrimmed(weight.multiply(THOUSAND)),
                        context.getString(UnitsOfMeasure.GRM_GRAM.abbreviationRes));
            }
            return String.format("%s %s",
                    formatDecimalTrimmed(weight),
                    context.getString(UnitsOfMeasure.KG_KILOGRAM.abbreviationRes));
        }

        // Up to and including 1000, grams stay grams. Above that they are divided by 1000, which
        // always yields a finite decimal, so divide needs no rounding mode; 1500 gives "1.5"
        // kilograms.
        if (uom != null && uom == UnitsOfMeasure.GRM_GRAM) {
            if (weight.compareTo(THOUSAND) <= 0) {
                return String.format("%s %s",
                        formatDecimalTrimmed(weight),
                        context.getString(UnitsOfMeasure.GRM_GRAM.abbreviationRes));
            }
            return String.format("%s %s",
                    formatDecimalTrimmed(weight.divide(THOUSAND)),
                    context.getString(UnitsOfMeasure.KG_KILOGRAM.abbreviationRes));
        }

        // A null uom skips the gram case here and prints kilograms. Only kilograms below 1 turn
        // into grams, so 0.5 gives "500" grams.
        if (weight.intValue() < 1 && uom != null && uom == UnitsOfMeasure.KG_KILOGRAM) {
            return String.format("%s %s",
                    formatDecimalTrimmed(weight.multiply(THOUSAND)),
                    context.getString(UnitsOfMeasure.GRM_GRAM.abbreviationRes));
        } else {
            return String.format("%s %s",
                    formatDecimalTrimmed(weight),
                    context.getString(UnitsOfMeasure.KG_KILOGRAM.abbreviationRes));
        }
    }

    /**
     * Builds the prefix and name, then " (", then " N x " only when the quantity is above 1, then
     * the symbol-less format of zero and ")". With prefix "\n", name "Sauce" and qty 2, the UK
     * locale gives "\nSauce ( 2 x 0.00)".
     */
    private static String formatModifierLine(OrderingModifierRequestDto modifierRequest, String prefix) {
        StringBuilder line = new StringBuilder();
        line.append(prefix);
        line.append(modifierRequest.name);
        line.append(" (");
        if (modifierRequest.qty > 1) {
            line.append(" ");
            line.append(modifierRequest.qty);
            line.append(" x ");
        }
        line.append(formatNoCurrency(BigDecimal.ZERO));
        line.append(")");
        return line.toString();
    }

    /**
     * Lists the item's modifiers one per line in four groups: related info, common info, related
     * requests, common requests. The prefix starts empty and becomes a newline after the first
     * entry, so lines are separated with no leading break. Null request lists on the item are
     * replaced with empty lists, which changes the DTO that was passed in. When anything was
     * listed, a header with the base price goes first; otherwise the result is "".
     */
    public static String formatOrderItemModifiers(HistoryOrderItemDto item, Context context) {
        StringBuilder line = new StringBuilder();
        String prefix = "";

        // print related modifiers
        for (RelatedModifiersInfoDto modifier : item.relatedModifiersInfo) {
            line.append(prefix);
            line.append(modifier.name);
            line.append(" (");
            // Unlike the common group below, no space goes before the quantity, so qty 3 and price
            // 10 give "Name (3 x 10.00)".
            if (modifier.qty > 1) {
                line.append(modifier.qty);
                line.append(" x ");
            }
            line.append(formatNoCurrency(modifier.price));
            line.append(")");
            prefix = "\n";
        }

        for (CommonModifiersInfoDto modifier : item.commonModifiersInfo) {
            line.append(prefix);
            line.append(modifier.name);
            line.append(" (");
            if (modifier.qty > 1) {
                line.append(" ");
                line.append(modifier.qty);
                line.append(" x ");
            }
            line.append(formatNoCurrency(modifier.price));
            line.append(")");
            prefix = "\n";
        }

        if (item.relatedModifiers == null) {
            item.relatedModifiers = new ArrayList<>();
        }
        for (OrderingModifierRequestDto request : item.relatedModifiers) {
            line.append(formatModifierLine(request, prefix));
            prefix = "\n";
        }

        if (item.commonModifiers == null) {
            item.commonModifiers = new ArrayList<>();
        }
        for (OrderingModifierRequestDto request : item.commonModifiers) {
            line.append(formatModifierLine(request, prefix));
            prefix = "\n";
        }

        String plainModifierList = line.toString();
        if (!TextUtils.isEmpty(plainModifierList)) {
            String modifiersHeader = context.getString(R.string.fmt_view_order_item_head, formatNoCurrency(item.basePrice));
            plainModifierList = modifiersHeader + "\n" + plainModifierList;
        }
        return plainModifierList;
    }

    /**
     * Null context, details or award type give null, and so does an empty template. Each handled
     * award type fills the template's one argument. POINTS instead appends text to the template
     * and sets no argument, and unlisted types leave the template unchanged. When awardValue stays
     * null, the template is returned without calling String.format.
     */
    public static String formatPromoAward(PromoDetailsDto promoDetails, Context context) {
        if (context == null || promoDetails == null || promoDetails.awardType == null) {
            return null;
        } else {
            String formatString = context.getString(promoDetails.awardType.templateRes);
            if (TextUtils.isEmpty(formatString)) return null;

            String awardValue = null;
            switch (promoDetails.awardType) {
                case PRICE_REDUCTION:
                    // Reads the currency from promoDetails.tenant, which must be present; a zero
                    // decimal part is dropped.
                    awardValue = formatPrice(promoDetails.awardValue, promoDetails.tenant.currency, true);
                    break;
                case PERCENT_REDUCTION:
                    awardValue = formatPercent(promoDetails.awardValue);
                    break;
                case POINTS:
                    if (promoDetails.awardValue != null) {
                        DecimalFormat normFloat = new DecimalFormat();
                        normFloat.setMinimumFractionDigits(0);
                        // With awardValue 10, the template gains ": ", the price of one currency
                        // unit without a zero decimal part, " = " and "10".
                        formatString += String.format(
                                ": %s = %s",
                                formatPrice(BigDecimal.ONE, promoDetails.tenant.currency, true),
                                normFloat.format(promoDetails.awardValue)
                        );
                    }
                    break;
                case FREE_ITEMS:
                    List<String> freeItems = describeItems(context, promoDetails.getFreeItems(), false);
                    awardValue = TextUtils.join(", ", freeItems);
                    break;
                case FREE_ITEMS_TO_CHOOSE:
                    List<QuantifiedDescribableDto> freeItemsToChoose = promoDetails.getFreeItems();
                    if (freeItemsToChoose != null && freeItemsToChoose.size() > 0) {
                        List<String> freeItemsToChooseStrings = describeItems(context, freeItemsToChoose, true);
                        // The first free item's quantity is the number that may be chosen, and all
                        // the names are joined after it. A null or empty list leaves an empty
                        // string, so String.format still receives an argument.
                        awardValue = context.getString(
                                R.string.promo_award_free_items_choose,
                                freeItemsToChoose.get(0).qty,
                                TextUtils.join(", ", freeItemsToChooseStrings)
                        );
                    }
                    if (awardValue == null) awardValue = "";
                    break;
                default:
                    break;
            }

            String visibleString = awardValue == null
                    ? formatString
                    : String.format(formatString, awardValue);
            return visibleString;
        }
    }

    /**
     * Eleven country codes; in formatCurrency, only these put the currency symbol after the
     * amount.
     */
    private static boolean isPostSovietCountry(CountryCodes countryCodes) {
        return countryCodes.equals(CountryCodes.RUS)
                || countryCodes.equals(CountryCodes.BLR)
                || countryCodes.equals(CountryCodes.KAZ)
                || countryCodes.equals(CountryCodes.ARM)
                || countryCodes.equals(CountryCodes.AZE)
                || countryCodes.equals(CountryCodes.UZB)
                || countryCodes.equals(CountryCodes.TJK)
                || countryCodes.equals(CountryCodes.TKM)
                || countryCodes.equals(CountryCodes.MDA)
                || countryCodes.equals(CountryCodes.KGZ)
                || countryCodes.equals(CountryCodes.UKR);
    }

    /**
     * Returns lines joined by newlines, starting with the complex-trigger prefix. When
     * relevantSetItemsWithCommonQuantity is present, only its categories and items are described.
     * Otherwise, set items, common categories and common items each add a line when present. An
     * "any" line is added when all four trigger lists are empty, followed by exclusions and the
     * receipt total term. A null award type gives null, even though the type is not read further
     * here.
     */
    public static String describePromoTriggers(PromoDetailsDto promoDetails, Context context) {
        if (context == null || promoDetails == null || promoDetails.awardType == null) {
            return null;
        } else {
            List<String> termDescriptionList = new ArrayList<>();
            termDescriptionList.add(context.getString(R.string.promo_trigger_complex_prefix));

            if (promoDetails.relevantSetItemsWithCommonQuantity != null) {
                //simple triggers definition
                if (!CryptoUtils.isEmptyList(promoDetails.relevantSetItemsWithCommonQuantity.relevantMenuCategories)) {
                    termDescriptionList.add(context.getString(
                            R.string.promo_trigger_triggered_all_common_categories,
                            TextUtils.join(
                                    ", ",
                                    describeItems(context, promoDetails.relevantSetItemsWithCommonQuantity.relevantMenuCategories, true)
                            )
                    ));
                }
                if (!CryptoUtils.isEmptyList(promoDetails.relevantSetItemsWithCommonQuantity.relevantMenuItems)) {
                    termDescriptionList.add(context.getString(
                            R.string.promo_trigger_triggered_all_common_items,
                            TextUtils.join(", ", describeItems(context, promoDetails.relevantSetItemsWithCommonQuantity.relevantMenuItems, true))
                    ));
                }
            } else {
                //complex triggers definitions
                if (promoDetails.triggerSetCategories != null && !promoDetails.triggerSetCategories.isEmpty()
                        || promoDetails.triggerSetItems != null && !promoDetails.triggerSetItems.isEmpty()) {
                    List<String> setItems = new ArrayList<>();
                    // describeItems without the flag gives "name xN" entries, plus the
                    // have-quantity text when it is set; a null list adds nothing.
                    setItems.addAll(describeItems(context, promoDetails.triggerSetCategories, false));
                    setItems.addAll(describeItems(context, promoDetails.triggerSetItems, false));
                    termDescriptionList.add(context.getString(
                            R.string.promo_trigger_triggered_all_set_items,
                            TextUtils.join(", ", setItems)
                    ));
                }

                if (promoDetails.triggerMenuCategories != null && !promoDetails.triggerMenuCategories.isEmpty()) {
                    List<String> strings = new ArrayList<>();
                    for (DescribableDto category : promoDetails.triggerMenuCategories) {
                        strings.add(category.name);
                    }
                    termDescriptionList.add(context.getString(
                            R.string.promo_trigger_triggered_all_common_categories,
                            TextUtils.join(", ", strings)
                    ));
                }
                if (promoDetails.triggerMenuItems != null && !promoDetails.triggerMenuItems.isEmpty()) {
                    List<String> strings = new ArrayList<>();
                    for (DescribableDto category : promoDetails.triggerMenuItems) {
                        strings.add(category.name);
                    }
                    termDescriptionList.add(context.getString(
                            R.string.promo_trigger_triggered_all_common_items,
                            TextUtils.join(", ", strings)
                    ));
                }

                //neither set or common trigger items are set -> any amount of any general item
                if ((promoDetails.triggerMenuCategories == null || promoDetails.triggerMenuCategories.isEmpty())
                        && (promoDetails.triggerMenuItems == null || promoDetails.triggerMenuItems.isEmpty())
                        && (promoDetails.triggerSetCategories == null || promoDetails.triggerSetCategories.isEmpty())
                        && (promoDetails.triggerSetItems == null || promoDetails.triggerSetItems.isEmpty())) {
                    termDescriptionList.add(context.getString(R.string.promo_trigger_any));
                }

                // describe the exclusions
                if (promoDetails.triggerExcludedMenuItems != null && !promoDetails.triggerExcludedMenuItems.isEmpty()) {
                    List<String> strings = new ArrayList<>();
                    for (DescribableDto category : promoDetails.triggerExcludedMenuItems) {
                        strings.add(category.name);
                    }
                    termDescriptionList.add(context.getString(
                            R.string.promo_trigger_with_exceptions,
                            TextUtils.join(", ", strings))
                    );
                }

                // A zero total is treated as no total. The currency is read from
                // promoDetails.tenant, which must therefore be present.
                if (promoDetails.receiptTermTotalCost != null
                        && promoDetails.receiptTermTotalCost.compareTo(BigDecimal.ZERO) != 0) {
                    termDescriptionList.add(context.getString(
                            R.string.promo_trigger_order_sum,
                            formatPrice(promoDetails.receiptTermTotalCost, promoDetails.tenant.currency, true)
                    ));
                }
            }
            String promoDescription = TextUtils.join("\n", termDescriptionList);
            return promoDescription;
        }
    }

    /**
     * Skips items with empty names. With describeQtyWithNoise set, only the names are returned.
     * Without it, each item becomes "name xN", a null qty is set to 1 on the item itself, and the
     * have-quantity resource text is appended when haveQuantity is present. Null or empty input
     * gives a new empty list.
     */
    public static List<String> describeItems(Context context, List<QuantifiedDescribableDto> list, boolean describeQtyWithNoise) {
        if (list == null || list.isEmpty()) return new ArrayList<>();

        List<String> result = new ArrayList<>();
        for (QuantifiedDescribableDto item : list) {
            if (TextUtils.isEmpty(item.name)) continue;

            String tired;
            if (describeQtyWithNoise) {
                tired = item.name;
            } else {
                if (item.qty == null) item.qty = 1;
                tired = String.format(Locale.getDefault(), "%s x%d", item.name, item.qty);
            }
            if (!describeQtyWithNoise && item.haveQuantity != null) {
                tired += context.getString(R.string.trigger_description_have_quantity, item.haveQuantity);
            }
            result.add(tired);
        }
        return result;
    }

    /**
     * Draws the drawable at its intrinsic size into an ARGB_8888 bitmap and wraps that as a map
     * marker image. The bounds must be set before draw; otherwise the drawable paints into the
     * default empty rectangle.
     */
    public static BitmapDescriptor toBitmapDescriptor(Context context, int vectorDrawableResId) {
        Drawable background = ContextCompat.getDrawable(context, vectorDrawableResId);
        background.setBounds(0, 0, background.getIntrinsicWidth(), background.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(background.getIntrinsicWidth(), background.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        background.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Only each component's first kind is compared, so every component needs at least one kind.
     * Country, locality, street and house fill their Address fields. A district fills the
     * thoroughfare only while none is set, so a later street replaces it, but an earlier street is
     * kept.
     */
    public static Address toAndroidAddress(List<Component> components) {
        Address result = new Address(null);
        for (Component component : components) {
            if (component.getKinds().get(0).name().equals(Component.Kind.COUNTRY.name())) {
                result.setCountryName(component.getName());
            } else if (component.getKinds().get(0).name().equals(Component.Kind.LOCALITY.name())) {
                result.setLocality(component.getName());
            } else if (component.getKinds().get(0).name().equals(Component.Kind.STREET.name())) {
                result.setThoroughfare(component.getName());
            } else if (component.getKinds().get(0).name().equals(Component.Kind.DISTRICT.name())
                    && result.getThoroughfare() == null) {
                result.setThoroughfare(component.getName());
            } else if (component.getKinds().get(0).name().equals(Component.Kind.HOUSE.name())) {
                result.setSubThoroughfare(component.getName());
            }
        }
        return result;
    }

    /**
     * Prints start and end as GMT clock times in the US locale. "HH:mm" gives "09:00 - 22:30", and
     * "hh:mm a" gives "09:00 AM - 10:30 PM". A null period gives null.
     */
    private static String formatPeriod(WeekTimePeriod period, boolean is24h) {
        if (period == null) return null;

        Calendar begin = Calendar.getInstance();
        begin.setTimeZone(TimeZone.getTimeZone("GMT"));
        begin.setTime(period.startDate);
        Calendar end = Calendar.getInstance();
        end.setTimeZone(TimeZone.getTimeZone("GMT"));
        end.setTime(period.endDate);
        final SimpleDateFormat sdf;
        String timeFormat;
        if (is24h) {
            timeFormat = "HH:mm";
        } else {
            timeFormat = "hh:mm a";
        }
        sdf = new SimpleDateFormat(timeFormat, Locale.US);

        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        String from = sdf.format(begin.getTime());

        String to = sdf.format(end.getTime());
        return from + " - " + to;
    }

    /**
     * The sign picks the hemisphere letter, with zero counting as north, and the absolute value is
     * printed in degrees, minutes and seconds. Null gives "".
     */
    public static String formatLatitude(Double latitude) {
        if (latitude != null) {
            String ns = latitude < 0 ? "S" : "N";
            String latDegMinSec = formatCoordinateDms(latitude);
            return latDegMinSec + ns;
        }
        return "";
    }

    public static String formatLongitude(Double longitude) {
        if (longitude != null) {
            String ew = longitude < 0 ? "W" : "E";
            String lonDegMinSec = formatCoordinateDms(longitude);
            return lonDegMinSec + ew;
        }
        return "";
    }

    /**
     * Degrees and minutes are truncated and seconds rounded. 55.752 gives 55 degrees; 0.752 × 60 =
     * 45.12 gives 45 minutes; 0.12 × 60 = 7.2 gives 7 seconds, so the result is 55°45'7".
     */
    private static String formatCoordinateDms(Double decimalCoordinate) {
        double degMinSec = Math.abs(decimalCoordinate);
        int integerDegrees = Double.valueOf(degMinSec).intValue();
        String result = integerDegrees + "\u00B0";
        degMinSec = (degMinSec - integerDegrees) * 60;
        int integerMinutes = Double.valueOf(degMinSec).intValue();
        result += integerMinutes + "'";
        degMinSec = (degMinSec - integerMinutes) * 60;
        int integerSeconds = (int) Math.round(degMinSec);
        result += integerSeconds + "\"";
        return result;
    }

    /**
     * A null half prints as "", so the result can start or end with the separating space.
     */
    public static String formatCoordinates(Double latitude, Double longitude) {
        return formatLatitude(latitude) +
                " " +
                formatLongitude(longitude);
    }

    /**
     * Compares era, year and day of year, each read in its own calendar's time zone, so the same
     * instant seen in two zones can count as different days.
     */
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        if (cal1 == null || cal2 == null) {
            throw new IllegalArgumentException("The date must not be null");
        }
        return (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));
    }

    /**
     * Sets deviceTime's zone to the store offset, a change the caller sees afterwards. Period
     * dates are read in UTC, and every start and end is compared as minutes of week. The smallest
     * positive difference wins: false marks a start and true an end, together with that difference
     * and the boundary's Date. Monday 10:00 is 3480; a Monday 12:00–22:00 period gives 3600 and
     * 4200, so the result is false with 120. Boundaries at or before now, including those earlier
     * in the week, are skipped; if none remain, the result is null.
     */
    public static TimestampedFlag findNearestPeriod(Calendar deviceTime, int storeGmtOffset, List<WeekTimePeriod> periods) {
        deviceTime.setTimeZone(TimeZone.getTimeZone(formatGmtOffset(storeGmtOffset)));
        long minutesOfWeek = CustomerFormatHelper.minutesOfWeek(deviceTime);

        Calendar start = Calendar.getInstance();
        start.setTimeZone(TimeZone.getTimeZone("UTC")); //the times are always GMT+0
        Calendar end = Calendar.getInstance();
        end.setTimeZone(TimeZone.getTimeZone("UTC")); //the times are always GMT+0

        TimestampedFlag result = null;
        if (periods != null) {
            for (WeekTimePeriod period : periods) {
                start.setTime(period.startDate);
                end.setTime(period.endDate);
                long minutesOfWeekBeginAdjusted = CustomerFormatHelper.minutesOfWeek(start);
                long minutesOfWeekEndAdjusted = CustomerFormatHelper.minutesOfWeek(end);
                long deltaBegin = minutesOfWeekBeginAdjusted - minutesOfWeek;
                if (deltaBegin > 0 && (result == null || deltaBegin < result.getTimestamp())) {
                    result = new TimestampedFlag(false, deltaBegin, start.getTime());
                }
                long deltaEnd = minutesOfWeekEndAdjusted - minutesOfWeek;
                if (deltaEnd > 0 && (result == null || deltaEnd < result.getTimestamp())) {
                    result = new TimestampedFlag(true, deltaEnd, end.getTime());
                }
            }
        }
        return result;
    }

    /**
     * DAY_OF_WEEK runs from 1 (Sunday) to 7, so values go from 1440 for Sunday 00:00 to 11519 for
     * Saturday 23:59. The extra day cancels out in any difference. Seconds are ignored.
     */
    public static long minutesOfWeek(Calendar calendar) {
        return TimeUnit.DAYS.toMinutes(calendar.get(Calendar.DAY_OF_WEEK)) +
                TimeUnit.HOURS.toMinutes(calendar.get(Calendar.HOUR_OF_DAY)) +
                calendar.get(Calendar.MINUTE);
    }

    /**
     * Builds a custom zone id in the form TimeZone.getTimeZone accepts. -330 gives "GMT-05:30" and
     * 345 gives "GMT+05:40"; zero gives "GMT+00:00", and null gives plain "GMT".
     */
    public static String formatGmtOffset(Integer gmtOffsetMinutes) {
        String result = "GMT";

        if (gmtOffsetMinutes != null) {
            // the offset is rounded down to whole ten minutes
            long roundedMinutes = Math.abs(gmtOffsetMinutes) / 10 * 10;

            long hours = TimeUnit.MINUTES.toHours(roundedMinutes);
            long offsetMinutes = roundedMinutes - TimeUnit.HOURS.toMinutes(hours);
            String sign = gmtOffsetMinutes < 0 ? "-" : "+";
            result += String.format(Locale.US, "%s%02d:%02d", sign, hours, offsetMinutes);
        }
        return result;
    }

    /**
     * Open gives the open label, and anything else the busy label.
     */
    public static String pickLabel(boolean open, String labelString, Context context) {
        if (open) {
            return context.getString(R.string.label_open);
        } else {
            return context.getString(R.string.label_busy);
        }
    }

    /**
     * Works in GMT. A period whose start and end fall on the same day of year, with the start
     * first, is kept as it is. Any other period is cut into a first piece ending at 23:59 of its
     * start day, and a last piece from 00:00 of its end day, dropped when it would start and end
     * at the same instant. A full 00:00–23:59 piece is added for each day in between. Pieces are
     * appended first piece, last piece, then the middle days.
     */
    public static List<WeekTimePeriod> splitOvernightPeriods(List<WeekTimePeriod> periods) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT"));
        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.setTimeZone(TimeZone.getTimeZone("GMT"));
        Calendar helper = Calendar.getInstance();
        helper.setTimeZone(TimeZone.getTimeZone("GMT"));
        List<WeekTimePeriod> result = new ArrayList<>();
        for (WeekTimePeriod period : periods) {
            calendar.setTime(period.startDate);
            calendarEnd.setTime(period.endDate);
            if (calendar.get(Calendar.DAY_OF_YEAR) == calendarEnd.get(Calendar.DAY_OF_YEAR)
                    && calendar.before(calendarEnd)) {
                result.add(period);
            } else {
                // For example, Friday 22:00 to Saturday 02:00 becomes 22:00–23:59 on Friday and
                // 00:00–02:00 on Saturday.
                WeekTimePeriod current = new WeekTimePeriod();
                current.startDate = calendar.getTime();
                // Resetting to the epoch clears every field before the day of year is set, so the
                // piece carries the epoch's year at 00:00 GMT. Setting the next day and
                // subtracting a minute gives 23:59.
                helper.setTime(new Date(0));
                helper.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
                helper.add(Calendar.MINUTE, -1);
                current.endDate = helper.getTime();

                WeekTimePeriod next = new WeekTimePeriod();
                helper.setTime(new Date(0));
                helper.set(Calendar.DAY_OF_YEAR, calendarEnd.get(Calendar.DAY_OF_YEAR));
                next.startDate = helper.getTime();
                next.endDate = calendarEnd.getTime();

                result.add(current);
                if (!next.startDate.equals(next.endDate)) {
                    result.add(next);
                }

                for (int i = calendar.get(Calendar.DAY_OF_YEAR) + 1; i < calendarEnd.get(Calendar.DAY_OF_YEAR); i++) {
                    WeekTimePeriod fullDay = new WeekTimePeriod();
                    helper.setTime(new Date(0));
                    helper.set(Calendar.DAY_OF_YEAR, i);
                    fullDay.startDate = helper.getTime();
                    helper.setTime(new Date(0));
                    helper.set(Calendar.DAY_OF_YEAR, i + 1);
                    helper.add(Calendar.MINUTE, -1);
                    fullDay.endDate = helper.getTime();
                    result.add(fullDay);
                }
            }
        }
        return result;
    }

    /**
     * Works on a copy of the list but extends the WeekTimePeriod objects themselves, so the
     * caller's periods change. Each element in turn absorbs and removes every other period that
     * overlaps it or comes within two seconds of its edges. The current element matches none of
     * the tests and stays, and because every comparison is strict, an exact duplicate of it stays
     * too.
     */
    public static List<WeekTimePeriod> mergeOverlappingPeriods(List<WeekTimePeriod> periods) {
        if (periods == null) {
            return null;
        }
        List<WeekTimePeriod> result = new ArrayList<>();
        List<WeekTimePeriod> before = new ArrayList<>(periods);
        Calendar calendar = Calendar.getInstance();
        for (int counter = 0; counter < before.size(); counter++) {
            // iterating through each element in the list
            WeekTimePeriod current = before.get(counter);

            // periods that overlap the current one, or touch it within two seconds, are merged into it
            Iterator<WeekTimePeriod> iterator = before.iterator();
            while (iterator.hasNext()) {
                WeekTimePeriod next = iterator.next();
                if (next.startDate.after(current.startDate) && next.startDate.before(current.endDate)) {
                    // merge start (extend)
                    if (next.endDate.after(current.endDate)) current.endDate = next.endDate;
                    iterator.remove();
                } else if (next.endDate.after(current.startDate) && next.endDate.before(current.endDate)) {
                    // merge end (extend)
                    if (next.startDate.before(current.startDate)) current.startDate = next.startDate;
                    iterator.remove();
                } else {
                    // next start with 2 second correction crosses with the current period boundaries
                    calendar.setTime(next.startDate);
                    // Take current 09:00–12:00 and next 12:00–15:00. Next's start is not strictly
                    // before current's end, but 11:59:58 is, so current grows to 09:00–15:00.
                    calendar.add(Calendar.SECOND, -2);
                    if (calendar.getTime().after(current.startDate) && calendar.getTime().before(current.endDate)) {
                        // merge start (extend)
                        if (next.endDate.after(current.endDate)) current.endDate = next.endDate;
                        iterator.remove();
                    } else {
                        // next end with 2 second correction crosses with the current period boundaries
                        calendar.setTime(next.endDate);
                        calendar.add(Calendar.SECOND, 2);
                        if (calendar.getTime().after(current.startDate) && calendar.getTime().before(current.endDate)) {
                            // merge end (extend)
                            if (next.startDate.before(current.startDate)) current.startDate = next.startDate;
                            iterator.remove();
                        }
                    }
                }
            }
            result.add(current);
        }
        return result;
    }

    /**
     * Whether to use the 24-hour form follows the device setting.
     */
    public static WeekTimeIndex buildWeekScheduleDefault(List<WeekTimePeriod> periods) {
        return buildWeekSchedule(periods, android.text.format.DateFormat.is24HourFormat(Application.getInstance()));
    }

    /**
     * Merges, splits overnight periods, then groups "from - to" strings under the GMT weekday of
     * each piece's start (Calendar.DAY_OF_WEEK, 1 for Sunday). Each day's list is created on first
     * use, and strings keep the order that splitOvernightPeriods returns.
     */
    public static WeekTimeIndex buildWeekSchedule(List<WeekTimePeriod> periods, boolean is24h) {
        List<WeekTimePeriod> split = CustomerFormatHelper.splitOvernightPeriods(CustomerFormatHelper.mergeOverlappingPeriods(periods));
        WeekTimeIndex result = new WeekTimeIndex();
        if (split != null) {
            for (WeekTimePeriod period : split) {
                Calendar start = Calendar.getInstance();
                start.setTimeZone(TimeZone.getTimeZone("GMT"));
                start.setTime(period.startDate);
                if (result.get(start.get(Calendar.DAY_OF_WEEK)) == null) {
                    result.put(start.get(Calendar.DAY_OF_WEEK), new ArrayList<>());
                }
                ((List) result.get(start.get(Calendar.DAY_OF_WEEK))).add(formatPeriod(period, is24h));
            }
        }
        return result;
    }

    /**
     * The same weekday grouping as buildWeekSchedule, but it keeps the period objects and does no
     * merging or splitting. A null list gives an empty index.
     */
    public static WeekTimeIndex groupPeriodsByWeekday(List<WeekTimePeriod> periods) {
        WeekTimeIndex result = new WeekTimeIndex();
        if (periods != null) {
            for (WeekTimePeriod period : periods) {
                Calendar start = Calendar.getInstance();
                start.setTimeZone(TimeZone.getTimeZone("GMT"));
                start.setTime(period.startDate);
                int dayOfWeek = start.get(Calendar.DAY_OF_WEEK);
                List convertedPeriods = (List) result.get(dayOfWeek);
                if (convertedPeriods == null) {
                    convertedPeriods = new ArrayList<>();
                    result.put(dayOfWeek, convertedPeriods);
                }
                convertedPeriods.add(period);
            }
        }
        return result;
    }

    /**
     * No periods gives the all-day message. Otherwise there is one formatPeriod line per period,
     * in the given order, using the device's 12- or 24-hour form.
     */
    public static String formatScheduleText(List<WeekTimePeriod> week) {
        if (week == null || week.isEmpty()) {
            return Application.getInstance().getString(R.string.msg_schedule_all_day);
        } else {
            boolean is24h = android.text.format.DateFormat.is24HourFormat(Application.getInstance());
            List<String> scheduleRows = new ArrayList<>();
            for (WeekTimePeriod period : week) {
                scheduleRows.add(formatPeriod(period, is24h));
            }
            return TextUtils.join("\n", scheduleRows);
        }
    }

    /**
     * With no hours given, the result is closed. A missing time means now, and a missing zone
     * means UTC. Unless assumeValidForAllServices is set, only periods of the selected order type
     * count. Bounds are exclusive: with 09:00–22:00, 10:00 is inside, but exactly 09:00 or 22:00
     * is not.
     */
    public static boolean isWithinServiceHours(Date openDateTime,
                                               TimeZone openTimeZone,
                                               List<WeekTimePeriod> hours,
                                               boolean assumeValidForAllServices,
                                               OrderDto.OrderType selectedOrderType) {
        if (hours == null || hours.isEmpty()) {
            return false;
        }

        if (openDateTime == null) {
            openDateTime = new Date();
        }
        if (openTimeZone == null) {
            openTimeZone = TimeZone.getTimeZone("UTC");
        }

        Calendar test = Calendar.getInstance();
        test.setTimeZone(openTimeZone);
        test.setTime(openDateTime);

        long minutesOfWeek = CustomerFormatHelper.minutesOfWeek(test);

        Calendar start = Calendar.getInstance();
        start.setTimeZone(TimeZone.getTimeZone("UTC")); //the times are always GMT+0
        Calendar end = Calendar.getInstance();
        end.setTimeZone(TimeZone.getTimeZone("UTC")); //the times are always GMT+0

        boolean storeIsOpenSomewhere = false;
        for (WeekTimePeriod period : hours) {
            if (assumeValidForAllServices == false && selectedOrderType != period.serviceType) {
                continue;
            }
            start.setTime(period.startDate);
            end.setTime(period.endDate);
            long minutesOfWeekBeginAdjusted = CustomerFormatHelper.minutesOfWeek(start);
            long minutesOfWeekEndAdjusted = CustomerFormatHelper.minutesOfWeek(end);
            if (minutesOfWeek > minutesOfWeekBeginAdjusted && minutesOfWeek < minutesOfWeekEndAdjusted) {
                storeIsOpenSomewhere = true;
                break;
            }
        }
        return storeIsOpenSomewhere;
    }

    /**
     * The id must be non-null and at least eight characters long; a shorter one throws
     * StringIndexOutOfBoundsException.
     */
    public static String shortId(String id) {
        return id.substring(0, 8);
    }

    /**
     * Tries the title first, then the full address, then the coordinates. It falls back to the "my
     * location" text when the address is null or none of these is set.
     */
    public static String describeLocation(AddressModel address) {
        if (address == null) {
            final String valueWhenNoAddress = Application.getInstance().getString(R.string.my_location);
            return valueWhenNoAddress;
        }

        String addressTitle = address.getTitle();

        if (!TextUtils.isEmpty(addressTitle)) {
            return addressTitle;
        } else if (!TextUtils.isEmpty(address.fullAddress)) {
            return address.fullAddress;
        } else if (address.hasCoordinates()) {
            return CustomerFormatHelper.formatCoordinates(address.latitude, address.longitude);
        } else {
            final String defaultAddress = Application.getInstance().getString(R.string.my_location);
            return defaultAddress;
        }
    }

    /**
     * The extra details go through their resource format and the comment is used as it is, joined
     * by ", ". The result is null when neither is present or the address is null.
     */
    public static String describeAddressDetails(AddressModel address) {
        if (address == null) return null;

        List<String> details = new ArrayList<>();
        if (!TextUtils.isEmpty(address.extraDetails)) {
            details.add(String.format(Application.getInstance().getString(R.string.address_extra_details_fmt), address.extraDetails));
        }

        if (!TextUtils.isEmpty(address.comment)) {
            details.add(address.comment);
        }
        if (details.size() > 0) {
            return TextUtils.join(", ", details);
        }

        return null;
    }

    /**
     * Wraps text whose direction differs from the default locale's in Unicode direction marks, so
     * it displays correctly inside text of the other direction.
     */
    public static String wrapInBidi(String object) {
        return BidiFormatter.getInstance().unicodeWrap(object);
    }

    /**
     * Null gives the "my location" text. Otherwise the address is converted to an AddressModel and
     * follows describeLocation's order of choices.
     */
    public static String describeProfileAddress(ProfileAddressDto address) {
        if (address == null) {
            final String valueWhenNoAddress = Application.getInstance().getString(R.string.my_location);
            return valueWhenNoAddress;
        }

        return describeLocation(new AddressModel(address));
    }

    /**
     * Joins building, street and city with ", ", adding a separator only when a later part is
     * non-empty; building B and street S with no city give "B, S". The city is appended whenever
     * it is non-null.
     */
    public static String formatAddress(AddressDto address) {
        if (address == null) {
            final String valueWhenNoAddress = Application.getInstance().getString(R.string.my_location);
            return valueWhenNoAddress;
        }

        String description = "";

        if (!CryptoUtils.isEmptyString(address.building)) {
            String housePostfix = CryptoUtils.isEmptyString(address.street) &&
                    CryptoUtils.isEmptyString(address.city)
                    ? "" : ", ";
            description += address.building + housePostfix;
        }

        if (!CryptoUtils.isEmptyString(address.street)) {
            String streetPostfix = CryptoUtils.isEmptyString(address.city) ? "" : ", ";
            description += address.street + streetPostfix;
        }

        if (address.city != null) {
            description += address.city;
        }

        return description;
    }

    /**
     * The surcharge is a percentage, so 250 with 12 gives 250 × 0.12 = 30.00. Dividing by 100
     * always terminates, so divide needs no rounding mode.
     */
    public static BigDecimal multiplyByPercent(BigDecimal price, BigDecimal surcharge) {
        return price.multiply(surcharge.divide(ONE_HUNDRED));
    }

    public static String toEncodedPolyline(List<LatLng> line) {
        return PolyUtil.encode(line);
    }

    /** A time of day in the device's 12 or 24 hour form. */
    public static String formatTime(Date date) {
        return formatTimeOfDay(date);
    }

    /** A server date, either a plain date or an ISO date-time (see parseIsoDateTime). */
    public static Date parseFlexibleDate(String string) {
        return parseIsoDateTime(string);
    }

    /** A promo's periods as "from - to" texts by weekday, as its details screen lists them. */
    public static WeekTimeIndex groupByWeekday(List<WeekTimePeriod> periods) {
        return buildWeekScheduleDefault(periods);
    }

    /**
     * Goes through formatPriceForStore, so the store's currency is used and a zero decimal part is
     * dropped.
     */
    public static String formatPrice(BigDecimal amount, StoreLessDto store) {
        return formatPriceForStore(amount, store);
    }

    /** A modifier's extra charge, e.g. "+50 ₽"; nothing for a free modifier. */
    public static String formatModifierPrice(BigDecimal amount, AvailableCurrency currency, boolean roundToWhole) {
        if (amount == null || amount.compareTo(BigDecimal.ZERO) == 0) return "";
        return "+" + formatCurrency(amount, currency, roundToWhole);
    }

    /** A stop-listed modifier's label with the quantity left, e.g. "Cheese (3 pcs)". */
    public static String formatStockLabel(String name, int availableQuantity, int unitAbbreviationRes) {
        // The unit text comes from the resource id, and the count is printed with %d in the device
        // locale.
        return String.format("%s (%d %s)", name, availableQuantity,
                Application.getInstance().getString(unitAbbreviationRes));
    }

    /** A menu item's net weight or volume; the volume unit, when set, is the one shown. */
    public static String formatNetWeight(Context context, BigDecimal netWeight, UnitsOfMeasure uom, UnitsOfMeasure volumeUom) {
        return formatWeight(context, netWeight, uom, volumeUom);
    }

    /**
     * Without a preferred unit, the kilogram and gram rules of the four-argument form apply.
     */
    public static String formatWeight(Context context, BigDecimal weight, UnitsOfMeasure uom) {
        return formatWeight(context, weight, uom, null);
    }

    /**
     * The full store DTO is accepted where formatPriceForStore takes a StoreLessDto, so the same
     * currency rules apply.
     */
    public static String formatTotal(BigDecimal amount, StoreFullDto store) {
        return formatPriceForStore(amount, store);
    }

    /**
     * Empty for null, as in formatDateTimeOrEmpty.
     */
    public static String formatDateTime(Date date) {
        return formatDateTimeOrEmpty(date);
    }

    /**
     * "0" for null or zero, as in formatWhole.
     */
    public static String toWholeString(BigDecimal amount) {
        return formatWhole(amount);
    }

    /** A store's phone as shown on its info tab (international format). */
    public static String formatPhone(String phone) {
        return formatPhoneNumber(phone);
    }

    /** A number of loyalty points, e.g. "5 points". */
    public static String formatPoints(Integer points, Context context) {
        // points is unboxed for the plural lookup, so it must not be null.
        return context.getResources().getQuantityString(com.mirotra.customer.R.plurals.points, points, points);
    }

    /** A map marker's icon drawn from a drawable, under the name the delivery map uses. */
    public static BitmapDescriptor bitmapDescriptorFromDrawable(Context context, int drawableResId) {
        return toBitmapDescriptor(context, drawableResId);
    }

    /** An amount in the currency, not rounded to whole units (as the order's services card shows it). */
    public static String formatPrice(BigDecimal amount, AvailableCurrency currency) {
        return formatPrice(amount, currency, false);
    }

    /** A promo's validity period (formatDateRange); empty when it has no dates. */
    public static String formatValidity(Date from, Date to, Context context) {
        return formatDateRange(from, to, context);
    }



    /** What a promo gives (its award), as its details screen shows it under the name. */
    public static String formatPrice(PromoDetailsDto promo, Context context) {
        return formatPromoAward(promo, context);
    }

    /** What the customer has to order for a promo (its triggers), as its details screen lists them. */
    public static String formatConditions(PromoDetailsDto promo, Context context) {
        return describePromoTriggers(promo, context);
    }

    /** A news item's ISO publish date as its card shows it (the date, as formatDateString gives it); null for none. */
    public static String formatIsoDateTimeString(String strDate) {
        return strDate == null ? null : formatDateString(strDate);
    }

    /** The phone the confirming call goes to, in international format, as the phone-call screen shows it. */
    public static String toWholeString(String phone) {
        return formatPhoneNumber(phone);
    }
}
