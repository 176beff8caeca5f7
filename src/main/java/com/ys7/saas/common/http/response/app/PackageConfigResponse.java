/*
 * Client configuration tree: Data holds the client type, app key and platform id, plus four nested
 * groups: BasicBean, EsConfigBean, LoginConfigBean and WebBean. WebBean splits further into domain
 * and home-page settings. Every nested type is a non-static inner class, so each instance needs an
 * enclosing instance of the type around it.
 */
package com.ys7.saas.common.http.response.app;

import com.ys7.saas.common.http.response.BaseResponse;

/**
 * 客户端云商城配置
 */
public class PackageConfigResponse extends BaseResponse<PackageConfigResponse.Data> {
    public class Data {
        public BasicBean basic;
        public String clientType;
        public String clientAppKey;
        public EsConfigBean esConfig;
        public LoginConfigBean loginConfig;
        /**
         * platformId is the only int in the tree; every other leaf is a String.
         */
        public int platformId;
        public WebBean web;

        /**
         * Values such as deviceIsolation are Strings rather than booleans, so callers compare
         * text.
         */
        public class BasicBean {
            public String accountSystem;
            public String alias;
            public String appBanner;
            public String appName;
            public String appScene;
            public String appSceneDetail;
            public String appSceneId;
            public String appStore;
            public String appVersion;
            public String background;
            public String deviceIsolation;
            public String hotline;
            public String privatePolicy;
            public String securityPolicy;
            public String serviceProtocol;
        }

        public class EsConfigBean {
            public String appStore;
            public String enterpriseCert;
            public String industry;
            public String mode;
            public String type;
        }

        public class LoginConfigBean {
            public String allowCode;
            public String appUrl;
            public String custom_no;
            public String loginAppName;
        }

        /**
         * Only groups two further levels, DomainBean and HomePageBean, and holds no values of its
         * own.
         */
        public class WebBean {
            public DomainBean domain;
            public HomePageBean homePage;

            public class DomainBean {
                public String ipc;
                public String mainDomain;
                public String subDomain;
                public String type;
            }

            public class HomePageBean {
                public String homePageMode;
                public String icon;
                public String mode;
            }
        }
    }
}
