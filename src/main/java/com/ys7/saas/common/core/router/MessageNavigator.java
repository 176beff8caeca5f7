/*
 * Routes for the message list and detail screens, their extra keys, and a provider that builds the
 * detail Intent and posts push events.
 */
package com.ys7.saas.common.core.router;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ys7.saas.common.http.response.app.MessageBean;

/**
 * 消息中心子系统路由表
 *
 * **/
public interface MessageNavigator {

    /**
     * ARouter 的路由分组定义
     */
    String GROUP = "/message";

    /**
     * 业务接口
     */
    String SERVICE = GROUP + "/service";

    interface Extras {
        String EXTRA_MESSAGE_BEAN = "EXTRA_MESSAGE_BEAN";
        /**
         * Unlike the other keys, the string here is "id", not the constant name, so readers must
         * use this constant.
         */
        String EXTRA_MESSAGE_ID = "id";
        String EXTRA_MESSAGE_BEAN_POSITION = "EXTRA_MESSAGE_BEAN_POSITION";
    }

    interface Message{
        /**
         * 消息列表Activity
         */
        String MESSAGE_LIST = GROUP + "/YsMessageListActivity";

        /**
         * 消息详情Activity
         */
        String MESSAGE_DETAIL = GROUP + "/YsMessageDetailActivity";
    }

    interface MessageModuleService extends IProvider {

        /**
         * Returns an Intent built from the caller's Context, which the caller still has to start.
         */
        Intent getYsMessageDetailActivityIntent(Context context);

        void postPushEvent(MessageBean messageBean);

    }

}
