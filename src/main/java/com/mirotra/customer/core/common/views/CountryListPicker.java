/*
 * A text field that cannot be typed into and shows a chosen country calling code. Tapping or
 * focusing it opens a single-choice dialog listing every country. init starts an async load that
 * turns each country into one entry per calling code, names each entry by its translation for the
 * default ISO3 country, and sorts the entries by name. On the main thread the result replaces
 * countryInfoList and preselects an entry. A cca2 given to setCodeByCca2 before the load finishes
 * waits in cca2ToSet. Picks made in the inner CountryPopup set selectedCallingCode, the text and
 * the tag, and notify the CallingCodePickedListener.
 */
package com.mirotra.customer.core.common.views;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;

import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.adapters.SectionedListAdapter;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.helpers.ResourceHelper;
import com.mirotra.customer.core.common.misc.CallingCodeInfo;
import com.mirotra.customer.core.common.misc.CountryInfo;
import com.mirotra.customer.core.common.utils.ApiClientManager;
import com.mirotra.customer.core.common.utils.CryptoUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class CountryListPicker extends AppCompatEditText implements View.OnClickListener {
    private static final String LOG_TAG = "CountryListPicker";

    /**
     * Empty until the load completes. The click and focus handlers copy it into the adapter only
     * while the adapter is empty, so a dialog opened before loading finishes leaves the adapter
     * empty, and a later open fills it.
     */
    private List<CallingCodeInfo> countryInfoList = new ArrayList<>();
    private SectionedListAdapter countryListAdapter;
    private CountryPopup dialogPopup;
    /**
     * Serves as the key into each country's translations and as the cca3 matched when picking the
     * default entry.
     */
    private String defaultCountryISO3;
    /**
     * A cca2 requested before the list was loaded. It is checked once, when the load result
     * arrives, and takes priority over the default cca3 match.
     */
    private String cca2ToSet;
    /**
     * setOnClickListener is overridden to store the outside listener here, because the view
     * registers itself as its real click listener.
     */
    private View.OnClickListener listener;
    private CallingCodeInfo selectedCallingCode;
    private CallingCodePickedListener onCodePickedListener;

    public CountryListPicker(Context context) {
        this(context, null);
    }

    public CountryListPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Each calling code becomes its own entry, so a country with codes "1" and "2" yields two
     * entries with the same name and flag. The name is the translation under defaultCountryISO3
     * when that is non-empty, else the country's own name.
     */
    private Observable<List<CallingCodeInfo>> getCallingCodeList() {
        return ResourceHelper.loadCountryList(getContext()).map(countryInfoList -> {
            // The field is read when the map runs on the io thread, not when this method is
            // called.
            String defaultCountry = defaultCountryISO3;
            List<CallingCodeInfo> callingCodeDataList = new ArrayList<>();
            for (CountryInfo countryInfo : countryInfoList) {
                for (String callingCode : countryInfo.callingCode) {
                    String localizedCountryName = countryInfo.translations.get(defaultCountry);
                    CallingCodeInfo callingCodeData = new CallingCodeInfo();
                    callingCodeData.callingCode = callingCode;
                    callingCodeData.name = TextUtils.isEmpty(localizedCountryName) ? countryInfo.name : localizedCountryName;
                    callingCodeData.cca3 = countryInfo.cca3;
                    callingCodeData.cca2 = countryInfo.cca2;
                    callingCodeData.flag = countryInfo.flag;
                    callingCodeDataList.add(callingCodeData);
                }
            }
            // String.compareTo orders names by character code, which is case-sensitive and not
            // locale-aware.
            Collections.sort(callingCodeDataList, (o1, o2) -> o1.name.compareTo(o2.name));
            return callingCodeDataList;
        });

    }

    private void init() {
        try {
            // getISO3Country throws when the locale's country has no three-letter code. It returns
            // an empty string when the locale has no country, and the check below covers both
            // cases.
            defaultCountryISO3 = Locale.getDefault().getISO3Country();
        } catch (MissingResourceException ex) {
            Logger.errorWithTag(LOG_TAG, ex.toString());
        }
        if (TextUtils.isEmpty(defaultCountryISO3)) {
            defaultCountryISO3 = Locale.US.getISO3Country();
        }

        // With TYPE_NULL no text can be entered. The listener is registered through super because
        // this class's own setOnClickListener only stores the listener.
        setInputType(InputType.TYPE_NULL);
        super.setOnClickListener(this);

        setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // This check stops a focus event from stacking a second dialog over one that is
                // already showing.
                if (!dialogPopup.isShowing()) {
                    if (countryListAdapter.getCount() == 0) {
                        countryListAdapter.setItems(countryInfoList);
                    }
                    dialogPopup.show(0);
                    BaseFragment.hideSoftKeyboard(scanForActivity(getContext()));
                }
            }
        });

        // Loading runs on the io scheduler and the result is handled on the main thread. Errors go
        // to Logger.logException, and in that case countryInfoList stays empty.
        getCallingCodeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(countryInfo -> {
                    this.countryInfoList = countryInfo;
                    String countryCode = defaultCountryISO3;
                    String callingCode = "";
                    CallingCodeInfo selectedCountry = null;
                    if (TextUtils.isEmpty(cca2ToSet)) {
                        // The loops do not break, so the last matching entry in name order is
                        // kept. For a country listed under several calling codes, that is its last
                        // entry.
                        for (CallingCodeInfo countryData : countryInfo) {
                            if (countryData.cca3.equals(countryCode)) {
                                callingCode = countryData.callingCode;
                                selectedCountry = countryData;
                            }
                        }
                    } else {
                        for (CallingCodeInfo countryData : countryInfo) {
                            if (countryData.cca2.equals(cca2ToSet)) {
                                countryCode = countryData.cca3;
                                callingCode = countryData.callingCode;
                                selectedCountry = countryData;
                            }
                        }
                    }

                    // If nothing matched, the country code becomes the US ISO3 code and the
                    // calling code becomes "1". selectedCountry keeps whatever the loops left in
                    // it.
                    if (TextUtils.isEmpty(callingCode)) {
                        countryCode = Locale.US.getISO3Country();
                        callingCode = "1";
                    }

                    setSelectedForCountry(countryCode, callingCode, selectedCountry);

                }, Logger::logException);

        // The handlers above use the adapter and popup only when events arrive, which happens
        // after init returns and these fields are set.
        countryListAdapter = new SectionedListAdapter(getContext());

        dialogPopup = new CountryPopup(countryListAdapter);

    }

    /**
     * Walks down the chain of ContextWrapper base contexts until it finds a FragmentActivity. It
     * returns null for a context outside any activity, such as the application context.
     */
    private FragmentActivity scanForActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof FragmentActivity) {
            return (FragmentActivity) context;
        } else if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }

        return null;
    }

    private void setSpinnerText(CallingCodeInfo codeInfo) {
        // The text shows the flag, the name and the code with a plus, for example the flag, then
        // "Germany +49". The tag holds only the bare code, "49".
        setText(codeInfo.flag + " " + codeInfo.name + " +" + codeInfo.callingCode);
        setTag(codeInfo.callingCode);
    }

    public CallingCodeInfo getPickedCallingCode() {
        return selectedCallingCode;
    }

    @Override
    public void onClick(View v) {
        // The dialog always opens at position 0. The outside listener runs after the dialog is
        // shown and the keyboard is hidden.
        if (countryListAdapter.getCount() == 0) {
            countryListAdapter.setItems(countryInfoList);
        }
        dialogPopup.show(0);
        BaseFragment.hideSoftKeyboard(scanForActivity(getContext()));

        executeUserClickListener(v);
    }

    private void executeUserClickListener(View v) {
        if (listener != null) {
            listener.onClick(v);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Closes an open dialog together with the view, so it does not stay on screen after the
        // view leaves its window.
        if (dialogPopup.isShowing()) {
            dialogPopup.dismiss();
        }
    }

    /**
     * Once the list is loaded, the last entry with a matching cca2 is selected. If none matches,
     * callingCode stays empty and setSelectedForCountry leaves the selection unchanged. Before
     * loading, the value is kept in cca2ToSet for the load result.
     */
    public void setCodeByCca2(String cca2) {
        String countryCode = defaultCountryISO3;
        String callingCode = "";
        CallingCodeInfo selectedCountry = null;

        if (!countryInfoList.isEmpty()) {
            for (CallingCodeInfo countryData : countryInfoList) {
                if (countryData.cca2.equals(cca2)) {
                    countryCode = countryData.cca3;
                    callingCode = countryData.callingCode;
                    selectedCountry = countryData;
                }
            }

            setSelectedForCountry(countryCode, callingCode, selectedCountry);

        } else {
            cca2ToSet = cca2;
        }
    }

    public void setCodeByTenantSettings() {
        // The tenant config's country code enum name replaces defaultCountryISO3. Clearing
        // cca2ToSet makes a later load result choose by cca3 instead of a pending cca2. Reads of
        // the field made before this call are unaffected.
        final String countryCode = Application.getAppComponent().getTenantConfig().getCountryCode().name();
        if (!CryptoUtils.isNullOrEmpty(countryCode)) {
            defaultCountryISO3 = countryCode;
            cca2ToSet = "";
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void setOnCodePickedListener(CallingCodePickedListener onCodePickedListener) {
        this.onCodePickedListener = onCodePickedListener;
    }

    /**
     * This method returns without changes when either code is empty. Unlike a pick in the dialog,
     * it does not notify onCodePickedListener.
     */
    public void setSelectedForCountry(String countryCode, String code, CallingCodeInfo selectedCountry) {
        if (TextUtils.isEmpty(countryCode) || TextUtils.isEmpty(code)) {
            return;
        }
        setSpinnerText(selectedCountry);
        selectedCallingCode = selectedCountry;
    }

    public interface CallingCodePickedListener {
        void onCallingCodePicked(CallingCodeInfo picked);
    }

    /**
     * A new AlertDialog is built on each show. dismiss clears the reference, so isShowing is false
     * after a pick or after detach.
     */
    private class CountryPopup implements DialogInterface.OnClickListener {
        private static final long DELAY_MILLIS = 10L;
        private final SectionedListAdapter listAdapter;
        private AlertDialog dialog;

        CountryPopup(SectionedListAdapter adapter) {
            listAdapter = adapter;
        }

        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        }

        public boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }

        @Override
        public void onClick(DialogInterface dialog, int position) {
            // selectedCallingCode is the outer view's field, so getPickedCallingCode returns this
            // pick afterwards.
            CallingCodeInfo pickedCountry = ((CallingCodeInfo) listAdapter.getItem(position));
            selectedCallingCode = pickedCountry;
            setSpinnerText(pickedCountry);

            if (onCodePickedListener != null) {
                onCodePickedListener.onCallingCodePicked(pickedCountry);
            }

            dismiss();
        }

        public void show(final int position) {
            if (listAdapter == null) return;

            // The dialog theme is resolved from an attribute. Item 0 is shown as checked whatever
            // position is passed, and taps call this popup's onClick.
            dialog = new AlertDialog.Builder(getContext(), ResourceHelper.getResourceIdFromAttr(getContext(), 2130970049))
                    .setSingleChoiceItems(listAdapter, 0, this)
                    .create();
            // Touches outside the dialog do not close it, so it closes only through a pick,
            // through the dialog's own cancel handling, or when the view detaches.
            dialog.setCanceledOnTouchOutside(false);
            final ListView listView = dialog.getListView();
            listView.setDivider(getResources().getDrawable(2131231316));
            listView.setFooterDividersEnabled(true);
            listView.setDividerHeight((int) ApiClientManager.dipToPixels(getContext(), 1));

            // Ползунок быстрой прокрутки виден во время прокрутки и скрывается через DELAY мс после остановки
            listView.setFastScrollEnabled(true);
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                private static final int DELAY = 2000;
                private Handler handler = new Handler();
                private AbsListView view;

                private Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Runs 2000 ms after scrolling stops, and drops the stored list reference
                        // once the scrollbar is hidden.
                        view.setFastScrollAlwaysVisible(false);
                        view = null;
                    }
                };

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    if (scrollState != SCROLL_STATE_IDLE) {
                        view.setFastScrollAlwaysVisible(true);
                        // Removing the pending hide means that scrolling again within 2000 ms
                        // keeps the scrollbar visible.
                        handler.removeCallbacks(runnable);

                    } else {
                        this.view = view;
                        handler.postDelayed(runnable, DELAY);
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                }
            });

            // Posting the selection, even with a 10 ms delay, lets it run after the dialog's list
            // has been shown and laid out.
            listView.postDelayed(() -> listView.setSelection(position), DELAY_MILLIS);

            dialog.show();
        }
    }
}
