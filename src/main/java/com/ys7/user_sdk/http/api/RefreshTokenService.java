/*
 * Declares one Retrofit endpoint that posts a RefreshTokenRequest body and returns a Call yielding
 * a LoginResponse, which the caller executes or enqueues.
 */
package com.ys7.user_sdk.http.api;

import com.ys7.saas.common.http.response.LoginResponse;
import com.ys7.user_sdk.http.request.RefreshTokenRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * <p>
 * Description: 刷新Token
 */

public interface RefreshTokenService {

    @POST("/api/user/account/refresh/token")
    Call<LoginResponse> refreshToken(@Body RefreshTokenRequest refreshTokenRequest);
}
