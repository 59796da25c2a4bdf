/*
 * Holds one shared Key built from the load-factory filter and the default-selected token; the
 * panel sends its name with the selections.
 */
package com.gv.card.service.features.loadfactory.common;

import com.gv.card.service.commons.key.Key;
import com.gv.card.service.commons.key.KeyWorker;

public class LoadFactoryConstants {

    /**
     * Defines unique key using LoadFactoryTokens
     */
    public static final Key SELECTED = KeyWorker
            .filter(LoadFactoryFilters.LOAD_FACTORY, null)
            .token(LoadFactoryTokens.FACTORY_DEFAULT_SELECTED);
}
