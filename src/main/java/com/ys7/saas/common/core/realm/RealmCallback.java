/*
 * Receives the list of objects a Realm query produced once that list is ready.
 */
package com.ys7.saas.common.core.realm;

import java.util.List;

public interface RealmCallback<T> {
    void complete(List<T> list);
}
