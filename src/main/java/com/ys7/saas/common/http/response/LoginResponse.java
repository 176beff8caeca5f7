/*
 * Login response; success is judged by meta.code being 200 through AccountBaseResponse.
 */
package com.ys7.saas.common.http.response;

import java.io.Serializable;

public class LoginResponse extends AccountBaseResponse<LoginInfo> implements Serializable {
}
