/*
 * Declares a Realm library module that covers every model class in this library.
 */
package com.ys7.saas.common.core.realm;

import io.realm.annotations.RealmModule;

@RealmModule(allClasses = true, library = true)
public class LibraryModule {
}
