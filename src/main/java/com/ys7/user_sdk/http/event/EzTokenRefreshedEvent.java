/*
 * Field-less marker class; an instance of it is the whole signal.
 */
package com.ys7.user_sdk.http.event;

public class EzTokenRefreshedEvent {

}
