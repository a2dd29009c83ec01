// Stand-in for the ActiveAndroid ORM (not available here): the table part of a select or delete,
// with an optional where clause (the caller's SQL, its ? arguments bound as parameters).
package com.activeandroid.query;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;

import java.util.List;

public final class From {

    private final Class<? extends Model> type;
    private final boolean delete;
    private String where;
    private String[] args;

    From(Class<? extends Model> type, boolean delete) {
        this.type = type;
        this.delete = delete;
    }

    public From where(String clause) {
        return where(clause, new Object[0]);
    }

    public From where(String clause, Object... args) {
        this.where = clause;
        this.args = new String[args.length];
        for (int i = 0; i < args.length; i++)
            this.args[i] = args[i] == null ? null : String.valueOf(args[i]);
        return this;
    }

    /** The matching rows of a select, in table order; a delete removes them and returns null. */
    public <T extends Model> List<T> execute() {
        return ActiveAndroid.execute(type, delete, where, args, null);
    }

    /** The first matching row, or null when none matches. */
    public <T extends Model> T executeSingle() {
        List<T> rows = ActiveAndroid.execute(type, delete, where, args, "1");
        return rows == null || rows.isEmpty() ? null : rows.get(0);
    }
}
