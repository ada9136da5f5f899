// Stand-in for the provider type of the SDK that app.sdk.InstanceHolder copies, which no served
// library holds: InstanceHolder keeps one, PlaceholderProvider is the default.
package app.sdk;

interface Provider {
}
