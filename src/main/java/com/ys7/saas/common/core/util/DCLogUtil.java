/*
 * Sets up client logging through OblatixLog and records the outcome of the rating screen. init()
 * turns on log printing without local storage, starts the logger, picks the log server, and
 * registers a response callback that turns each reported API response into a monitor event.
 */
package com.ys7.saas.common.core.util;

import android.app.Application;

import com.ys7.saas.common.core.application.YsCoreSDK;
import com.ys7.saas.common.core.dclog.JsonUtils;
import com.ys7.saas.common.core.dclog.OblatixLog;
import com.ys7.saas.common.core.dclog.ScoreEvent;
import com.ys7.saas.common.core.dclog.v2.DcApiMonitorEvent;
import com.ys7.saas.common.core.router.ARouterServiceProvider;
import com.ys7.saas.common.core.router.AccountNavigator;
import com.ys7.saas.common.http.bean.UserBean;
import com.ys7.saas.common.http.factory.RespHelper;

public class DCLogUtil {
	private static final String LOG_SERVER_TEST = "http://test-log.example";
	private static final String LOG_SERVER_RELEASE = "http://log.example";


	public static void init(Application application){
		// 设置是否打印日志
		OblatixLog.enable(true);
		// 设置日志是否本地化存储
		OblatixLog.log(false);
		OblatixLog.onCreate(application,OblatixLog.optionsBuilder().build());
        // The server is picked from the debug flag at this moment, so updateLogServer() must be
        // called again if that flag changes later.
        updateLogServer();
        RespHelper.setRespCallback(new RespHelper.RespCallback() {
            @Override
            public void onResp(int code, String errCode) {
                // The error code string goes first and the numeric code is passed as a string,
                // with an empty third field.
                DcApiMonitorEvent.getDcApiMonitorEvent(errCode, String.valueOf(code), "").obtainEventDelayed();
            }
        });
	}

	public static void updateLogServer(){
		OblatixLog.setLogServer(YsCoreSDK.getInstance().isDebug()?LOG_SERVER_TEST:LOG_SERVER_RELEASE);
	}

	public static class Score {

		/**
		 * 当用户关闭评分界面时，调用此方法
		 */
		public static void logScoreCancel(){
			ScoreEvent event = new ScoreEvent();
			UserBean userBean = ARouterServiceProvider.provide(AccountNavigator.UserService.class, "/UserService/GetUser").getUser();
			if (userBean!=null){
				// With no signed-in user, the event is logged without a uid.
				event.setUid(String.valueOf(userBean.id));
			}
			// 用户主动关闭评分界面
			event.setResult(3);
			// The event is serialized to JSON and logged as a one-element batch.
			OblatixLog.log(new String[]{JsonUtils.toJson(event)});
		}

		public static void logScoreSuggest(){
			ScoreEvent event = new ScoreEvent();
			UserBean userBean = ARouterServiceProvider.provide(AccountNavigator.UserService.class, "/UserService/GetUser").getUser();
			if (userBean!=null){
				event.setUid(String.valueOf(userBean.id));
			}
			// 用户跳转应用市场评分
			event.setResult(2);
			OblatixLog.log(new String[]{JsonUtils.toJson(event)});
		}
	}

    public static class Stream {

    }
}
