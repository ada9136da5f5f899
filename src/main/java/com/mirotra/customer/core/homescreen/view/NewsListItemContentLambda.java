/*
 * Composes one card of the news LazyRow. Given the item's index, it takes the news from the list
 * captured when the row content ran, reads the current image map, and calls HomeScreenNewsItemView
 * with the matching bitmap and the screen width. The list and the width are fixed at construction,
 * while the image map is read through its State on every call.
 */
package com.mirotra.customer.core.homescreen.view;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import kotlin.Unit;

import com.mirotra.customer.core.homescreen.network.dto.ContentNewsDto;
import com.mirotra.customer.core.homescreen.network.dto.ImageDto;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.graphics.ImageBitmap;

public final class NewsListItemContentLambda extends Lambda implements Function4 {
    final List items;
    final float screenWidth;
    final State imageMapState;

    public NewsListItemContentLambda(List items, float screenWidth, State imageMapState) {
        super(4);
        this.items = items;
        this.screenWidth = screenWidth;
        this.imageMapState = imageMapState;
    }

    public final void invoke(LazyItemScope itemScope, int index, Composer composer, int changed) {
        int dirty;
        // When (changed & 6) is 0, the caller gave no information about itemScope, so it is
        // compared here: 4 marks it changed and 2 unchanged.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // Skip when neither the scope nor the index changed
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
        }
        ContentNewsDto news = (ContentNewsDto) this.items.get(index);
        composer.startReplaceGroup(-21151470);
        Map imageMap = HomeScreenNewsListViewKt.getImageMap(this.imageMapState);
        // A news item without an image looks up a null key. Any bitmap that is not found reaches
        // the card as null, and the card draws its placeholder instead.
        ImageDto image = news.image;
        HomeScreenNewsListViewKt.HomeScreenNewsItemView(news, (ImageBitmap) imageMap.get(image != null ? image.imageId : null), this.screenWidth, composer, 72);
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        invoke((LazyItemScope) p1, ((Number) p2).intValue(), (Composer) p3, ((Number) p4).intValue());
        return Unit.INSTANCE;
    }
}
