// Stand-in for Room's FtsTableInfo (obfuscated name a.p.b.a_2), read with android.database.sqlite.
package a.p.b;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashSet;
import java.util.Set;

/**
 * An FTS table's name, column names and options (such as tokenize=porter), as expected or as
 * read from a database.
 */
public class a_2 {

    public final String b_4;
    public final Set<String> c;
    public final Set<String> d;

    public a_2(String name, Set<String> columns, String createSql) {
        this.b_4 = name;
        this.c = columns;
        this.d = options(createSql);
    }

    // read: the table as the database has it.
    public static a_2 a(a.q.a.b_2 db, String tableName) {
        SQLiteDatabase database = ((a.q.a.a.b_2) db).b;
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
        return new a_2(tableName, columns, createSql);
    }

    /**
     * The module arguments of "USING FTS4(...)" that are name=value options, not columns. Commas
     * inside quotes or brackets do not split arguments.
     */
    private static Set<String> options(String createSql) {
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
                if (argument.matches("[A-Za-z_]+\\s*=.*")) {
                    options.add(argument);
                }
                start = i + 1;
            }
        }
        return options;
    }

    @Override
    public String toString() {
        return "FtsTableInfo{name='" + b_4 + "', columns=" + c + ", options=" + d + "}";
    }
}
