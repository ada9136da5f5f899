/*
 * Builds a brands screen from view-model state: a top bar, an optional review panel, a search
 * field, and a body that shows one of four states. showBrandsScreen reads brands, loading, error,
 * region name and review request from its view models. It remembers a region list, a coroutine
 * scope, a sheet state and the search text. These are handed to RegionSelectedHandler,
 * RegionSyncLauncher, RefreshLauncher and SearchTextListener, which tie the top bar and the region
 * sheet back to the view model. showBrandsTopBar draws the title row with its region link, and
 * showRegionSelection lists regions inside the sheet. Each function ends by passing x() a lambda
 * that calls the same function again with the same arguments.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.layout.PaddingValues
import C.I_2
import C.K_2
import C.L_2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize

import D.y_2

import M0.i_2

import androidx.compose.material.TextFieldColors
import P.P0_2
import P.W0_2
import P.h0_2
import P.p0_2
import P.w0_2
import P.z0_2

import U.O_2
import androidx.compose.material3.SheetState

import androidx.compose.runtime.MutableState
import W.N1_2
import W.Z0_2
import W.Z_2
import W.e2_2
import W.k_2
import W.t1_2
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import android.content.Context

import androidx.compose.foundation.d_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.fragment.app.FragmentActivity

import com.mirotra.customer.core.common.application.Application
import com.mirotra.customer.core.common.helpers.LocationHelper
import com.mirotra.customer.core.common.viewModels.BrandsViewModel
import com.mirotra.customer.core.homescreen.models.HomeScreenModel
import com.mirotra.customer.core.homescreen.models.ReviewLinksViewModel
import com.mirotra.customer.core.homescreen.view.ReviewOnMapsViewKt
import com.mirotra.customer.core.store.network.dtos.RegionDto
import com.mirotra.customer.core.store.network.dtos.BrandDto

import kotlin.coroutines.EmptyCoroutineContext

import f0.c_2

import kotlinx.coroutines.CoroutineScope
import ya.g_2

import W.*
import D.e
import P.e
import U.l

/**
 * Composes the whole brands screen into `composer`, with `i` as the caller's bit flags. Every
 * piece of shared state is created or read here first, then captured by the topBar, content and
 * sheet lambdas, so those lambdas see one scope and one sheet state.
 */
