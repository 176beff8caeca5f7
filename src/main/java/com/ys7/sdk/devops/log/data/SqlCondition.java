/*
 * Pairs a SQL where clause containing ? placeholders with the argument values that fill them in
 * order; toString joins both into one readable string.
 */
package com.ys7.sdk.devops.log.data;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Arrays;

public class SqlCondition implements Serializable {

    String whereClause;
    String[] args;

    public SqlCondition(String whereClause, String[] args) {
        this.whereClause = whereClause;
        this.args = args;
    }

    @Override
    public @NonNull
    String toString() {
        return whereClause + " " + (args == null ? "" : Arrays.toString(args));
    }

}
