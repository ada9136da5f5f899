/*
 * Provider implementation with no members; its constructor ignores the marker.
 */
package app.sdk;

import kotlin.jvm.internal.DefaultConstructorMarker;

final class PlaceholderProvider implements Provider {

    PlaceholderProvider(DefaultConstructorMarker marker) {
    }
}
