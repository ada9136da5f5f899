/*
 * The order screen's OrderVo is built from the synced OrderDto, which copies its own fields
 * through the OrderVo constructor. The mapper then sets the store and error type, copies the
 * vehicle, and resolves the table from the store and the delivery address from the profile by
 * their ids.
 */
package com.mirotra.customer.core.order.vo;

import android.text.TextUtils;

import com.mirotra.customer.core.common.network.errors.PosErrorCode;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.profile.network.dtos.ProfileAddressDto;
import com.mirotra.customer.core.profile.network.dtos.ProfileDto;
import com.mirotra.customer.core.store.network.dtos.StoreFullDto;

/**
 * The order's own values, with the store, the table and the delivery address the order's ids point at.
 */
public class SimpleOrderVoMapper implements OrderVoMapper {

    @Override
    public OrderVo createOrderVo(OrderDto orderDto, ProfileDto profileDto, StoreFullDto storeFullDto, String reporterReason, PosErrorCode errorType) {
        OrderVo vo = new OrderVo(orderDto);
        vo.store = storeFullDto;
        vo.errorType = errorType;
        vo.customerVehicleId = orderDto.customerVehicleId;
        // The vehicle name shown is the order's customerVehicleBrand value.
        vo.customerVehicleName = orderDto.customerVehicleBrand;
        // The table is looked up only when both a store and a non-empty tableId exist; otherwise
        // vo.table keeps whatever the OrderVo constructor gave it.
        if (storeFullDto != null && !TextUtils.isEmpty(orderDto.tableId)) {
            vo.table = storeFullDto.findTableById(orderDto.tableId);
        }
        // A null profile, a null address list or an empty deliveryAddressId skips the lookup and
        // leaves deliveryAddress unset.
        if (profileDto != null && profileDto.addresses != null && !TextUtils.isEmpty(orderDto.deliveryAddressId)) {
            for (ProfileAddressDto address : profileDto.addresses) {
                // The loop does not stop at a match, so if several addresses share the id, the
                // last one wins; if none matches, nothing is set.
                if (orderDto.deliveryAddressId.equals(address.customerAddressId)) {
                    vo.deliveryAddress = address;
                }
            }
        }
        return vo;
    }
}
