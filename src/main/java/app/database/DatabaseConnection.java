package app.database;

import annotations.Keep;

import kotlin.NotImplementedError;

public interface DatabaseConnection extends AutoCloseable {
    @Override // java.lang.AutoCloseable
    void close();

    @Keep
    SqliteStatement compileStatement(@Keep String str);

    /**
     * The default always throws, so connections that track transactions must override it.
     */
    default boolean inTransaction2() {
        throw new NotImplementedError(this + " does not implement inTransaction().");
    }
}
