/*
 * Base link for a chain of start-up steps. start runs execute, then the next action, unless a
 * subclass has turned automatic advancing off and calls startNext itself.
 */
package com.ys7.sass.main.init;

public abstract class AbsAction implements Action {

    private Action next;

    private boolean proceedNext = true;

    @Override
    public Action setNext(Action next) {
        this.next = next;
        // Returns this action, so a second setNext on the result replaces this link.
        return this;
    }

    @Override
    public Action start() {
        execute();
        if (proceedNext) {
            startNext();
        }
        return this;
    }

    @Override
    public void startNext() {
        if (next != null) next.start();
    }

    protected Action setProceedNext(boolean proceedNext) {
        this.proceedNext = proceedNext;
        return this;
    }

    @Override
    public abstract void execute();
}
