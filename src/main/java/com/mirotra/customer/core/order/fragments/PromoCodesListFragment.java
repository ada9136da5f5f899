/*
 * Lists promo codes passed in the arguments. When the list is editable, the user can add codes
 * through a toolbar plus button and remove a code by tapping it. Adding and editing go through the
 * host's order view, which acts as a PromoCodesHost. The host gets this fragment as the listener,
 * and entered codes come back through onPromoCodeAdded. The fragment owns the promoCodes list,
 * which it mutates in place. A null list stands for no codes, and the adapter is reset after each
 * change.
 */
package com.mirotra.customer.core.order.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.activities.BaseActivity;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.adapters.OnIndexClickListener;
import com.mirotra.customer.core.common.helpers.DialogHelper;
import com.mirotra.customer.core.common.misc.CategoryItem;
import com.mirotra.customer.core.order.adapters.TextItemAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import analytics.Analytics;
import order.OrderHost;

public class PromoCodesListFragment extends BaseFragment implements OnIndexClickListener, AddPromoCodeFragment.PromoCodeListener {

    public static final String TAG = "PromoCodesListFragment";

    RecyclerView recyclerView;
    ImageView addButton;

    private TextItemAdapter adapter;
    /**
     * This is null when no codes were passed in, and again after the last code is deleted.
     */
    private List<String> promoCodes;
    private boolean editable;

    public interface PromoCodesHost {
        void onAddPromoCode(AddPromoCodeFragment.PromoCodeListener listener);

        void onEditPromoCodes(List<String> promoCodes);
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    /**
     * A null list is simply not stored, and the fragment then reads it back as null.
     */
    public static PromoCodesListFragment newInstance(@Nullable List<String> promoCodes, boolean isEditable) {
        Bundle args = new Bundle();
        args.putInt("layoutIdArg", R.layout.fragment_promo_codes);
        args.putBoolean("is_editable", isEditable);
        if (promoCodes != null) {
            args.putStringArrayList("promo_codes", new ArrayList<>(promoCodes));
        }
        PromoCodesListFragment fragment = new PromoCodesListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.trackScreen("mirotra.customer.order.promoCodes");
        Bundle args = getArguments();
        if (args != null) {
            promoCodes = args.getStringArrayList("promo_codes");
            editable = args.getBoolean("is_editable", false);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        BaseActivity activity = getActivity2();
        // The view setup below needs a BaseActivity. If none is present, this fails fast with a
        // NullPointerException.
        Objects.requireNonNull(activity);

        Button editButton = view.findViewById(R.id.promo_code_edit_list);
        editButton.setOnClickListener(view1 -> openEditPromoCodes());
        // The edit button is hidden rather than disabled when the list is read-only.
        editButton.setVisibility(editable ? View.VISIBLE : View.GONE);

        addButton = (ImageView) LayoutInflater.from(activity).inflate(R.layout.toolbar_plus_button, null);
        addButton.setOnClickListener(view1 -> openAddPromoCode());
        setupToolbar(activity);

        recyclerView = view.findViewById(R.id.promo_code_items);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        adapter = new TextItemAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        adapter.setItems(promoCodes);
    }

    @Override
    public boolean allowsSwipeBack() {
        // The title and plus button are set up again each time this method is called. The method
        // always returns false.
        setupToolbar(getActivity2());
        return false;
    }

    private void setupToolbar(BaseActivity activity) {
        activity.setTitle(R.string.promo_code_empty);
        // Checking the parent keeps the plus button from being added to the toolbar twice when
        // setupToolbar runs again.
        if (editable && addButton.getParent() == null) {
            activity.addToolbarButton(addButton);
        }
    }

    private void openAddPromoCode() {
        PromoCodesHost promoHost = getPromoCodesHost();

        // Adding requires both an editable list and a host; otherwise the tap does nothing.
        if (!editable || promoHost == null) {
            return;
        }
        promoHost.onAddPromoCode(this);
    }

    private void openEditPromoCodes() {
        PromoCodesHost promoHost = getPromoCodesHost();

        if (!editable || promoHost == null) {
            return;
        }
        // The host receives this fragment's list itself, which may be null.
        promoHost.onEditPromoCodes(promoCodes);
    }

    @Nullable
    private PromoCodesHost getPromoCodesHost() {
        FragmentActivity activity = getActivity();
        if (activity instanceof OrderHost) {
            return ((OrderHost) activity).getOrderView();
        }
        return null;
    }

    @Override
    public void onIndexClick(int i) {
        // Read-only lists ignore taps, so no delete dialog is shown.
        if (!editable) {
            return;
        }
        Context context = getContext();
        final String promoCode = adapter.getItem(i);
        if (context == null || promoCode == null) {
            return;
        }
        List<CategoryItem> items = new ArrayList<>();
        items.add(new CategoryItem(context.getString(R.string.delete), dialog -> {
            if (promoCodes != null && !promoCodes.isEmpty()) {
                // List.remove deletes only the first matching entry. With ["A", "B", "A"],
                // deleting "A" leaves ["B", "A"].
                promoCodes.remove(promoCode);
                if (promoCodes.isEmpty()) {
                    // Use a null for no promo codes
                    promoCodes = null;
                }
                adapter.setItems(promoCodes);
            }
        }));
        setDialog(DialogHelper.createListDialog(items, getContext()));
    }

    @Override
    public void onPromoCodeAdded(String promoCodeString) {
        // Empty or null input is ignored, so blank entries never reach the list.
        if (TextUtils.isEmpty(promoCodeString)) {
            return;
        }

        BaseActivity activity = getActivity2();
        Objects.requireNonNull(activity);
        // The toolbar is set up again after returning from the add screen, which restores the
        // title and re-adds the plus button if it is detached.
        setupToolbar(activity);
        if (promoCodes == null) {
            promoCodes = new ArrayList<>();
        }
        // There is no duplicate check; adding "A" to ["A"] gives ["A", "A"].
        promoCodes.add(promoCodeString);
        adapter.setItems(promoCodes);
    }
}
