/*
 * Implements DeliveryZones, which declares no methods, so the class adds no members.
 */
package delivery;

public class DeliveryZonesImpl implements DeliveryZones {
}
