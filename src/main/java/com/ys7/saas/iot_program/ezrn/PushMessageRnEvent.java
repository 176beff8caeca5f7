/*
 * EventBus payload whose params string is emitted to JS unchanged as pushEvent.
 */
package com.ys7.saas.iot_program.ezrn;

public class PushMessageRnEvent {
    public String params;
}
