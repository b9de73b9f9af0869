/*
 * Builds SQL text by string formatting: CREATE TABLE statements from column name/type pairs, DROP
 * TABLE, a REFERENCES column definition and an IN clause with positional ? placeholders.
 * Identifiers are inserted as given, without quoting.
 */
package com.vc.utils.db;

public class QueryBuilder {
    
    private static final String COMMON_CREATE_QUERY_FORMAT = "CREATE TABLE %1$s (%2$s)";
    private static final String CREATE_IF_NOT_EXISTS_QUERY_FORMAT = "CREATE TABLE IF NOT EXISTS %1$s (%2$s)";

    /**
     * args must hold an even number, at least two, of column name and type entries; otherwise, or
     * with a null table name, null is returned. Example: (true, "t", "id", "INTEGER", "name",
     * "TEXT") gives "CREATE TABLE IF NOT EXISTS t (id INTEGER, name TEXT)".
     */
    public static String createTableQuery(boolean ifNotExists, String tableName, String... args) {

        if (tableName == null || args == null
                || args.length < 2
                || args.length % 2 != 0) {
            return null;
        }

        StringBuilder sb = new StringBuilder();

        int i = 0;

        // Stops before the last pair so that pair is appended after the loop without a trailing
        // comma.
        for (; i < (args.length - 2); i += 2) {
            sb.append(args[i]).append(" ").append(args[i + 1]).append(", ");
        }

        sb.append(args[i]).append(" ").append(args[i + 1]);
        
        return String.format(ifNotExists ? CREATE_IF_NOT_EXISTS_QUERY_FORMAT : COMMON_CREATE_QUERY_FORMAT, tableName, sb.toString());
    }

    public static String createTableQuery(String tableName, String... args) {
        return createTableQuery(false, tableName, args);
    }

    public static String createReferencesField(String fkField, String refTable, String refTableFkField) {
        return String.format("%1$s REFERENCES %2$s(%3$s)", fkField, refTable, refTableFkField);
    }

    public static String dropTableQuery(String tableName) {
        return String.format("DROP TABLE IF EXISTS %1$s", tableName);
    }
    
    public static String createInStatement(String columnName, final int length, final int start, final int count) {
        // (start | count) is negative when either value is negative; the region start to
        // start+count must fit within length, and only count is used afterwards.
        if ((start | count) < 0 || start > length || length < start + count) {
            throw new ArrayIndexOutOfBoundsException("length=" + length + "; regionStart=" + start + 
                                                     "; regionLength=" + count);
        }
        return createInStatement(columnName, count);
    }
    
    public static String createInStatement(final int count) {
        return createInStatement("", count);
    }

    /**
     * @param columnName column placed before the IN clause
     * @param count number of placeholders
     * @return columnName IN(?, ?)
     */
    public static String createInStatement(String columnName, final int count) {

        // A count of zero or less still yields one placeholder, "IN(?)"; an empty column name
        // leaves a leading space, as in " IN(?, ?)" for count 2.
        StringBuilder builder = new StringBuilder(columnName);

        builder.append(" ").append("IN(").append("?");
        
        for (int i = 1; i < count; ++i) {
            builder.append(", ").append("?");
        }
        
        builder.append(")");

        return builder.toString();
    }
}
