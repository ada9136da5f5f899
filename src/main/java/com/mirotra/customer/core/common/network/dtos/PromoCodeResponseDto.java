/*
 * Converts between plain promo code strings and Gson DTOs holding one promoCode each.
 */
package com.mirotra.customer.core.common.network.dtos;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PromoCodeResponseDto {

    @SerializedName("promoCode")
    public String promoCode;


    /**
     * Null or empty input gives null. Otherwise it makes one DTO per string in order, null strings
     * included, so the result is never empty.
     */
    public static List<PromoCodeResponseDto> fromStrings(List<String> list) {
        if (list == null || list.isEmpty() == true) {
            return null;
        }
        List<PromoCodeResponseDto> result = new ArrayList<>();
        for (String s : list) {
            PromoCodeResponseDto dto = new PromoCodeResponseDto();
            dto.promoCode = s;
            result.add(dto);
        }
        return (result.size() > 0) ? result : null;
    }


    /**
     * Drops DTOs with a null code and returns null when none remain, e.g. codes "A" and null give
     * ["A"], while null alone gives null.
     */
    public static List<String> toStrings(List<PromoCodeResponseDto> list) {
        if (list == null || list.isEmpty() == true) {
            return null;
        }
        List<String> result = new ArrayList<>();
        for (PromoCodeResponseDto dto : list) {
            if (dto.promoCode != null) {
                result.add(dto.promoCode);
            }
        }
        return (result.size() > 0) ? result : null;
    }


}
