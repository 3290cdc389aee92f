// Stand-in for Realm's RealmConfiguration: names the database, kept in the app's files dir.
package io.realm;

import java.io.File;

public class RealmConfiguration {
    private final File directory;

    private RealmConfiguration(File directory) {
        this.directory = directory;
    }

    File getDirectory() {
        return directory;
    }

    public static class Builder {
        private final File filesDir;
        private String name = "default.realm";

        public Builder() {
            filesDir = Realm.filesDir();
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            name = filename;
            return this;
        }

        /**
         * Has no effect here; Realm deletes the file when the stored schema needs migrating.
         */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(filesDir, name));
        }
    }
}
