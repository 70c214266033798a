package app.database;

import annotations.Keep;

import interop.ExportedName;

public interface ConnectionProvider {
    static void prepare() {
    }

    @ExportedName(name = "hasConnectionPool")
    default boolean hasConnectionPool() {
        // Providers report no connection pool unless they override this.
        return false;
    }

    @Keep
    DatabaseConnection openConnection(@Keep String str);
}
