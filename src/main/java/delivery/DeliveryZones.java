package delivery;

/**
 * The delivery zones service of the dependency graph.
 */
public interface DeliveryZones {
}
