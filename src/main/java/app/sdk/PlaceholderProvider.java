package app.sdk;

/**
 * Provider that carries no state; the marker argument is ignored.
 */
final class PlaceholderProvider implements Provider {

    PlaceholderProvider(ConstructorMarker marker) {
    }
}
