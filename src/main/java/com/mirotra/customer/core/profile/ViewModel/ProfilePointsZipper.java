/*
 * Two-argument function that combines a profile response and a points DTO into a Pair of the
 * profile and the points, logging both inputs and setting the analytics profile as a side effect.
 */
package com.mirotra.customer.core.profile.ViewModel;

import responses.ResultWrapper;

import analytics.Analytics;

import kotlin.Pair;
import kotlin.TuplesKt;

import android.util.Log;

import com.mirotra.customer.core.profile.network.dtos.CustomerPointsDto;
import com.mirotra.customer.core.profile.network.dtos.ProfileDto;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class ProfilePointsZipper extends Lambda implements Function2 {
    public static final ProfilePointsZipper INSTANCE = new ProfilePointsZipper();

    ProfilePointsZipper() {
        super(2);
    }

    public final Pair zipProfileWithPoints(ResultWrapper profileResponse, CustomerPointsDto dto) {
        Log.d("ProfileViewModel", "Zipped: profileResponse=" + profileResponse + ", pointsResponse=" + dto);
        ProfileDto result = profileResponse.result;
        // Analytics receives the profile before the pair is built, so every zip updates it before
        // any later step sees the pair.
        Analytics.setProfile(result);

        // The pair holds the unwrapped ProfileDto first, not the wrapper, and the points second.
        return TuplesKt.to(result, dto);
    }

    @Override
    public Object invoke(Object profileResponse, Object obj) {
        obj = zipProfileWithPoints((ResultWrapper) profileResponse, (CustomerPointsDto) obj);
        return obj;
    }
}
