/*
 * Keeps one app-wide java.util.Observable, created lazily by getInstance; sendMessage pushes a
 * String to each registered Observer.
 */
package com.syvovik.paybutler.app.observer;

import java.util.Observable;

public class CustomObservable extends Observable {
    private static CustomObservable observable;

    public static CustomObservable getInstance() {
        if (observable == null) {
            synchronized (CustomObservable.class) {
                if (observable == null) {
                    observable = new CustomObservable();
                }
            }
        }
        return observable;
    }

    public void sendMessage(String msg) {
        // notifyObservers does nothing unless the changed flag is set, so it must be raised first.
        this.setChanged();
        this.notifyObservers(msg);
    }
}
