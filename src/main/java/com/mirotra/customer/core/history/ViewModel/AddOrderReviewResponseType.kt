/*
 * Gson type token capturing AddOrderReviewResponseDto for deserializing add-review responses.
 */
package com.mirotra.customer.core.history.ViewModel

import com.google.gson.reflect.TypeToken
import com.mirotra.customer.core.order.network.dtos.AddOrderReviewResponseDto

class AddOrderReviewResponseType : TypeToken<AddOrderReviewResponseDto>()
