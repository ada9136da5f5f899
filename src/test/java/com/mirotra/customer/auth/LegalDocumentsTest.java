/*
 * Robolectric tests of the legal documents, each starting the app from its launcher intent and
 * advancing it with AppRun. The legal and sign-in screens are opened by catching the intent the
 * main activity starts and building that activity from it. Rows are found by scrolling one
 * position at a time, and each shown text is compared with the page the test server's
 * LegalEndpoints holds for the document's URL. Controllers are kept in fields so the teardown can
 * end their activities.
 */
package com.mirotra.customer.auth;

import com.mirotra.customer.start.ComposeScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mirotra.customer.R;
import com.mirotra.customer.core.auth.activities.AuthActivity;
import com.mirotra.customer.core.base.activities.BaseActivity;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.legal.activity.LegalInformationActivity;
import com.mirotra.customer.core.legal.fragments.LegalInformationFragment;
import com.mirotra.customer.core.legal.fragments.ShowLegalInfoFragment;
import com.mirotra.customer.core.legal.models.LegalDocument;
import com.mirotra.customer.start.ScreenPrinter;
import com.mirotra.customer.start.AppRun;
import com.mirotra.customer.start.HostApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import server.LegalEndpoints;

/** The legal documents: the app's legal screen lists them, and each document's row opens its text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class LegalDocumentsTest {

    /**
     * The paused setting found before the test, put back in the teardown.
     */
    private boolean choreographerPaused;
    /**
     * Set by openLegalInformation; it stays null in tests that never open the legal screen, which
     * the teardown checks.
     */
    private org.robolectric.android.controller.ActivityController<LegalInformationActivity> legalController;
    private org.robolectric.android.controller.ActivityController<AuthActivity> authController;

    @Before
    public void framesWithTheClock() {
        // frames come with the clock (the viewer's loading spinner animates for as long as it shows); the setting
        // outlives the test, so it is put back after
        choreographerPaused = ShadowChoreographer.isPaused();
        // While paused, frames run only as AppRun advances the clock, so runFor and runUntil
        // decide when layout and composition happen.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void framesAsBefore() {
        // the viewer's composition ends with its screen, and the frame its spinner asked for is run, so no frame
        // stays pending for the compositions of the next tests
        if (legalController != null) {
            // Destroying the activity ends its compositions before the clock is run below.
            legalController.pause().stop().destroy();
        }
        if (authController != null) {
            authController.pause().stop().destroy();
        }
        // Runs the frames still pending before the paused setting is restored.
        AppRun.runFor(100);
        ShadowChoreographer.setPaused(choreographerPaused);
    }

    @Test
    public void eachLegalDocumentShowsItsText() {
        LegalInformationActivity legal = openLegalInformation();
        String terms = legal.getString(R.string.label_legal_tenant_tos);
        RecyclerView list = legal.findViewById(R.id.recycler_view);
        // each document row shows its own name, and the rows (headers too) draw no rating stars
        java.util.List<String> names = new java.util.ArrayList<>();
        // Rows are visited one by one because the RecyclerView binds only positions it has laid
        // out; scrolling and running the clock gives each position a view holder.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            AppRun.runFor(50);
            View row = list.findViewHolderForAdapterPosition(position).itemView;
            TextView name = row.findViewById(R.id.tv_text);
            // Rows without tv_text, such as headers, add no name but are still checked for rating
            // bars.
            if (name != null) names.add(name.getText().toString());
            assertEquals(0, countOf(row, android.widget.RatingBar.class));
        }
        // Equal sizes mean no two rows share a name: rows named A, B, A give a list of 3 but a set
        // of 2.
        assertEquals("distinct names: " + names, names.size(), new java.util.HashSet<>(names).size());
        assertNotNull("the list shows the terms of service", rowNamed(list, terms));

        // each document's row opens the document's text (the page the stand-in's site serves), with no error
        LegalEndpoints site = AppRun.server().part(LegalEndpoints.class);
        // For each document, its row is clicked, the test waits up to five seconds for the viewer
        // fragment to show the page's text, checks that no window shows the generic error, then
        // goes back and waits for the list fragment.
        for (LegalDocument document : LegalDocument.getExistingDocuments()) {
            String text = site.textOf(document.documentUrl);
            assertNotNull("the site has the page of " + document, text);
            rowNamed(list, legal.getString(document.nameRes)).performClick();
            assertTrue(document + " shows its text", AppRun.runUntil(() -> current(legal) instanceof ShowLegalInfoFragment
                    && ComposeScreen.texts(current(legal).getView()).stream().anyMatch(shown -> shown.contains(text)), 5000));
            assertTrue(ComposeScreen.windows().stream().noneMatch(w -> ScreenPrinter.print(w).contains(legal.getString(R.string.error_generic))));
            legal.getOnBackPressedDispatcher().onBackPressed();
            assertTrue(AppRun.runUntil(() -> current(legal) instanceof LegalInformationFragment, 3000));
            // The list is looked up again after going back, since the list fragment's view may
            // have been recreated.
            list = legal.findViewById(R.id.recycler_view);
        }
    }

    /** A document's OK, under its text, reads on its button. */
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aDocumentsOkReadsOnItsButton() {
        LegalInformationActivity legal = openLegalInformation();
        rowNamed(legal.findViewById(R.id.recycler_view), legal.getString(R.string.label_legal_tenant_tos)).performClick();
        View screen = legal.getWindow().getDecorView();
        String ok = legal.getString(R.string.button_ok);
        // Waits up to five seconds for OK to be laid out, then lets 300 ms of frames pass before
        // the drawn pixels are read.
        assertTrue(AppRun.runUntil(() -> ComposeScreen.boundsOf(screen, ok) != null, 5000));
        AppRun.runFor(300);
        double contrast = ComposeScreen.contrastIn(ComposeScreen.drawn(screen), ComposeScreen.boundsOf(screen, ok));
        // The contrast measured inside OK's bounds must be at least 4.5.
        assertTrue("OK's letters stand out from its button: contrast " + contrast, contrast >= 4.5);
    }

    /** From the launcher, Legal information as the drawer footer opens it: the list of the documents. */
    private LegalInformationActivity openLegalInformation() {
        FragmentActivity main = (FragmentActivity) AppRun.launch(AppRun.launcherIntent()).get();
        AppRun.runFor(200);
        // Clearing first makes getNextStartedActivity return the intent openLegalInfo starts, not
        // one the launch may have started.
        shadowOf(main).clearNextStartedActivities();
        ActivityNavigator.openLegalInfo((BaseActivity) main);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LegalInformationActivity.class.getName(), intent.getComponent().getClassName());
        // The started activity is built from the captured intent; keeping the controller lets the
        // teardown destroy it.
        legalController = Robolectric.buildActivity(LegalInformationActivity.class, intent).setup();
        AppRun.runFor(300);
        return legalController.get();
    }

    /** The sign-in screen's consent line names, as its link, the document that link opens: the terms of use. */
    @Test
    public void signInConsentNamesTheTermsItOpens() {
        FragmentActivity main = (FragmentActivity) AppRun.launch(AppRun.launcherIntent()).get();
        AppRun.runFor(200);
        ActivityNavigator.openAuth(main);
        // As with the legal screen, the activity openAuth asks for is built from its intent and
        // kept for the teardown.
        authController = Robolectric.buildActivity(AuthActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        AuthActivity auth = authController.get();
        AppRun.runFor(300);

        TextView consent = auth.findViewById(R.id.title_view);
        Spanned line = (Spanned) consent.getText();
        // The first underline span marks the link; it must cover the terms label wrapped in curly
        // quotes.
        UnderlineSpan link = line.getSpans(0, line.length(), UnderlineSpan.class)[0];
        assertEquals("“" + auth.getString(R.string.legal_terms) + "”", line.subSequence(line.getSpanStart(link), line.getSpanEnd(link)).toString());
        // Clicking the line must bring the terms page's text into the viewer fragment within five
        // seconds.
        consent.performClick();
        String terms = AppRun.server().part(LegalEndpoints.class).textOf(Application.getAppComponent().getLegalUrls().getTermsUrl());
        assertTrue(AppRun.runUntil(() -> current(auth) instanceof ShowLegalInfoFragment
                && ComposeScreen.texts(current(auth).getView()).stream().anyMatch(shown -> shown.contains(terms)), 5000));
    }

    /** The list's row of that name, scrolled to. */
    private static TextView rowNamed(RecyclerView list, String name) {
        TextView row = null;
        // Stops at the first position where a matching TextView is found; returns null when none
        // matches by the last position.
        for (int position = 0; row == null && position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            AppRun.runFor(50);
            row = findText(list, name);
        }
        return row;
    }

    private static Fragment current(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static int countOf(View view, Class<?> type) {
        // Counts the view itself and every descendant recursively; a row holding one RatingBar
        // inside a layout gives 1.
        int count = type.isInstance(view) ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) count += countOf(((ViewGroup) view).getChildAt(i), type);
        }
        return count;
    }

    private static TextView findText(View view, String text) {
        // Depth-first search for a TextView whose text has exactly these characters; contentEquals
        // ignores styling, so spanned text also matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
