/*
 * Checks the scheme part built from a query, login, password, a null value, hosts and five flags.
 * In order, the flags become encrypt, autoclose, force, templogin and conftype=multi.
 */
package com.vc.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ExternalSchemeSpecificPartProviderTest {

    @Test
    public void packsTheLoginIntoOneSchemePart() {
        assertEquals("id=peer&login=user&password=secret&encrypt=0&h=a,b&autoclose=1&force=1&templogin=0&conftype=multi&",
                ExternalSchemeSpecificPartProvider.provide("id=peer", "user", "secret", null, "a,b",
                        false, true, true, false, true));
    }

    @Test
    public void nullValuesDropTheirPairsAndFlagsStay() {
        // With all values null, no pairs are written, the part begins with &, and conftype is left
        // out because its flag is false.
        assertEquals("&encrypt=0&autoclose=0&force=0&templogin=1&",
                ExternalSchemeSpecificPartProvider.provide(null, null, null, null, null,
                        false, false, false, true, false));
    }
}
