/*
 * Gson model of one event, used both as a list item and as the detail result, where htmlBody, text
 * and isRead are read. Dates and the type enum are converted by Gson on parsing.
 */
package com.mirotra.customer.core.messages.network.dto;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.common.models.Identifiable;
import com.mirotra.customer.core.promo.network.dto.PromoCodeDto;

import java.util.Date;
import java.util.List;

public class MessageDto implements Identifiable {
  @SerializedName("id")
  public String id;

  @SerializedName("subject")
  public String subject;

  @SerializedName("isRead")
  public boolean isRead;

  @SerializedName("type")
  public MessageType type;

  @SerializedName("sendAt")
  public Date sendAt;

  @SerializedName("sent")
  public Date sent;

  @SerializedName("promoCodes")
  public List<PromoCodeDto> promoCodes;

  @SerializedName("htmlBody")
  public String htmlBody;

  @SerializedName("text")
  public String text;

  @SerializedName("created")
  public Date created;

  @Override
  public String getId() {
    // Returns "" rather than null when the id is missing, so Identifiable callers always receive a
    // string.
    return id != null ? id : "";
  }
}
