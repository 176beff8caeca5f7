/*
 * Package-private constant holding the system name value "group".
 */
package com.ys7.saas.common.core.dclog;

interface Const {
    String SYSTEM_NAME_GROUP = "group";
}
