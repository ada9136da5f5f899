/*
 * Shows the list of existing legal documents and opens a chosen one through the host activity. The
 * RecyclerView is looked up in onViewReady and filled in onViewCreated, so it depends on that
 * lookup having happened by then. A tap on a row calls openDocument, which passes the document's
 * name resource and URL to the activity.
 */
package com.mirotra.customer.core.legal.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.Analytics;
import com.mirotra.customer.R;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.legal.activity.LegalInformationActivity;
import com.mirotra.customer.core.legal.adapters.LegalDocumentAdapter;
import com.mirotra.customer.core.legal.models.LegalDocument;

public class LegalInformationFragment extends BaseFragment {
    private static final String TAG = "LegalInformationFragment";

    private RecyclerView recyclerView;

    @Override
    protected String getLogTag() {
        return TAG;
    }

    /**
     * Passes the list layout in the arguments under the key layoutIdArg instead of inflating it
     * here.
     */
    public static LegalInformationFragment newInstance() {
        Bundle args = new Bundle();
        args.putInt("layoutIdArg", R.layout.legal_documents);
        LegalInformationFragment
                fragment = new LegalInformationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Analytics.trackScreen("mirotra.customer.common.legal");
        getBaseActivity().setBackNavigationIcon(R.drawable.vector_arrow_back_24);
        getActivity().setTitle(R.string.title_legal_information);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter may remove the tenant policy from the list returned by getExistingDocuments,
        // and each tapped document goes to openDocument below.
        recyclerView.setAdapter(new LegalDocumentAdapter(LegalDocument.getExistingDocuments(), (document) -> openDocument(document)));
    }

    @Override
    protected void onViewReady(View view) {
        recyclerView = findView(R.id.recycler_view);
    }

    /**
     * Works only when hosted by LegalInformationActivity, since the host is cast without a check;
     * nameRes becomes the title resource and documentUrl the link.
     */
    private void openDocument(LegalDocument LegalDocument) {
        ((LegalInformationActivity) getActivity()).openDocument(LegalDocument.nameRes, LegalDocument.documentUrl);
    }
}
