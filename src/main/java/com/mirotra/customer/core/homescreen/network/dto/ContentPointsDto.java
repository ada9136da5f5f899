/*
 * Content of the points container: balance, reserved points, whether the profile QR is shown, and
 * the list of points entries. PointsHistoryViewModel builds it by re-parsing a container's
 * content.
 */
package com.mirotra.customer.core.homescreen.network.dto;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.profile.network.dtos.CustomerPointsItemDto;

import java.util.List;

public class ContentPointsDto {
    @SerializedName("points")
    public double points;
    @SerializedName("reservedPoints")
    public double reservedPoints;
    @SerializedName("showProfileQr")
    public boolean showProfileQr;
    @SerializedName("pointsList")
    public List<CustomerPointsItemDto> pointsList;
}
