/* Stand-in for Realm (io.realm): its database engine is native. A small working object store kept in memory per realm file; see README. */
package io.realm;

import java.io.File;

/** Names a realm file (directory and name) with its schema version and modules. */
public class RealmConfiguration {
    private final File mDirectory;
    private final String mName;
    private final long mSchemaVersion;
    private final boolean mDeleteRealmIfMigrationNeeded;

    private RealmConfiguration(Builder builder) {
        mDirectory = builder.mDirectory != null ? builder.mDirectory : Realm.defaultDirectory();
        mName = builder.mName;
        mSchemaVersion = builder.mSchemaVersion;
        mDeleteRealmIfMigrationNeeded = builder.mDeleteRealmIfMigrationNeeded;
    }

    public String getPath() {
        return new File(mDirectory, mName).getAbsolutePath();
    }

    public String getRealmFileName() {
        return mName;
    }

    public long getSchemaVersion() {
        return mSchemaVersion;
    }

    boolean shouldDeleteRealmIfMigrationNeeded() {
        return mDeleteRealmIfMigrationNeeded;
    }

    public static class Builder {
        private File mDirectory;
        private String mName = "default.realm";
        private long mSchemaVersion;
        private boolean mDeleteRealmIfMigrationNeeded;

        public Builder directory(File directory) {
            mDirectory = directory;
            return this;
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            mName = filename;
            return this;
        }

        /**
         * Both arguments are ignored in this stub, so every class can be stored. Realm limits the
         * schema to the modules' classes and throws IllegalArgumentException for a class not
         * annotated with RealmModule.
         */
        public Builder modules(Object baseModule, Object... additionalModules) {
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            mSchemaVersion = schemaVersion;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            mDeleteRealmIfMigrationNeeded = true;
            return this;
        }

        /**
         * Ignored in this stub, so writes run on any thread. Realm throws RealmException for a
         * transaction on the UI thread unless this is set true.
         */
        public Builder allowWritesOnUiThread(boolean allow) {
            return this;
        }

        public Builder allowQueriesOnUiThread(boolean allow) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