fun showBrandsScreen(
    showLocation: Boolean,
    viewModel: BrandsViewModel,
    orderStatusViewModel: HomeScreenModel,
    activity: FragmentActivity,
    onBrandSelected: (BrandDto) -> Unit,
    onMenuClick: () -> Unit,
    onSearchQueryChanged: (String) -> Unit,
    reviewOnMapsViewModel: ReviewLinksViewModel,
    composer: k_2,
    i: Int
) {
    // From here on `composer` is the value returned by q with this function's key, shadowing the
    // parameter. Every X/L and s/U pair below is opened and closed on this object in strict
    // nesting order.
    val composer: k_2 = composer.q(-2073332845)
    // The trace started here is ended at 614; both are guarded by the same isTraceInProgress()
    // check.
    if (isTraceInProgress()) {
        traceEventStart(
            -2073332845,
            i,
            -1,
            "BrandsScreenView (BrandsScreenView.kt:81)"
        )
    }
    // Brands and loading get starting values, an empty list and false. So before the view model
    // emits, with no error, the body falls into the empty-list branch rather than the list.
    val brandsState = c_2.d(
        viewModel.getBrands(),
        emptyList<Any>(),
        composer,
        56
    )
    val loadingState = c_2.d(
        viewModel.getLoading(),
        false,
        composer,
        56
    )
    // Error, region name and review request go through c_2.c with no starting value. Only a
    // non-null error switches the body to its error branch.
    val errorState = c_2.c(
        viewModel.getError(),
        composer,
        8
    )
    val regionNameState = c_2.c(
        viewModel.getSelectedRegionName(),
        composer,
        8
    )
    // The X/L pair brackets the region slot, so the slot keeps its own group.
    composer.X(-1215775582)
    var rememberedRegions = composer.f()
    // The list is built only while the stored value equals k_2.a.a(), so regions are read and
    // de-duplicated once and later changes to getRegions() are not picked up here. distinctBy
    // keeps the first entry of each name: [North#1, North#2, South] becomes [North#1, South].
    if (rememberedRegions == k_2.a.a()) {
        // Regions sharing a name are offered only once
        rememberedRegions = N1_2.i(viewModel.getRegions().distinctBy { it.name }, null, 2, null)
        composer.N(rememberedRegions)
    }
    // The cast assumes the stored object is the holder built by N1_2.i above. Nothing in this file
    // writes to it.
    val regionsState = rememberedRegions as MutableState<List<RegionDto>>
    composer.L()
    val reviewRequestState = c_2.c(
        reviewOnMapsViewModel.getReviewRequest(),
        composer,
        8
    )
    // One sheet state is read at 142 and passed to onDismiss, RegionSelectedHandler,
    // RegionSyncLauncher and RefreshLauncher. The top bar link and the sheet therefore act on the
    // same object.
    val sheetState: SheetState = O_2.n(true, null, composer, 6, 2)
    // The scope is stored with the same sentinel check as the regions, so every launcher shares
    // one scope built from EmptyCoroutineContext.
    var rememberedScope = composer.f()
    if (rememberedScope == k_2.a.a()) {
        rememberedScope = Z_2.i(EmptyCoroutineContext, composer)
        composer.N(rememberedScope)
    }
    val scope = rememberedScope as CoroutineScope
    composer.X(-1215765860)
    // The search text holder is created once and later handed, with the caller's callback, to
    // SearchTextListener at 352.
    var rememberedQuery = composer.f()
    if (rememberedQuery == k_2.a.a()) {
        rememberedQuery = N1_2.i("", null, 2, null)
        composer.N(rememberedQuery)
    }
    val searchQueryState = rememberedQuery as MutableState<String>
    composer.L()
    // Brand items are read on every run of this body, not kept in a stored slot. They feed
    // BrandsLazyListBuilder, while brandsState only decides whether the empty branch shows.
    val brandItems = viewModel.getBrandItems()
    composer.X(-1215762456)
    // The sheet and its O_2.a call are emitted only while sheetState.l() returns true. The
    // surrounding X/L pair keeps the group in place when it is false.
    if (sheetState.l()) {
        // Region picker shown in a modal bottom sheet
        val sheetColor = M0.b_2.a(2131099689, composer, 6)
        // Dismissing passes SuspendRunner(sheetState) to g_2.d on the shared scope. This sheet
        // state is the same one the top bar's RefreshLauncher receives.
        val onDismiss: () -> Unit = {
            g_2.d(scope, null, null, SuspendRunner(sheetState), 3, null)
        }
        val sheetContent: (ColumnScope, k_2, Int) -> Unit = { _, composer2, i2 ->
            if ((i2 and 0x51) == 16 && composer2.t()) {
                composer2.A()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        613140619,
                        i2,
                        -1,
                        "BrandsScreenView.<anonymous> (BrandsScreenView.kt:103)"
                    )
                }
                // Selecting a region goes to RegionSelectedHandler with the view model. Dismissing
                // from inside the list goes to RegionSyncLauncher, and both get the shared scope
                // and sheet state.
                showRegionSelection(
                    regionsState.value,
                    RegionSelectedHandler(viewModel, scope, sheetState),
                    RegionSyncLauncher(scope, sheetState),
                    composer2,
                    8
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
        // The sheet content is wrapped by e0.h_2.e under key 613140619, the same key its trace
        // uses. onDismiss, sheetState and sheetColor are the only other non-default arguments.
        O_2.a(
            onDismiss,
            null,
            sheetState,
            0.0f,
            null,
            sheetColor,
            0L,
            0.0f,
            0L,
            null,
            null,
            null,
            e0.h_2.e(613140619, true, sheetContent, composer, 54),
            composer,
            0,
            384,
            4058
        )
    }
    composer.L()
    // For this two-argument lambda the skip test uses mask 0xb with expected value 2, unlike the
    // 0x51/16 test of the three-argument lambdas.
    val topBar: (k_2, Int) -> Unit = { composer2, i2 ->
        if ((i2 and 0xb) == 2 && composer2.t()) {
            composer2.A()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -621640296,
                    i2,
                    -1,
                    "BrandsScreenView.<anonymous> (BrandsScreenView.kt:115)"
                )
            }
            // The trailing 16 sets bit 0x10 of showBrandsTopBar's i2, so its showBack falls back
            // to false as well. Bits 1, 2 and 4 stay clear, so showLocation, the title and the
            // region callback are all change-checked there.
            showBrandsTopBar(
                showLocation,
                regionNameState.value,
                RefreshLauncher(scope, sheetState),
                onMenuClick,
                false,
                composer2,
                0,
                16
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
    // The PaddingValues argument is discarded, so the only inset applied to this content is the
    // column's own padding set below.
    val content: (PaddingValues, k_2, Int) -> Unit = { _, composer2, i2 ->
        if ((i2 and 0x51) == 16 && composer2.t()) {
            composer2.A()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    708864977,
                    i2,
                    -1,
                    "BrandsScreenView.<anonymous> (BrandsScreenView.kt:123)"
                )
            }
            // The X/L pair around the review block keeps the group in place whether or not a
            // review request exists.
            composer2.X(-595454669)
            // The review panel appears only while the review request state is non-null. Its node
            // is opened and closed here, before the search column.
            if (reviewRequestState.value != null) {
                val reviewModifier = androidx.compose.foundation.layout.k_2.a(Modifier, IntrinsicSize.Min)
                val reviewPolicy = f_2.h(k0.c_2.a.o(), false)
                val reviewKey = W.h_2.a(composer2, 0)
                val reviewLocals = composer2.I()
                val reviewMaterialized = androidx.compose.ui.c_2.e(composer2, reviewModifier)
                val reviewNode = J0.g_2.h0
                val reviewFactory = reviewNode.a()
                // When v() returns null, W.h_2.d() is called before s(). Then n() selects between
                // z(factory) and K().
                if (composer2.v() == null) {
                    W.h_2.d()
                }
                composer2.s()
                if (composer2.n()) {
                    composer2.z(reviewFactory)
                } else {
                    composer2.K()
                }
                val reviewUpdater = e2_2.a(composer2)
                e2_2.b(reviewUpdater, reviewPolicy, reviewNode.e())
                e2_2.b(reviewUpdater, reviewLocals, reviewNode.g())
                val reviewSetKey = reviewNode.b()
                // The key is written only when n() is true or the stored f() differs from the key
                // just computed, so an unchanged key costs no write.
                if (reviewUpdater.n() || reviewUpdater.f() != reviewKey) {
                    reviewUpdater.N(reviewKey)
                    reviewUpdater.B(reviewKey, reviewSetKey)
                }
                e2_2.b(reviewUpdater, reviewMaterialized, reviewNode.f())
                // The review view is composed inside the node just opened, and U() closes that
                // node before the column starts.
                ReviewOnMapsViewKt.showReviewOnMaps(reviewOnMapsViewModel, composer2, 8)
                composer2.U()
            }
            composer2.L()
            // The same 12 feeds all four padding arguments of the column and the shape built for
            // the search field.
            val padding = 12f
            val columnModifier = androidx.compose.foundation.b_2.b(
                androidx.compose.foundation.layout.t_2.e(
                    androidx.compose.foundation.layout.q_2.l(
                        Modifier,
                        d1.h_2.l(padding),
                        d1.h_2.l(padding),
                        d1.h_2.l(padding),
                        d1.h_2.l(padding)
                    ),
                    0.0f,
                    1,
                    null
                ),
                M0.b_2.a(2131099689, composer2, 6),
                null,
                2,
                null
            )
            // The column's policy comes from C.h_2.a with C.c_2.a.g() and k0.c_2.a.k(). The same
            // pair is used again in showRegionSelection.
            val columnPolicy = C.h_2.a(
                C.c_2.a.g(),
                k0.c_2.a.k(),
                composer2,
                0
            )
            val columnKey = W.h_2.a(composer2, 0)
            val columnLocals = composer2.I()
            val columnMaterialized = androidx.compose.ui.c_2.e(composer2, columnModifier)
            val node = J0.g_2.h0
            val columnFactory = node.a()
            if (composer2.v() == null) {
                W.h_2.d()
            }
            composer2.s()
            if (composer2.n()) {
                composer2.z(columnFactory)
            } else {
                composer2.K()
            }
            val columnUpdater = e2_2.a(composer2)
            e2_2.b(columnUpdater, columnPolicy, node.e())
            e2_2.b(columnUpdater, columnLocals, node.g())
            val columnSetKey = node.b()
            if (columnUpdater.n() || columnUpdater.f() != columnKey) {
                columnUpdater.N(columnKey)
                columnUpdater.B(columnKey, columnSetKey)
            }
            // The modifier is set last, after policy, locals and key, and it holds the column's
            // padding and background.
            e2_2.b(columnUpdater, columnMaterialized, node.f())
            // The field always shows the stored search text, not the view model's, so typing only
            // reaches the view model through onSearchQueryChanged.
            val value: String = searchQueryState.value
            val fieldModifier = androidx.compose.foundation.layout.t_2.g(Modifier, 0.0f, 1, null)
            val fieldShape = H.g_2.c(d1.h_2.l(padding))
            val focusedBorderColor = M0.b_2.a(2131100932, composer2, 6)
            val focusedLabelColor = M0.b_2.a(2131100940, composer2, 6)
            // Only three colour slots get values: the number 2131100940 in one slot and again as
            // focusedLabelColor, and 2131100932 as focusedBorderColor. Every other slot is passed
            // as 0L.
            val colors: TextFieldColors = P0_2.a.i(
                0L,
                0L,
                0L,
                M0.b_2.a(2131100940, composer2, 6),
                0L,
                focusedBorderColor,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                focusedLabelColor,
                0L,
                0L,
                0L,
                0L,
                0L,
                composer2,
                0,
                0,
                48,
                2064343
            )
            // The text style takes the same 2131100940 colour as the label slot; every other field
            // is left at its default.
            val style = Q0.O_2(
                M0.b_2.a(2131100940, composer2, 6), 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null
            )
            composer2.X(-1360642429)
            // The listener is rebuilt only when W reports onSearchQueryChanged as changed or the
            // slot is still empty. Otherwise the stored SearchTextListener is reused across runs.
            val callbackChanged: Boolean = composer2.W(onSearchQueryChanged)
            var rememberedCallback = composer2.f()
            if (callbackChanged || rememberedCallback == k_2.a.a()) {
                rememberedCallback = SearchTextListener(onSearchQueryChanged, searchQueryState)
                composer2.N(rememberedCallback)
            }
            val onValueChange = rememberedCallback as (String) -> Unit
            composer2.L()
            // The field gets the stored text, the remembered listener, the full-width modifier,
            // the style, the label and icon from BrandsScreenComposables, the shape and the
            // colours.
            w0_2.a(
                value,
                onValueChange,
                fieldModifier,
                false,
                false,
                style,
                BrandsScreenComposables.searchLabel,
                null,
                BrandsScreenComposables.searchIcon,
                null,
                false,
                null,
                null,
                null,
                true,
                0,
                0,
                null,
                fieldShape,
                colors,
                composer2,
                102236544,
                24576,
                245400
            )
            // The box inside the column reuses `node` from 291 and holds exactly one of the four
            // body states chosen below.
            val boxModifier = androidx.compose.foundation.layout.t_2.e(Modifier, 0.0f, 1, null)
            val boxPolicy = f_2.h(k0.c_2.a.o(), false)
            val boxKey = W.h_2.a(composer2, 0)
            val boxLocals = composer2.I()
            val boxMaterialized = androidx.compose.ui.c_2.e(composer2, boxModifier)
            val boxFactory = node.a()
            if (composer2.v() == null) {
                W.h_2.d()
            }
            composer2.s()
            if (composer2.n()) {
                composer2.z(boxFactory)
            } else {
                composer2.K()
            }
            val boxUpdater = e2_2.a(composer2)
            e2_2.b(boxUpdater, boxPolicy, node.e())
            e2_2.b(boxUpdater, boxLocals, node.g())
            val boxSetKey = node.b()
            if (boxUpdater.n() || boxUpdater.f() != boxKey) {
                boxUpdater.N(boxKey)
                boxUpdater.B(boxKey, boxSetKey)
            }
            e2_2.b(boxUpdater, boxMaterialized, node.f())
            // The branches are checked in order: loading, then a non-null error, then an empty
            // list, else the list. With loading true and an error also set, only z0_2.a is shown.
            if (loadingState.value) {
                composer2.X(-1320394014)
                val stateModifier = androidx.compose.foundation.layout.t_2.e(Modifier, 0.0f, 1, null)
                val statePolicy = f_2.h(k0.c_2.a.e(), false)
                val stateKey = W.h_2.a(composer2, 0)
                val stateLocals = composer2.I()
                val stateMaterialized = androidx.compose.ui.c_2.e(composer2, stateModifier)
                val stateFactory = node.a()
                if (composer2.v() == null) {
                    W.h_2.d()
                }
                composer2.s()
                if (composer2.n()) {
                    composer2.z(stateFactory)
                } else {
                    composer2.K()
                }
                val stateUpdater = e2_2.a(composer2)
                e2_2.b(stateUpdater, statePolicy, node.e())
                e2_2.b(stateUpdater, stateLocals, node.g())
                val stateSetKey = node.b()
                if (stateUpdater.n() || stateUpdater.f() != stateKey) {
                    stateUpdater.N(stateKey)
                    stateUpdater.B(stateKey, stateSetKey)
                }
                e2_2.b(stateUpdater, stateMaterialized, node.f())
                // The loading box aligns its child with k0.c_2.a.e(), as do the error and empty
                // boxes, and shows z0_2.a tinted with 2131099673.
                z0_2.a(
                    null,
                    M0.b_2.a(2131099673, composer2, 6),
                    0.0f,
                    0L,
                    0,
                    composer2,
                    0,
                    29
                )
                composer2.U()
                composer2.L()
            } else if (errorState.value != null) {
                composer2.X(-1320021797)
                val stateModifier = androidx.compose.foundation.layout.t_2.e(Modifier, 0.0f, 1, null)
                val statePolicy = f_2.h(k0.c_2.a.e(), false)
                val stateKey = W.h_2.a(composer2, 0)
                val stateLocals = composer2.I()
                val stateMaterialized = androidx.compose.ui.c_2.e(composer2, stateModifier)
                val stateFactory = node.a()
                if (composer2.v() == null) {
                    W.h_2.d()
                }
                composer2.s()
                if (composer2.n()) {
                    composer2.z(stateFactory)
                } else {
                    composer2.K()
                }
                val stateUpdater = e2_2.a(composer2)
                e2_2.b(stateUpdater, statePolicy, node.e())
                e2_2.b(stateUpdater, stateLocals, node.g())
                val stateSetKey = node.b()
                if (stateUpdater.n() || stateUpdater.f() != stateKey) {
                    stateUpdater.N(stateKey)
                    stateUpdater.B(stateKey, stateSetKey)
                }
                e2_2.b(stateUpdater, stateMaterialized, node.f())
                W0_2.b(
                    "ERROR",
                    null,
                    M0.b_2.a(2131100940, composer2, 6),
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer2,
                    6,
                    0,
                    131066
                )
                composer2.U()
                composer2.L()
            } else {
                // A null brand value fails the check and falls to the list branch. An empty list,
                // including the starting emptyList(), shows the message instead.
                val brands = brandsState.value
                if (brands != null && brands.isEmpty()) {
                    composer2.X(-1319543994)
                    val stateModifier = androidx.compose.foundation.layout.t_2.e(Modifier, 0.0f, 1, null)
                    val statePolicy = f_2.h(k0.c_2.a.e(), false)
                    val stateKey = W.h_2.a(composer2, 0)
                    val stateLocals = composer2.I()
                    val stateMaterialized = androidx.compose.ui.c_2.e(composer2, stateModifier)
                    val stateFactory = node.a()
                    if (composer2.v() == null) {
                        W.h_2.d()
                    }
                    composer2.s()
                    if (composer2.n()) {
                        composer2.z(stateFactory)
                    } else {
                        composer2.K()
                    }
                    val stateUpdater = e2_2.a(composer2)
                    e2_2.b(stateUpdater, statePolicy, node.e())
                    e2_2.b(stateUpdater, stateLocals, node.g())
                    val stateSetKey = node.b()
                    if (stateUpdater.n() || stateUpdater.f() != stateKey) {
                        stateUpdater.N(stateKey)
                        stateUpdater.B(stateKey, stateSetKey)
                    }
                    e2_2.b(stateUpdater, stateMaterialized, node.f())
                    // The empty message is read through i_2.a from 2131952088, in the same colour
                    // as the error text.
                    W0_2.b(
                        i_2.a(
                            2131952088,
                            composer2,
                            6
                        ),
                        null,
                        M0.b_2.a(2131100940, composer2, 6),
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer2,
                        0,
                        0,
                        131066
                    )
                    composer2.U()
                    composer2.L()
                } else {
                    // Each branch opens X with its own key and closes with L, so switching between
                    // states replaces one group with another.
                    composer2.X(-1319017831)
                    // The list is built from brandItems, not brandsState, along with the
                    // order-status model, activity, view model and selection callback.
                    D.b_2.a(
                        androidx.compose.foundation.layout.t_2.e(
                            Modifier,
                            0.0f,
                            1,
                            null
                        ),
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        BrandsLazyListBuilder(
                            brandItems,
                            orderStatusViewModel,
                            activity,
                            viewModel,
                            onBrandSelected
                        ),
                        composer2,
                        6,
                        254
                    )
                    composer2.L()
                }
            }
            // The first U() closes the box opened at 392 and the second the column opened at 296.
            // The order must mirror how they were opened.
            composer2.U()
            composer2.U()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
    // The top bar and content lambdas are each wrapped by e0.h_2.e under the same key as their
    // trace, -621640296 and 708864977.
    P.A0_2.b(
        null,
        null,
        e0.h_2.e(-621640296, true, topBar, composer, 54),
        null,
        null,
        null,
        0,
        false,
        null,
        false,
        null,
        0.0f,
        0L,
        0L,
        0L,
        0L,
        0L,
        e0.h_2.e(708864977, true, content, composer, 54),
        composer,
        384,
        12582912,
        131067
    )
    if (isTraceInProgress()) {
        traceEventEnd()
    }
    // When x() returns non-null, it gets a lambda that reruns this function with the same
    // arguments and Z0_2.a(i or 1). For i = 8 that passes Z0_2.a(9); the lowest bit is always set.
    val x: t1_2? = composer.x()
    if (x != null) {
        x.a { composer3: k_2, _: Int ->
            showBrandsScreen(
                showLocation,
                viewModel,
                orderStatusViewModel,
                activity,
                onBrandSelected,
                onMenuClick,
                onSearchQueryChanged,
                reviewOnMapsViewModel,
                composer3,
                Z0_2.a(i or 1)
            )
        }
    }
}

/**
 * Draws the top bar: an optional location action, a title row and the top bar actions. `i` holds
 * change bits from the caller. `i2` marks which arguments are left at their defaults, with bit
 * 0x10 for showBack.
 */
fun showBrandsTopBar(
    showLocation: Boolean,
    title: String?,
    onRegionClick: () -> Unit,
    onMenuClick: () -> Unit,
    showBack: Boolean,
    composer: k_2,
    i: Int,
    i2: Int
) {
    // showBack is copied so the default at 667 can replace it, and the copy is what the rerun
    // lambda captures.
    var showBackValue = showBack
    val composer: k_2 = composer.q(-353972676)
    // Each argument's bits are either forced when its i2 bit is set or filled from a change check.
    // For i = 0 and i2 = 16, showLocation adds 4 or 2, title 32 or 16, and onRegionClick 256 or
    // 128.
    var dirty = i
    if ((i2 and 1) != 0) {
        dirty = i or 6
    } else if ((i and 0xe) == 0) {
        dirty = (if (composer.c(showLocation)) 4 else 2) or i
    }
    if ((i2 and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((i and 0x70) == 0) {
        dirty = dirty or (if (composer.W(title)) 32 else 16)
    }
    if ((i2 and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((i and 0x380) == 0) {
        dirty = dirty or (if (composer.l(onRegionClick)) 256 else 128)
    }
    // 146 is 2 + 16 + 128, the unchanged value for all three checked arguments, and 146 and 0x2db
    // is still 146. The body is skipped only when every check came back unchanged and t() is true.
    if ((dirty and 0x2db) == 146 && composer.t()) {
        composer.A()
    } else {
        // The default is applied only on the composing path, so a skipped pass leaves
        // showBackValue as passed.
        if ((i2 and 0x10) != 0) {
            showBackValue = false
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -353972676,
                dirty,
                -1,
                "BrandsTopBar (BrandsScreenView.kt:233)"
            )
        }
        // Both flags are read again on every run of the body, so a change in location access or
        // config shows on the next run.
        val locationAvailable = LocationHelper.canUseLocation()
        val multiRegion = Application.getInstance().getAppConfig().isMultiRegion()
        // The location shortcut needs location, several regions and the caller's consent
        val showLocationButton = locationAvailable && multiRegion && showLocation
        // The Context read through F() is captured by OpenLocationSettingsAction inside the
        // location button.
        val context = composer.F(AndroidCompositionLocals_androidKt.g()) as Context
        val modifier = androidx.compose.foundation.layout.t_2.w(
            androidx.compose.foundation.layout.t_2.g(
                androidx.compose.foundation.layout.q_2.k(
                    androidx.compose.foundation.b_2.b(
                        Modifier,
                        M0.b_2.a(2131099689, composer, 6),
                        null,
                        2,
                        null
                    ),
                    0.0f,
                    0.0f,
                    3,
                    null
                ),
                0.0f,
                1,
                null
            ),
            null,
            false,
            3,
            null
        )
        // The X/L pair brackets the building of the location button, whether or not it ends up
        // shown.
        composer.X(640984270)
        val locationButton: (k_2, Int) -> Unit = { composer2, changed2 ->
            if ((changed2 and 0xb) == 2 && composer2.t()) {
                composer2.A()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -226099161,
                        changed2,
                        -1,
                        "BrandsTopBar.<anonymous> (BrandsScreenView.kt:297)"
                    )
                }
                // The icon button runs OpenLocationSettingsAction(context) and shows
                // BrandsScreenComposables.locationIcon.
                h0_2.a(
                    OpenLocationSettingsAction(context),
                    null,
                    false,
                    null,
                    BrandsScreenComposables.locationIcon,
                    composer2,
                    24576,
                    14
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
        // When the button is not allowed, null goes to P.j_2.c in its place, so no location slot
        // content is composed.
        val composable: androidx.compose.runtime.internal.ComposableLambda? = if (showLocationButton) {
            e0.h_2.e(-226099161, true, locationButton, composer, 54)
        } else {
            null
        }
        composer.L()
        // The bar colour uses 2131099689, the same number as the screen and sheet backgrounds.
        val barColor = M0.b_2.a(2131099689, composer, 6)
        val elevation = d1.h_2.l(1f)
        val titleContent: (k_2, Int) -> Unit = { composer2, changed2 ->
            if ((changed2 and 0xb) == 2 && composer2.t()) {
                composer2.A()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -556336128,
                        changed2,
                        -1,
                        "BrandsTopBar.<anonymous> (BrandsScreenView.kt:246)"
                    )
                }
                // Multi-region is checked again inside the lambda. This picks between the
                // title-with-link row and the single fixed-text row.
                if (Application.getInstance().getAppConfig().isMultiRegion()) {
                    composer2.X(-154311739)
                    val rowModifier = androidx.compose.foundation.layout.t_2.g(Modifier, 0.0f, 1, null)
                    val rowPolicy = I_2.b(C.c_2.a.b(), k0.c_2.a.i(), composer2, 54)
                    val rowKey = W.h_2.a(composer2, 0)
                    val rowLocals = composer2.I()
                    val rowMaterialized = androidx.compose.ui.c_2.e(composer2, rowModifier)
                    val node = J0.g_2.h0
                    val rowFactory = node.a()
                    if (composer2.v() == null) {
                        W.h_2.d()
                    }
                    composer2.s()
                    if (composer2.n()) {
                        composer2.z(rowFactory)
                    } else {
                        composer2.K()
                    }
                    val rowUpdater = e2_2.a(composer2)
                    e2_2.b(rowUpdater, rowPolicy, node.e())
                    e2_2.b(rowUpdater, rowLocals, node.g())
                    val rowSetKey = node.b()
                    if (rowUpdater.n() || rowUpdater.f() != rowKey) {
                        rowUpdater.N(rowKey)
                        rowUpdater.B(rowKey, rowSetKey)
                    }
                    e2_2.b(rowUpdater, rowMaterialized, node.f())
                    // The inner column's modifier is built from t_2.w wrapped in t_2.A, with no
                    // size values given.
                    val columnModifier = androidx.compose.foundation.layout.t_2.A(
                        androidx.compose.foundation.layout.t_2.w(
                            Modifier,
                            null,
                            false,
                            3,
                            null
                        ),
                        null,
                        false,
                        3,
                        null
                    )
                    val columnPolicy = C.h_2.a(
                        C.c_2.a.g(),
                        k0.c_2.a.g(),
                        composer2,
                        48
                    )
                    val columnKey = W.h_2.a(composer2, 0)
                    val columnLocals = composer2.I()
                    val columnMaterialized = androidx.compose.ui.c_2.e(composer2, columnModifier)
                    val columnFactory = node.a()
                    if (composer2.v() == null) {
                        W.h_2.d()
                    }
                    composer2.s()
                    if (composer2.n()) {
                        composer2.z(columnFactory)
                    } else {
                        composer2.K()
                    }
                    val columnUpdater = e2_2.a(composer2)
                    e2_2.b(columnUpdater, columnPolicy, node.e())
                    e2_2.b(columnUpdater, columnLocals, node.g())
                    val columnSetKey = node.b()
                    if (columnUpdater.n() || columnUpdater.f() != columnKey) {
                        columnUpdater.N(columnKey)
                        columnUpdater.B(columnKey, columnSetKey)
                    }
                    e2_2.b(columnUpdater, columnMaterialized, node.f())
                    // The X/L pair keeps the title group in place when title is null.
                    composer2.X(999361665)
                    // A null title hides both the title and the change link, so the region sheet
                    // can then not be reached from this row.
                    if (title != null) {
                        // The title is drawn at size 16 in 2131099849. The link is drawn at size
                        // 12 with line height 20 in 2131100932.
                        val titleSize = d1.w_2.f(16)
                        val titleColor = M0.b_2.a(2131099849, composer2, 6)
                        W0_2.b(
                            title,
                            null,
                            titleColor,
                            titleSize,
                            null,
                            V0.p_2.b.g(),
                            null,
                            0L,
                            null,
                            b1.j_2.h(b1.j_2.b.a()),
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer2,
                            199680,
                            0,
                            130514
                        )
                        val changeText = i_2.a(2131952885, composer2, 6)
                        val linkColor = M0.b_2.a(2131100932, composer2, 6)
                        val linkSize = d1.w_2.f(12)
                        val linkWeight = V0.p_2.b.e()
                        val linkLineHeight = d1.w_2.f(20)
                        composer2.X(999388858)
                        // ChainedAction is rebuilt only when W reports onRegionClick as changed or
                        // the slot is empty.
                        val clickChanged: Boolean = composer2.W(onRegionClick)
                        var rememberedClick = composer2.f()
                        if (clickChanged || rememberedClick == k_2.a.a()) {
                            rememberedClick = ChainedAction(onRegionClick)
                            composer2.N(rememberedClick)
                        }
                        val onClick = rememberedClick as () -> Unit
                        composer2.L()
                        // The link text's modifier comes from d_2.d with the remembered onClick.
                        // This text is the only place here where onRegionClick is used.
                        W0_2.b(
                            changeText,
                            d_2.d(Modifier, false, null, null, onClick, 7, null),
                            linkColor,
                            linkSize,
                            null,
                            linkWeight,
                            null,
                            0L,
                            null,
                            null,
                            linkLineHeight,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer2,
                            199680,
                            6,
                            130000
                        )
                    }
                    // L closes the title group, the two U() calls close the column and then the
                    // row, and the last L closes the branch's X group.
                    composer2.L()
                    composer2.U()
                    composer2.U()
                    composer2.L()
                } else {
                    // The single-region branch shows fixed text from 2131952629 instead of a
                    // region name, with no link.
                    composer2.X(-152791499)
                    val rowModifier = androidx.compose.foundation.layout.t_2.g(Modifier, 0.0f, 1, null)
                    val rowPolicy = I_2.b(C.c_2.a.f(), k0.c_2.a.i(), composer2, 48)
                    val rowKey = W.h_2.a(composer2, 0)
                    val rowLocals = composer2.I()
                    val rowMaterialized = androidx.compose.ui.c_2.e(composer2, rowModifier)
                    val node = J0.g_2.h0
                    val rowFactory = node.a()
                    if (composer2.v() == null) {
                        W.h_2.d()
                    }
                    composer2.s()
                    if (composer2.n()) {
                        composer2.z(rowFactory)
                    } else {
                        composer2.K()
                    }
                    val rowUpdater = e2_2.a(composer2)
                    e2_2.b(rowUpdater, rowPolicy, node.e())
                    e2_2.b(rowUpdater, rowLocals, node.g())
                    val rowSetKey = node.b()
                    if (rowUpdater.n() || rowUpdater.f() != rowKey) {
                        rowUpdater.N(rowKey)
                        rowUpdater.B(rowKey, rowSetKey)
                    }
                    e2_2.b(rowUpdater, rowMaterialized, node.f())
                    val rowScope = L_2.a
                    // The text sits between two C.O_2.a children made by K_2.c with 0.5f and 0.7f.
                    C.O_2.a(K_2.c(rowScope, Modifier, 0.5f, false, 2, null), composer2, 0)
                    W0_2.b(
                        i_2.a(2131952629, composer2, 6),
                        null,
                        M0.b_2.a(2131099849, composer2, 6),
                        0L,
                        null,
                        V0.p_2.b.f(),
                        null,
                        0L,
                        null,
                        b1.j_2.h(b1.j_2.b.a()),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer2,
                        196608,
                        0,
                        130522
                    )
                    C.O_2.a(K_2.c(rowScope, Modifier, 0.7f, false, 2, null), composer2, 0)
                    composer2.U()
                    composer2.L()
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
        // P.j_2.c receives the title lambda, modifier, optional location button,
        // BrandsScreenComposables.topBarActions, bar colour and elevation 1.
        P.j_2.c(
            e0.h_2.e(-556336128, true, titleContent, composer, 54),
            modifier,
            composable,
            BrandsScreenComposables.topBarActions,
            barColor,
            0L,
            elevation,
            composer,
            1575942,
            32
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    val x: t1_2? = composer.x()
    if (x != null) {
        // The current showBackValue is captured in a val so the rerun lambda sees a fixed value.
        val finalShowBack = showBackValue
        // The rerun passes i2 unchanged, so defaults are applied again on the next run.
        x.a { composer3: k_2, _: Int ->
            showBrandsTopBar(
                showLocation,
                title,
                onRegionClick,
                onMenuClick,
                finalShowBack,
                composer3,
                Z0_2.a(i or 1),
                i2
            )
        }
    }
}

/**
 * Lays out the region sheet: a padded column with a heading row and then a lazy list of regions.
 * Each item gets both onRegionSelected and onDismiss.
 */
fun showRegionSelection(
    regions: List<RegionDto>,
    onRegionSelected: (RegionDto) -> Unit,
    onDismiss: () -> Unit,
    composer: k_2,
    i: Int
) {
    val composer: k_2 = composer.q(1048840805)
    if (isTraceInProgress()) {
        traceEventStart(
            1048840805,
            i,
            -1,
            "RegionSelectionContent (BrandsScreenView.kt:317)"
        )
    }
    val modifier = Modifier
    // The background colour is applied first, then full width, then t_2.b with 0.9f.
    val sheetModifier = androidx.compose.foundation.layout.t_2.b(
        androidx.compose.foundation.layout.t_2.g(
            androidx.compose.foundation.b_2.b(
                modifier,
                M0.b_2.a(2131099689, composer, 6),
                null,
                2,
                null
            ),
            0.0f,
            1,
            null
        ),
        0.9f
    )
    // The same 16 pads the column on every side and is the fourth padding argument of the heading.
    val padding = 16f
    val columnModifier = androidx.compose.foundation.layout.q_2.i(sheetModifier, d1.h_2.l(padding))
    val columnPolicy = C.h_2.a(
        C.c_2.a.g(),
        k0.c_2.a.k(),
        composer,
        0
    )
    val columnKey = W.h_2.a(composer, 0)
    val columnLocals = composer.I()
    val columnMaterialized = androidx.compose.ui.c_2.e(composer, columnModifier)
    val node = J0.g_2.h0
    val columnFactory = node.a()
    if (composer.v() == null) {
        W.h_2.d()
    }
    composer.s()
    if (composer.n()) {
        composer.z(columnFactory)
    } else {
        composer.K()
    }
    val columnUpdater = e2_2.a(composer)
    e2_2.b(columnUpdater, columnPolicy, node.e())
    e2_2.b(columnUpdater, columnLocals, node.g())
    val columnSetKey = node.b()
    if (columnUpdater.n() || columnUpdater.f() != columnKey) {
        columnUpdater.N(columnKey)
        columnUpdater.B(columnKey, columnSetKey)
    }
    e2_2.b(columnUpdater, columnMaterialized, node.f())
    val rowModifier = androidx.compose.foundation.layout.t_2.g(modifier, 0.0f, 1, null)
    // The heading row uses C.c_2.a.b() with k0.c_2.a.l(), and it is closed at 1113 before the list
    // starts.
    val rowPolicy = I_2.b(
        C.c_2.a.b(),
        k0.c_2.a.l(),
        composer,
        6
    )
    val rowKey = W.h_2.a(composer, 0)
    val rowLocals = composer.I()
    val rowMaterialized = androidx.compose.ui.c_2.e(composer, rowModifier)
    val rowFactory = node.a()
    if (composer.v() == null) {
        W.h_2.d()
    }
    composer.s()
    if (composer.n()) {
        composer.z(rowFactory)
    } else {
        composer.K()
    }
    val rowUpdater = e2_2.a(composer)
    e2_2.b(rowUpdater, rowPolicy, node.e())
    e2_2.b(rowUpdater, rowLocals, node.g())
    val rowSetKey = node.b()
    if (rowUpdater.n() || rowUpdater.f() != rowKey) {
        rowUpdater.N(rowKey)
        rowUpdater.B(rowKey, rowSetKey)
    }
    e2_2.b(rowUpdater, rowMaterialized, node.f())
    val heading = i_2.a(2131952888, composer, 6)
    // The heading style comes from p0_2.a read through the composer; its colour is set separately
    // to 2131100940.
    val headingStyle: Q0.O_2 = p0_2.a.c(composer, p0_2.b).e()
    val headingColor = M0.b_2.a(2131100940, composer, 6)
    W0_2.b(
        heading,
        androidx.compose.foundation.layout.q_2.m(
            modifier,
            0.0f,
            0.0f,
            0.0f,
            d1.h_2.l(padding),
            7,
            null
        ),
        headingColor,
        0L,
        null,
        null,
        null,
        0L,
        null,
        b1.j_2.h(b1.j_2.b.a()),
        0L,
        0,
        false,
        0,
        0,
        null,
        headingStyle,
        composer,
        48,
        0,
        65016
    )
    // Closing the row here puts the list below the heading inside the same column.
    composer.U()
    // The item count is regions.size, so three regions give three items and an empty list gives
    // only the heading. RegionItemLookup and RegionItemsContent both index into the same regions
    // list.
    val listContent: (y_2) -> Unit = { lazyListScope ->
        lazyListScope.e(
            regions.size,
            null,
            RegionItemLookup(RegionContentType, regions),
            e0.h_2.c(-632812321, true, RegionItemsContent(regions, onRegionSelected, onDismiss))
        )
    }
    // The list takes only listContent; every other argument is left at its default.
    D.b_2.a(null, null, null, false, null, null, null, false, listContent, composer, 0, 255)
    // This U() closes the column opened at 1035, so it must come after the list.
    composer.U()
    if (isTraceInProgress()) {
        traceEventEnd()
    }
    // As with the other functions, x() gets a rerun lambda that passes the same regions and
    // callbacks with Z0_2.a(i or 1).
    val x: t1_2? = composer.x()
    if (x != null) {
        x.a { composer2: k_2, _: Int ->
            showRegionSelection(regions, onRegionSelected, onDismiss, composer2, Z0_2.a(i or 1))
        }
    }
}
