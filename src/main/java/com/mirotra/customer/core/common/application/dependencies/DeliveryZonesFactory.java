/*
 * Provides DeliveryZones to Dagger from component.provideMessaging(). The factory keeps no state
 * besides the module and never stores a result, so each get() repeats the module call.
 */
package com.mirotra.customer.core.common.application.dependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import delivery.DeliveryZones;

public final class DeliveryZonesFactory implements Factory<DeliveryZones> {
  private final AppModule component;

  public DeliveryZonesFactory(AppModule component) {
    this.component = component;
  }

  public static DeliveryZonesFactory create(AppModule component) {
    return new DeliveryZonesFactory(component);
  }

  /**
   * Null results throw NullPointerException with the fixed message.
   */
  public static DeliveryZones provideDeliveryZones(AppModule component) {
    return Preconditions.checkNotNull(component.provideMessaging(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeliveryZones get() {
    return provideDeliveryZones(component);
  }
}
