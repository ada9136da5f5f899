/*
 * Shows the legal-information screens in a navigation-drawer activity. The first fragment is the
 * document list, shown with a back arrow. openDocument turns a title resource and a link into a
 * LegalDocument and pushes its viewer fragment onto the back stack, so Back returns to the list.
 */
package com.mirotra.customer.core.legal.activity;

import legal.LegalDocument;

import androidx.fragment.app.Fragment;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.activities.BaseNavDrawerActivity;
import com.mirotra.customer.core.legal.fragments.LegalInformationFragment;
import com.mirotra.customer.core.legal.fragments.ShowLegalInfoFragment;

public class LegalInformationActivity extends BaseNavDrawerActivity {
    @SuppressWarnings("unused")
    private static final String TAG = "LegalInformationActivity";

    /**
     * Resolves titleId to text here, so callers pass a string resource rather than a ready title.
     */
    public void openDocument(int titleId, String link) {
        LegalDocument document = new LegalDocument();
        document.title = getString(titleId);
        document.url = link;
        replaceFragmentWithBackStack(ShowLegalInfoFragment.Factory.createFragment(document));
    }

    @Override
    public void setBackNavigationIcon(int resid) {
        super.setBackNavigationIcon(resid);
    }

    @Override
    protected String getScreenName() {
        return TAG;
    }

    @Override
    protected Fragment createInitialFragment() {
        setBackNavigationIcon(R.drawable.vector_arrow_back_24);
        return LegalInformationFragment.newInstance();
    }
}
