/*
 * Checks that a non-null part sits between the filter and token names, each joined by a dot.
 */
package com.gv.card.service.commons.key;

import static org.junit.Assert.assertEquals;

import com.gv.card.service.features.loadfactory.common.LoadFactoryFilters;
import com.gv.card.service.features.loadfactory.common.LoadFactoryTokens;

import org.junit.Test;

public class KeyWorkerTest {

    @Test
    public void partStandsBetweenFilterAndToken() {
        // filter gives LOAD_FACTORY.slot2, and token appends .FACTORY_DEFAULT_SELECTED.
        assertEquals("LOAD_FACTORY.slot2.FACTORY_DEFAULT_SELECTED", KeyWorker
                .filter(LoadFactoryFilters.LOAD_FACTORY, "slot2")
                .token(LoadFactoryTokens.FACTORY_DEFAULT_SELECTED).name());
    }
}
