/*
 * Typed server response whose payload is a list of invite messages.
 */
package com.ys7.saas.common.http.response.workbench;

import com.ys7.saas.common.http.response.BaseResponse;

import java.util.ArrayList;

public class InviteMessageListResponse extends BaseResponse<ArrayList<InviteMessageBean>> {
}
