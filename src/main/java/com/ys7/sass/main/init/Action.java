/*
 * Contract for one step in a sequentially linked chain of actions.
 */
package com.ys7.sass.main.init;

public interface Action {

    Action setNext(Action next);

    void execute();

    Action start();

    void startNext();
}
