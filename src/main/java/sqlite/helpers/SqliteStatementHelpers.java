/*
 * Static adapters that map boolean, float and int onto the long and double bind and get calls of
 * an SQLiteStatement, plus a reader for the column names.
 */
package sqlite.helpers;

import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public abstract class SqliteStatementHelpers {
    public static void bindBoolean(SQLiteStatement statement, int index, boolean value) {
        // Booleans are stored as 1 or 0, and getBoolean treats any nonzero long as true.
        statement.bindLong(index, value ? 1L : 0L);
    }

    public static void bindFloat(SQLiteStatement statement, int index, float value) {
        statement.bindDouble(index, value);
    }

    public static void bindInt(SQLiteStatement statement, int index, int value) {
        statement.bindLong(index, value);
    }

    public static boolean getBoolean(SQLiteStatement statement, int index) {
        return (statement.getLong(index) != 0L);
    }

    public static List<String> getColumnNames(SQLiteStatement statement) {
        int columnCount = statement.getColumnCount();
        List<String> columnNames = new ArrayList<>(columnCount);
        for (int i = 0; i < columnCount; i++) {
            columnNames.add(statement.getColumnName(i));
        }
        return columnNames;
    }

    public static float getFloat(SQLiteStatement statement, int index) {
        // The double is narrowed to float, so precision beyond a float is lost.
        return (float) statement.getDouble(index);
    }

    public static int getInt(SQLiteStatement statement, int index) {
        // The long is cut to its low 32 bits, so a stored 4294967297 reads back as 1.
        return (int) statement.getLong(index);
    }
}
