/*
 * Builds the request body that registers a push token, picking the push service type from the
 * source the app was installed from.
 */
package com.mirotra.customer.core.profile.network.dtos;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.utils.InstallSourceProvider;

public class SetPushTokenDto {

    @SerializedName("pushToken")
    String pushToken;

    @SerializedName("type")
    Integer type;

    public SetPushTokenDto(String pushToken) {
        this.pushToken = pushToken;
        String installSource;
        // If reading or lowercasing the install source throws, the error is logged and the empty
        // string matches neither marker, so GOOGLE is chosen.
        try {
            installSource = InstallSourceProvider.getInstallSource().toLowerCase();
        } catch (Exception e) {
            Logger.log(e);
            installSource = "";
        }
        // Substring checks on the lowercased source: any source containing either marker selects
        // RUSTORE, and every other source gets GOOGLE.
        if (installSource.contains("ru.vk.store") || installSource.contains("rustore")) {
            this.type = PushType.RUSTORE.getValue();
        } else {
            this.type = PushType.GOOGLE.getValue();
        }
    }
}
