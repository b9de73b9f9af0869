/*
 * Checks QueryBuilder's SQL text builders: CREATE TABLE made from name and type pairs, and IN
 * clauses with one placeholder per value.
 */
package com.vc.utils.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class QueryBuilderTest {

    @Test
    public void createTableJoinsColumnPairsAndRefusesOddCounts() {
        assertEquals("CREATE TABLE IF NOT EXISTS calls (_id INTEGER, user_id TEXT)",
                QueryBuilder.createTableQuery(true, "calls", "_id", "INTEGER", "user_id", "TEXT"));
        assertEquals("CREATE TABLE t (id INTEGER)", QueryBuilder.createTableQuery("t", "id", "INTEGER"));
        // An odd-length column list, where a name has no type, gives null rather than a statement,
        // and so does a null table name.
        assertNull(QueryBuilder.createTableQuery("t", "id", "INTEGER", "name"));
        assertNull(QueryBuilder.createTableQuery(null, "id", "INTEGER"));
    }

    @Test
    public void inStatementHasOnePlaceholderPerValue() {
        assertEquals("peer IN(?, ?, ?)", QueryBuilder.createInStatement("peer", 3));
        assertEquals(" IN(?)", QueryBuilder.createInStatement(1));
        // With 5, 3, 2 the last number sets the placeholder count, giving two; the next test shows
        // that 4, 3, 2 throws, since 3 + 2 passes 4.
        assertEquals("peer IN(?, ?)", QueryBuilder.createInStatement("peer", 5, 3, 2));
    }

    @Test(expected = ArrayIndexOutOfBoundsException.class)
    public void inStatementRefusesARegionPastTheEnd() {
        QueryBuilder.createInStatement("peer", 4, 3, 2);
    }
}
