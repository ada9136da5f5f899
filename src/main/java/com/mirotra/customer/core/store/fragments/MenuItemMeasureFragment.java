/*
 * Lets the user enter a quantity for a menu item sold by measure, then adds it to the cart through
 * the presenter. The item, currency and starting amount arrive in the arguments as JSON and a
 * plain string, and are parsed in onViewCreated. The submit button is enabled only for a positive
 * amount, and its label shows the amount times priceWithPromo, updated as the user types. The
 * keyboard Done key submits under the same positive rule.
 */
package com.mirotra.customer.core.store.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.models.AvailableCurrency;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.store.injection.presenter.StoreMenuPresenter;
import com.mirotra.customer.core.store.vo.MenuItemVo;

import java.math.BigDecimal;

import presenter.PresenterProvider;
import analytics.Analytics;

public class MenuItemMeasureFragment extends BaseFragment {
    public static final String TAG = "MenuItemMeasureFragment";

    private MenuItemVo menuItem;

    private AvailableCurrency currency;

    private StoreMenuPresenter getPresenter() {
        // Uses menu.PresenterProvider when the activity implements it, otherwise casts to the
        // other PresenterProvider; an activity implementing neither throws ClassCastException.
        return getActivity() instanceof menu.PresenterProvider ? ((menu.PresenterProvider) getActivity()).getMenuPresenter() : ((PresenterProvider) getActivity()).getStoreMenuPresenter();
    }

    TextView unitLabel;

    EditText amountInput;

    Button submitButton;

    public static MenuItemMeasureFragment newInstance(MenuItemVo menuItemVo, BigDecimal measureAmount, AvailableCurrency currency) {
        Bundle args = new Bundle();
        args.putInt("layoutIdArg", R.layout.overlay_login_input_phone);
        args.putString("menuItem", JsonUtils.getGson().toJson(menuItemVo));
        args.putString("currency", JsonUtils.getGson().toJson(currency));
        // A null amount is stored as "0", so the input is prefilled with 0 and the button starts
        // disabled.
        args.putString("measure_amount", measureAmount != null ? measureAmount.toPlainString() : BigDecimal.ZERO.toPlainString());

        MenuItemMeasureFragment fragment = new MenuItemMeasureFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected void onViewReady(View view) {
        unitLabel = findView(R.id.unitLabel);
        amountInput = findView(R.id.amount_input);
        submitButton = findView(R.id.button);

        setClickListenerById(R.id.button, v -> submitAmount());
    }

    @Override
    public void onPause() {
        super.onPause();

        onSearchSubmitted();
    }

    @Override
    public void onResume() {
        super.onResume();

        getPresenter().setBadgeCount(8);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.trackScreen("mirotra.customer.menuItem.measure");
        getActivity().setTitle(R.string.menu_item_amount_title);

        Bundle args = getArguments();
        if (args != null) {
            String menuItemJson = args.getString("menuItem");
            menuItem = JsonUtils.getGson().fromJson(menuItemJson, MenuItemVo.class);

            String currencyJson = args.getString("currency");
            currency = JsonUtils.getGson().fromJson(currencyJson, AvailableCurrency.class);

            String amount = args.getString("measure_amount");
            // The button is set up here because the text watcher is added later, so the setText
            // below does not reach updateSubmitButton.
            updateSubmitButton(amount);

            amountInput.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String amountText = amountInput.getText().toString();
                    // An empty string or a lone "." is not a number BigDecimal can parse, so the
                    // action is left unhandled.
                    if (TextUtils.isEmpty(amountText) || amountText.equals(".")) {
                        return false;
                    }
                    // Only amounts above zero submit; zero returns false and leaves the default
                    // Done handling.
                    if (new BigDecimal(amountText).compareTo(BigDecimal.ZERO) > 0) {
                        submitAmount();
                        return true;
                    }
                }
                return false;
            });

            if (!TextUtils.isEmpty(amount)) {
                // Select-all-on-focus lets typing replace the prefilled value, and the cursor is
                // placed at the end.
                amountInput.setSelectAllOnFocus(true);
                amountInput.setText(amount);
                amountInput.setSelection(amount.length());
                showKeyboardFor(amountInput);
            }

            // When the item has no unit of measure, a single space stands in for both the
            // measurement and the abbreviation in the label.
            String measurement = menuItem.uom != null ? getString(menuItem.uom.measurementRes) : " ";
            String abbreviation = menuItem.uom != null ? getString(menuItem.uom.abbreviationRes) : " ";
            unitLabel.setText(getString(R.string.menu_item_amount, measurement, abbreviation));

            amountInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String text = s.toString();
                    // Recomputes the enabled state and price label after every edit.
                    updateSubmitButton(text);
                }
            });
        }
    }

    private void submitAmount() {
        Intent data = new Intent();
        // The button is disabled for empty or "." text, and Done needs a positive amount, so the
        // string normally parses here.
        String amoutString = amountInput.getText().toString();
        data.putExtra("extra_weight", amoutString);
        onSearchSubmitted();

        // The amount is parsed twice, once for the quantity and once for the formatted quantity
        // label built with the item's unit.
        getPresenter().addPricedItem(menuItem, new BigDecimal(amoutString),
                CustomerFormatHelper.formatQuantity(getContext(), new BigDecimal(amoutString), menuItem.uom));
    }

    private void updateSubmitButton(String amountText) {
        if (TextUtils.isEmpty(amountText) || amountText.equals(".")) {
            submitButton.setEnabled(false);
            submitButton.setText(R.string.menu_item_add_to_cart_empty);
        } else {
            // Example: text "1.5" with priceWithPromo 4.00 gives 6.000 (the scales add), which
            // formatPrice renders with the currency; "0" shows a price but leaves the button
            // disabled.
            BigDecimal amount = new BigDecimal(amountText);
            submitButton.setEnabled(amount.compareTo(BigDecimal.ZERO) > 0);
            submitButton.setText(getString(R.string.menu_item_add_to_cart_filled, CustomerFormatHelper.formatPrice(amount.multiply(menuItem.priceWithPromo), currency, true)));
        }
    }
}
