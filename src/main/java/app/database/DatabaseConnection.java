/*
 * A closable connection that compiles SQL strings into SQLite statements; its close declares no
 * checked exception.
 */
package app.database;

import androidx.sqlite.SQLiteStatement;
import org.jetbrains.annotations.NotNull;

import kotlin.NotImplementedError;

public interface DatabaseConnection extends AutoCloseable {
    @Override // java.lang.AutoCloseable
    void close();

    @NotNull
    SQLiteStatement compileStatement(@NotNull String str);

    /**
     * Throws NotImplementedError, naming this connection, unless an implementation overrides it.
     */
    default boolean inTransaction2() {
        throw new NotImplementedError(this + " does not implement inTransaction().");
    }
}
