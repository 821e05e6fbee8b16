// Stand-in for Room's FtsTableInfo, read with android.database.sqlite.
package androidx.room.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.util.HashSet;
import java.util.Set;

/**
 * An FTS table's name, column names and options (such as tokenize=porter), as expected or as
 * read from a database.
 */
public class FtsTableInfo {

    public final String name;
    public final Set<String> columns;
    public final Set<String> options;

    public FtsTableInfo(String name, Set<String> columns, String createSql) {
        this.name = name;
        this.columns = columns;
        this.options = parseOptions(createSql);
    }

    // The table as the database has it.
    public static FtsTableInfo read(SupportSQLiteDatabase db, String tableName) {
        SQLiteDatabase database = ((FrameworkSQLiteDatabase) db).mDelegate;
        Set<String> columns = new HashSet<>();
        Cursor cursor = database.rawQuery("SELECT name FROM pragma_table_info(?)", new String[] {tableName});
        try {
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        String createSql = "";
        cursor = database.rawQuery("SELECT sql FROM sqlite_master WHERE type = 'table' AND name = ?", new String[] {tableName});
        try {
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                createSql = cursor.getString(0);
            }
        } finally {
            cursor.close();
        }
        return new FtsTableInfo(tableName, columns, createSql);
    }

    /**
     * The module arguments of "USING FTS4(...)" that are name=value options, not columns. Commas
     * inside quotes or brackets do not split arguments.
     */
    private static Set<String> parseOptions(String createSql) {
        Set<String> options = new HashSet<>();
        int open = createSql.indexOf('(');
        int close = createSql.lastIndexOf(')');
        if (open < 0 || close < open) {
            return options;
        }
        String arguments = createSql.substring(open + 1, close) + ",";
        char quote = 0;
        int start = 0;
        for (int i = 0; i < arguments.length(); i++) {
            char ch = arguments.charAt(i);
            if (quote != 0) {
                if (ch == quote) {
                    quote = 0;
                }
            } else if (ch == '\'' || ch == '"' || ch == '`') {
                quote = ch;
            } else if (ch == '[') {
                quote = ']';
            } else if (ch == ',') {
                String argument = arguments.substring(start, i).trim();
                // Any name=value argument is kept here; Room keeps only those whose name is a
                // known FTS option, such as tokenize or prefix.
                if (argument.matches("[A-Za-z_]+\\s*=.*")) {
                    options.add(argument);
                }
                start = i + 1;
            }
        }
        return options;
    }

    /**
     * No equals is defined here, so two infos are equal only when they are the same object; Room's
     * compares name, columns and options.
     */
    @Override
    public String toString() {
        return "FtsTableInfo{name='" + name + "', columns=" + columns + ", options=" + options + "}";
    }
}
