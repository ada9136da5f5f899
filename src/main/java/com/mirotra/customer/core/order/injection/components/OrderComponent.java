/*
 * Declares what the order component provides: a presenter lookup plus injection into the order
 * activity and the holder fragment, implemented by DaggerOrderComponent.
 */
package com.mirotra.customer.core.order.injection.components;

import com.mirotra.customer.core.order.activities.OrderActivity;
import com.mirotra.customer.core.order.fragments.OrderHolderFragment;
import com.mirotra.customer.core.order.presenters.OrderView;
import scope.AuthScope;

@AuthScope
public interface OrderComponent {
  OrderView getPresenter();
  void injectActivity(OrderActivity orderActivity);
  void inject(OrderHolderFragment orderHolderFragment);
}
