package com.ys7.saas.common.http;

/**
 * Set-up of the HTTP layer by the application: the host app tells whether the user trusts it.
 */
public class HttpModule {
    private static HttpModuleInterface moduleInterface;

    public interface HttpModuleInterface {
        boolean isTrust();
    }

    public static void setup(HttpModuleInterface httpModuleInterface) {
        moduleInterface = httpModuleInterface;
    }
}
