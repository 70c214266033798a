/*
 * Opens database connections from a string argument; pooling is reported as absent unless an
 * implementation overrides it.
 */
package app.database;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.JvmName;

public interface ConnectionProvider {
    static void prepare() {
    }

    @JvmName(name = "hasConnectionPool")
    default boolean hasConnectionPool() {
        return false;
    }

    @NotNull
    DatabaseConnection openConnection(@NotNull String str);
}
