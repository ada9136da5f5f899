/*
 * Maps the numeric type codes in event JSON to constants through SerializedName, each carrying its
 * code and a display string resource. The rich variants reuse the labels of PROMO and INFORMATIVE.
 */
package com.mirotra.customer.core.messages.network.dto;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.R;

public enum MessageType {
  @SerializedName("4")
  SYSTEM(4, R.string.message_type_system),
  @SerializedName("5")
  PROMO(5, R.string.message_type_promo),
  @SerializedName("6")
  INFORMATIVE(6, R.string.message_type_informative),
  @SerializedName("15")
  PROMOCODE(15, R.string.message_type_promocode),
  @SerializedName("17")
  PROMO_RICH(17, R.string.message_type_promo),
  @SerializedName("18")
  INFORMATIVE_RICH(18, R.string.message_type_informative);

  public final int filterValue;
  public final int nameRes;

  MessageType(int filterValue, int nameRes) {
    this.filterValue = filterValue;
    this.nameRes = nameRes;
  }

  /**
   * Returns the code as text, for example "15" for PROMOCODE.
   */
  public String getCode() {
    return String.valueOf(filterValue);
  }
}
